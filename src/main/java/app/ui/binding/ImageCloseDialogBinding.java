/*
 * Wraps image_close_dialog, whose root must be a FrameLayout. inflate builds the tree, and bind
 * resolves view_ok, view_close and iv_close into final fields so dialog code can wire clicks
 * without lookups. viewOk and viewClose are typed as plain View, so any view class in the layout
 * fits them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.common_dear.R;

/**
 * View binding for image_close_dialog. bind fails fast, naming the first id it cannot find.
 */
public final class ImageCloseDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View viewOk;

    @NonNull
    public final View viewClose;

    @NonNull
    public final ImageView ivClose;

    public ImageCloseDialogBinding(@NonNull FrameLayout rootView, @NonNull View viewOk, @NonNull View viewClose, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.viewOk = viewOk;
        this.viewClose = viewClose;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCloseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the method returns the dialog root and not the parent. Attaching is
        // done by hand below, and attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.image_close_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCloseDialogBinding bind(@NonNull View rootView) {
        // Lookups search the whole tree under the root. They run in the order view_ok, view_close,
        // iv_close, and the first missing id stops the rest.
        View viewOk = rootView.findViewById(R.id.view_ok);
        if (viewOk == null) {
            // getResourceName gives the full package:id/name, so the message tells which id the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_ok));
        }
        View viewClose = rootView.findViewById(R.id.view_close);
        if (viewClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_close));
        }
        // The generic findViewById throws ClassCastException here if iv_close is on a view that is
        // not an ImageView.
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        // Throws ClassCastException if the layout's top element is not a FrameLayout.
        return new ImageCloseDialogBinding((FrameLayout) rootView, viewOk, viewClose, ivClose);
    }
}
