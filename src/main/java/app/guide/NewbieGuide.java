package app.guide;

import android.app.Activity;

import app.guide.builder.GuideBuilder;

public class NewbieGuide {

    /**
     * the entrance of the library, create the builder of {@link GuideBuilder}
     * <p>
     * if use in {@link androidx.fragment.app.Fragment}, the activity not be null,
     * and the fragment must be shown on current window when calling
     * <p>
     *
     * @param activity the activity of running
     * @return the builder of {@link GuideBuilder}
     */
    public static GuideBuilder with(Activity activity) {
        // Each call returns a fresh builder. Nothing appears until show() is called on it.
        return new GuideBuilder(activity);
    }
}
