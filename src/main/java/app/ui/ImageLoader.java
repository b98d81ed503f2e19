/*
 * Thin wrappers over Glide that load a URL or drawable resource into an ImageView, optionally as a
 * GIF or with caller-supplied RequestOptions. Each method casts the context to Activity and skips
 * the request when that activity is finishing. Callers must therefore pass an Activity: any other
 * Context fails with ClassCastException before Glide is reached.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.Logger;

/**
 * 图片加载类（通过Glide加载网络url、本地资源、GIF）
 */
public class ImageLoader {

    public static void loadGifUrl(Context context, String url, ImageView imageView) {
        if (!((Activity) context).isFinishing()) {
            Logger.debug("加载GIF图片","加载GIF图片");
            // asGif requests GIF decoding, so the image plays as an animation.
            Glide.with(context).asGif().load(url).into(imageView);
        }
    }

    /**
     * 加载资源图片
     *
     * @param context   上下文对象
     * @param resId     图片资源
     * @param imageView 视图控件
     */
    public static void loadResource(Context context, int resId, ImageView imageView) {
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    public static void loadGifResource(Context context, int resId, ImageView imageView) {
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).asGif().load(resId).into(imageView);
        }
    }

    /**
     * 加载资源图片并设置属性参数
     */
    public static void loadResourceWithOptions(Context context, int resId, ImageView imageView, RequestOptions options) {
        if (!((Activity) context).isFinishing()) {
            // The caller's options are applied to this request only, on top of Glide's defaults.
            Glide.with(context).load(resId).apply(options).into(imageView);
        }
    }


    public static void loadUrlWithOptions(Context context, String url, ImageView imageView, RequestOptions options) {
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadRoundedUrl(Context context, String url, RoundedImageView imageView) {
        if (!((Activity) context).isFinishing()) {
            // Same request as loadUrl; any rounding comes from the RoundedImageView itself.
            Glide.with(context).load(url).into(imageView);
        }
    }
}
