/*
 * Wraps the inflated guide dialog and keeps typed references to its title, lantern image,
 * animation view, description and OK button. The inflate overloads share one path: the
 * one-argument form passes a null parent with no attaching, and both forms end in bind. bind
 * requires all five ids in a fixed order and throws a NullPointerException naming the first one
 * missing, so a layout change that drops or renames a view fails here and not at first use.
 */
package lantern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_lantern.R;

/**
 * View binding for dialog_lantern_guide: the title and image of the lantern to light, the hint
 * animation's view, how to light it, and the OK button.
 */
public final class LanternGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView lanternImage;
    /**
     * Typed as plain View, so the lookup accepts whatever view class the layout puts under this
     * id.
     */
    @NonNull
    public final View animView;
    @NonNull
    public final TextView describeText;
    @NonNull
    public final TextView okButton;

    public LanternGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView lanternImage, @NonNull View animView, @NonNull TextView describeText,
            @NonNull TextView okButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.lanternImage = lanternImage;
        this.animView = animView;
        this.describeText = describeText;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanternGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanternGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that its own root comes back; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_lantern_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanternGuideBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup break to the single error path below, with id
        // left holding the id that failed.
        missingId: {
            id = R.id.tv_lantern_guide_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.img_lantern_guide;
            ImageView lanternImage = rootView.findViewById(id);
            if (lanternImage == null) {
                break missingId;
            }
            id = R.id.view_lantern_guide_anim;
            View animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }
            id = R.id.tv_lantern_guide_describe;
            TextView describeText = rootView.findViewById(id);
            if (describeText == null) {
                break missingId;
            }
            // The OK button is looked up last, so if several views are missing the message names
            // the first one in this order, which is the title.
            id = R.id.tv_lantern_guide_ok;
            TextView okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so changing the dialog's root element type breaks
            // this line with ClassCastException.
            return new LanternGuideBinding((LinearLayout) rootView, titleText, lanternImage, animView, describeText, okButton);
        }
        // Only reached through a break; the missing id is turned into its resource name so the
        // message points to the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
