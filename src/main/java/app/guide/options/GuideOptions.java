package app.guide.options;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.LayoutRes;

import app.guide.builder.GuideController;

/**
 * One page of a guide: the layout shown over the screen, the dimmed background colour, whether a
 * tap anywhere moves on, and a hook to set up the inflated layout.
 */
public class GuideOptions {

    public int layoutResId;
    public int backgroundColor = 0xb2000000;
    public boolean everywhereCancelable = true;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuideOptions newInstance() {
        return new GuideOptions();
    }

    public GuideOptions setLayoutRes(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuideOptions setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuideOptions setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuideOptions setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /**
     * Called once the page's layout is inflated and added to the overlay.
     */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view, GuideController controller);
    }
}
