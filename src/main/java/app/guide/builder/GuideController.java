package app.guide.builder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.guide.options.GuideOptions;

/**
 * Shows a builder's pages one after another in a full-screen layer over the activity's content.
 * A guide is shown once per label (remembered in preferences) unless the builder asks for it
 * every time.
 */
public class GuideController {

    public static final String PREFS = "NewbieGuide";

    public final GuideBuilder builder;
    public final Activity activity;
    public final String label;
    public FrameLayout overlay;
    public int current = -1;
    private final SharedPreferences prefs;

    public GuideController(GuideBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        this.label = builder.label;
        this.prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    /**
     * Shows the first page, unless this label was already shown and the builder does not ask for
     * it every time, or there is nothing to show.
     */
    public void show() {
        if (!builder.alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        if (builder.pages.isEmpty() || overlay != null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        prefs.edit().putBoolean(label, true).apply();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
        showPage(0);
    }

    /**
     * Replaces the overlay's content by page `index`; past the last page the guide is removed.
     */
    public void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        current = index;
        GuideOptions page = builder.pages.get(index);
        overlay.removeAllViews();
        overlay.setBackgroundColor(page.backgroundColor);
        if (page.layoutResId != 0) {
            View view = LayoutInflater.from(activity).inflate(page.layoutResId, overlay, false);
            overlay.addView(view);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
        overlay.setOnClickListener(page.everywhereCancelable ? v -> showNextPage() : null);
        overlay.setClickable(true);
        if (builder.overlay != null) {
            builder.overlay.onPageChanged(index);
        }
    }

    public void showNextPage() {
        showPage(current + 1);
    }

    /**
     * Takes the overlay off the screen and tells the listener.
     */
    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    /**
     * Forgets that this label was shown, so the guide appears again.
     */
    public void resetLabel(String label) {
        prefs.edit().putBoolean(label, false).apply();
    }
}
