// Stand-in for the GDT (Tencent) ad SDK's native template ad view (an ad service, not served here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD ad;
    private boolean rendered;

    NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
    }

    /** Draws the placeholder ad and reports render success. */
    public void render() {
        if (rendered) return;
        rendered = true;
        TextView text = new TextView(getContext());
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ad.listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
