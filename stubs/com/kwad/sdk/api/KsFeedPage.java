// Stand-in for the Kuaishou feed page (an ad service, not served here): a placeholder fragment.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class KsFeedPage {
    private Fragment fragment;

    KsFeedPage() {
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new FeedFragment();
        }
        return fragment;
    }

    public static class FeedFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // This stub's feed is one text label with no videos, unlike the Kuaishou feed page.
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText("发现");
            return view;
        }
    }
}
