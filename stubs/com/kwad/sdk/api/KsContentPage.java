// Stand-in for the Kuaishou content (short-video feed) page (an ad service, not served here).
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The feed is one placeholder video. Its fragment reports entering the page and starting the video
 * when it resumes, and pausing when it pauses, to the listeners set here.
 */
public class KsContentPage {
    private final KsScene scene;
    private PageListener pageListener;
    private VideoListener videoListener;
    private Fragment fragment;
    private int position;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new ContentFragment(this);
        }
        return fragment;
    }

    /**
     * Position stays 0 in this stub, so every report carries the same item, with id posId-0. The
     * Kuaishou page reports a new item for each video the user swipes to.
     */
    ContentItem currentItem() {
        ContentItem item = new ContentItem();
        item.id = scene.getPosId() + "-" + position;
        item.position = position;
        item.materialType = 1;
        return item;
    }

    /**
     * Each resume reports page enter, page resume and video start. This stub never calls
     * onPageLeave, onVideoPlayResume, onVideoPlayCompleted or onVideoPlayError; the Kuaishou SDK
     * calls them as playback goes on.
     */
    void onResumed() {
        ContentItem item = currentItem();
        if (pageListener != null) {
            pageListener.onPageEnter(item);
            pageListener.onPageResume(item);
        }
        if (videoListener != null) videoListener.onVideoPlayStart(item);
    }

    void onPaused() {
        ContentItem item = currentItem();
        if (videoListener != null) videoListener.onVideoPlayPaused(item);
        if (pageListener != null) pageListener.onPagePause(item);
    }

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
        public long videoDuration;

        @NonNull
        @Override
        public String toString() {
            return "ContentItem{id='" + id + "', position=" + position + ", materialType=" + materialType + "}";
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentFragment extends Fragment {
        private final KsContentPage page;

        public ContentFragment() {
            this(new KsContentPage(new KsScene.Builder(0L).build()));
        }

        ContentFragment(KsContentPage page) {
            this.page = page;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.BLACK);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setText("快手短视频");
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            page.onResumed();
        }

        @Override
        public void onPause() {
            page.onPaused();
            super.onPause();
        }
    }
}
