/*
 * Wraps message_dialog, a LinearLayout root holding a message text and a confirm text. inflate
 * builds the tree and bind resolves both TextViews by id into final fields, so callers set their
 * text and listeners directly.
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
 * View binding for message_dialog. bind fails fast, naming the first id it cannot find.
 */
public final class MessageDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvConfirm;

    public MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the method returns the dialog root and not the parent.
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // findViewById is generic, so a view of another class under this id throws
        // ClassCastException on assignment rather than returning null.
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            // getResourceName gives the full package:id/name, so the message tells which id is
            // absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        // tv_confirm is checked only after tv_message is found, so when both are missing the
        // exception names tv_message.
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new MessageDialogBinding((LinearLayout) rootView, tvMessage, tvConfirm);
    }
}
