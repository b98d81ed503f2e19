/*
 * Performs the same in-place RenderScript blur as RSBlur, using the same platform classes and the
 * same cleanup order. The caller's bitmap is copied into an allocation, blurred into a second
 * allocation, copied back over itself, and returned.
 */
package com.bumptech.ylglide.transformations.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class SupportRSBlur {


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap in, int radius) throws RSRuntimeException {

        RenderScript rsc = null;
        ScriptIntrinsicBlur blurScript = null;
        Allocation alloc = null;
        Allocation out = null;

            try {
                rsc = RenderScript.create(context);
                rsc.setMessageHandler(new RenderScript.RSMessageHandler());
                // MIPMAP_NONE and USAGE_SCRIPT are needed because the allocation only serves as
                // script input.
                alloc = Allocation.createFromBitmap(rsc, in, Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT);
                out = Allocation.createTyped(rsc, alloc.getType());
                blurScript = ScriptIntrinsicBlur.create(rsc, Element.U8_4(rsc));
                blurScript.setInput(alloc);
                // setRadius throws unless radius is above 0 and at most 25, the range the blur
                // intrinsic accepts.
                blurScript.setRadius(radius);
                blurScript.forEach(out);
                // The blurred pixels overwrite the input, so the returned bitmap is the argument
                // itself and not a copy.
                out.copyTo(in);
            } finally {
                if (rsc != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 all RenderScript contexts are released together
                        RenderScript.releaseAllContexts();
                    } else {
                        rsc.destroy();
                    }
                }
                if (alloc != null) {
                    alloc.destroy();
                }
                if (out != null) {
                    out.destroy();
                }
                if (blurScript != null) {
                    blurScript.destroy();
                }
            }
        return in;
    }
}
