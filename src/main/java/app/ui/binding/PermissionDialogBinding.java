/*
 * Wraps permission_dialog, a LinearLayout root holding three TextViews: content, cancel and
 * confirm. inflate builds the tree and bind resolves each one by id into a final field, so dialog
 * code can set the text and click listeners without lookups. Checks run in the order tv_content,
 * tv_cancel, tv_confirm.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.common_dear.R;

/**
 * View binding for permission_dialog. bind fails fast, naming the first id it cannot find.
 */
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    public PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the method returns the dialog root and not the parent. Attaching is
        // done by hand below, and attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree. Its generic return throws ClassCastException on
        // assignment if the id belongs to a view that is not a TextView.
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            // getResourceName gives the full package:id/name, so the message tells exactly which
            // id is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        // Reached only if tv_content was found. When several ids are missing, the earliest in this
        // order is the one reported.
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new PermissionDialogBinding((LinearLayout) rootView, tvContent, tvCancel, tvConfirm);
    }
}
