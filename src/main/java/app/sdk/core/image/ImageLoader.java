/*
 * A singleton over Glide that loads a url and sets the result as a view's background, not as an
 * ImageView source. Binding the request through a CustomViewTarget ties it to the view, so Glide
 * can cancel or clear it along with the view.
 */
package app.sdk.core.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image from a url as the background of a view.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, View view) {
        // Glide.with(view) scopes the request to the lifecycle of the view's host.
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            // A failed load leaves the current background as it was.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // After clearing, Glide may reuse the bitmap, so the background switches to the
                // placeholder passed in rather than keeping the old drawable.
                view.setBackground(placeholder);
            }
        });
    }
}
