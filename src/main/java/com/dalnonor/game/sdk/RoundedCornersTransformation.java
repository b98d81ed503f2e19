/*
 * Glide bitmap transformation that redraws an image with rounded corners, turning a radius given
 * in dp into pixels with the system display density. transform ignores the requested output size
 * and returns a bitmap the same size as its input.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {
    private float radius;
    public RoundedCornersTransformation(int radiusDp) {
        // For example, 8 dp at a density of 2.0 gives a radius of 16 pixels.
        radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {

        if (bitmap==null) return null;

        // A pooled bitmap of the same size is reused when one is available. The CLAMP shader
        // paints the source only inside the rounded rectangle, so the corners outside it are not
        // drawn.
        Bitmap newBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (newBitmap == null) {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return newBitmap;
    }

    @Override public Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth,
                                         int outHeight) {
        return roundBitmap(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key combines the class name with the pixel radius, so instances with different radii
        // produce different cache keys.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    @Override public boolean equals(Object o) {
        return false;
    }

    @Override public int hashCode() {
        return 0;
    }
}
