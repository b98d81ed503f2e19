// Stand-in for the Coral (tz) ad SDK's ADContainer (an ad service, not served here): the view that
// holds one Coral ad and reports its exposure (once it is on screen) and the taps on it to the SDK,
// which then runs the ad's download task (RewardTask).
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.core.ad.ADModel;

public class ADContainer extends FrameLayout {
    private ADModel adModel;

    public ADContainer(Context context) {
        this(context, null);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (adModel != null && adModel.rewardTask != null) {
                adModel.rewardTask.onClick();
            }
        });
    }

    public void setAdModel(ADModel ad) {
        this.adModel = ad;
        reportShow();
    }

    public ADModel getAdModel() {
        return adModel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (adModel != null && adModel.rewardTask != null && isAttachedToWindow()) {
            adModel.rewardTask.onShow();
        }
    }
}
