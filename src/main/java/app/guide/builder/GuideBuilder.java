/*
 * Collects the settings for a guide display through chained setters, each of which stores its
 * argument on a public field and returns the same builder. show() calls validateParams() first, so
 * a missing label, or a fragment set while the activity is null, throws before any GuideController
 * exists. The controller is then given the whole builder and asked to show.
 */
package app.guide.builder;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import app.guide.listener.GuideListener;
import app.guide.listener.GuideOverlay;
import app.guide.options.GuideOptions;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public Activity activity;
    public Fragment fragment;
    public androidx.fragment.app.Fragment supportFragment;
    public int guideType = 1;
    public View targetView;
    public String label;
    public GuideListener listener;
    public GuideOverlay overlay;

    /**
     * Pages are appended in the order addPage is called; duplicate and null entries are kept as
     * given.
     */
    public List<GuideOptions> pages = new ArrayList<>();
    public boolean alwaysShow;


    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addPage(GuideOptions options) {
        this.pages.add(options);
        return this;
    }

    public GuideBuilder setEverywhere(boolean everywhere) {
        this.alwaysShow = everywhere;
        return this;
    }


    /**
     * TextUtils.isEmpty treats both null and "" as missing, so setLabel must be called with at
     * least one character or show() throws IllegalArgumentException.
     */
    public final void validateParams() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }

        // a fragment is set but the activity is null
        if (activity == null && (fragment != null || supportFragment != null))
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
    }


    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideController show() {
        validateParams();
        GuideController guideController = new GuideController(this);
        guideController.show();
        return guideController;
    }
}
