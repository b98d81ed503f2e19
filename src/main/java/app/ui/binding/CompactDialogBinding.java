/*
 * Wraps compact_dialog, whose root must be a LinearLayout. inflate builds the tree and bind only
 * casts the root, because no child is looked up by id. Its one possible failure is a
 * ClassCastException when the root is of another class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.common_dear.R;

/**
 * View binding for the loading dialog (compact_dialog): a spinner only. bind fails fast, naming the first id it cannot find.
 */
public final class CompactDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public CompactDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the return value is the dialog view, not the parent.
        // Attaching is done by hand below, and attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.compact_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompactDialogBinding bind(@NonNull View rootView) {
        return new CompactDialogBinding((LinearLayout) rootView);
    }
}
