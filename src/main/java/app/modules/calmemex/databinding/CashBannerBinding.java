/*
 * Wraps the banner row's root LinearLayout together with its face image and text view. inflate
 * builds the row and hands it to bind, which looks both children up by id and throws as soon as
 * one is absent. The binding only holds these references and sets no content itself.
 */
package app.modules.calmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for item_nsw_cash_banner (one entry of the rolling withdraw news). bind fails fast,
 * naming the first id it cannot find.
 */
public final class CashBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivFace;

    @NonNull
    public final TextView tvText;

    public CashBannerBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivFace, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivFace = ivFace;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the row itself, which bind needs;
        // attaching here would return the parent instead. attachToParent true needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.item_nsw_cash_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashBannerBinding bind(@NonNull View rootView) {
        // Each id is checked at once, so the exception names the exact missing view; iv_face is
        // reported before tv_text is even looked up.
        RoundedImageView ivFace = rootView.findViewById(R.id.iv_face);
        if (ivFace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_face));
        }
        TextView tvText = rootView.findViewById(R.id.tv_text);
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new CashBannerBinding((LinearLayout) rootView, ivFace, tvText);
    }
}
