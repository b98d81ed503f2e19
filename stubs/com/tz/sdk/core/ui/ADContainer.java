// Stand-in for the Coral (tz) ad SDK's ADContainer (an ad service, not served here): the view that
// holds one Coral ad and reports its exposure and clicks to the SDK.
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.coral.ad.CoralAD;

public class ADContainer extends FrameLayout {
    private CoralAD adModel;

    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdModel(CoralAD ad) {
        this.adModel = ad;
    }

    public CoralAD getAdModel() {
        return adModel;
    }
}
