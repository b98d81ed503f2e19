/*
 * Wraps the inflated confirm dialog and holds direct references to its content panel and confirm
 * button. inflate always inflates unattached and adds the root itself when asked to, then hands it
 * to bind. bind looks up each required id in a fixed order, and the first one that is missing ends
 * the lookup with a NullPointerException naming that resource.
 */
package lantern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.module_lantern.R;

/**
 * View binding for dialog_lantern_confirm: the content panel (sized by the dialog) and its
 * confirm button.
 */
public final class LanternConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView confirmButton;

    public LanternConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanternConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanternConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent's layout params but returns the
        // layout's own root, which bind needs. Attaching then happens through addView, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lantern_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanternConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so after a break id still holds the view that
        // was not found.
        missingId: {
            id = R.id.ll_lantern_confirm_content;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tv_lantern_confirm_ok;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root view itself is cast, so the layout's root must be a LinearLayout; otherwise
            // this line throws ClassCastException.
            return new LanternConfirmBinding((LinearLayout) rootView, contentLayout, confirmButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message; an id
        // unknown to these resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
