/*
 * Wraps the banner_item layout. inflate builds the view tree, then bind finds the single ImageView
 * and keeps it and the root in final fields, so callers reach the banner image without
 * findViewById. The root is cast to FrameLayout, so the layout's top element must be one.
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
 * View binding for banner_item, one page of a banner. bind fails fast, naming the first id it cannot find.
 */
public final class BannerItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    public BannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so the method returns the banner view itself and
        // not the parent. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under the root, not only direct children.
        ImageView bannerImage = rootView.findViewById(R.id.banner_image);
        if (bannerImage == null) {
            // getResourceName gives the full package:id/name, so the exception text tells which id
            // the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_image));
        }
        // Throws ClassCastException if the root given to bind is not a FrameLayout.
        return new BannerItemBinding((FrameLayout) rootView, bannerImage);
    }
}
