/*
 * Loads URL images into ImageViews with Glide. The loads share one failure-logging listener and
 * default to the same placeholder and error drawables. Every load skips the memory cache and
 * caches everything on disk. The three entry points differ by transformation: none, center crop
 * with rounded corners, or circle crop.
 */
package com.dalnonor.game.sdk;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalnonor.game.R;

public class ImageLoader {
    /**
     * Logs each failure with its model. Both callbacks return false, so Glide still shows its
     * error drawable on failure and sets the loaded resource itself on success.
     */
    private static final RequestListener<Drawable> loggingListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Log.e("321game-sdk", "glide load fail: " + (e != null ? e.toString() : "unknown") + ", model: " + model + ", isFirstResource: " + isFirstResource);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    private static RequestOptions defaultOptions() {
        // Returns a fresh options object on each call; loadCircle uses its own options instead.
        return new RequestOptions().placeholder(R.drawable.nfgame_logo).error(R.drawable.error);
    }

    public static void load2(ImageView img, String url) {
        // dontAnimate puts the result in place with no transition.
        Glide.with(img.getContext())
                .load(url)
                .dontAnimate()
                .apply(defaultOptions())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(loggingListener)
                .into(img);
    }

    /**
     * 圆角
     *
     * @param img
     * @param url
     * @param radius
     */
    public static void loadWithCorner(ImageView img, String url, int radius) {
        // CenterCrop runs before the rounding, so the corners are cut on the view-filling crop and
        // not on the uncropped image.
        Glide.with(img.getContext())
                .load(url).apply(defaultOptions())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(loggingListener)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius))
                .into(img);
    }

    /**
     * 将图片设置成圆形
     */
    public static void loadCircle(ImageView img, int resId, String userImgUrl) {
        // 将图片设置成圆形
        RequestOptions myOptions = RequestOptions.circleCropTransform()
                .error(R.drawable.error).placeholder(R.drawable.nfgame_logo)
                .skipMemoryCache(false);
        // The circle crop and the error drawable come from myOptions, applied after the builder
        // calls above.
        Glide.with(img.getContext())
                .load(userImgUrl)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(loggingListener)
                .placeholder(resId)
                .apply(myOptions)
                .into(img);
    }
}
