/*
 * Holds the views of the privilege dialog: a glow image, the background and banner containers, the
 * vertical banner, a go view and a close icon. inflate builds the layout, attaches it when asked,
 * and hands the root to bind. bind looks up each child and wraps the set in this object, and it
 * also works on a view inflated elsewhere.
 */
package com.landario.common_conmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_conmon.R;
import com.taobao.library.VerticalBannerView;

/**
 * View binding for dialog_tequan (app.task.promo.PrivilegeDialog).
 */
public final class DialogTequanBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imgGuang;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final VerticalBannerView bannerTequan;
    /**
     * Declared as a plain View, so any widget type carrying the id view_go is accepted without a
     * cast.
     */
    @NonNull
    public final View viewGo;
    @NonNull
    public final ImageView imgClose;

    private DialogTequanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGuang, @NonNull LinearLayout llBg,
                                @NonNull LinearLayout llBanner, @NonNull VerticalBannerView bannerTequan,
                                @NonNull View viewGo, @NonNull ImageView imgClose) {
        this.rootView = rootView;
        this.imgGuang = imgGuang;
        this.llBg = llBg;
        this.llBanner = llBanner;
        this.bannerTequan = bannerTequan;
        this.viewGo = viewGo;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTequanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTequanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for its layout parameters; addView below does the attaching, so
        // the root is added exactly once.
        View root = inflater.inflate(R.layout.dialog_tequan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTequanBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout, or this cast throws ClassCastException before any
        // child is looked up.
        return new DialogTequanBinding((RelativeLayout) rootView,
                Views.require(rootView, R.id.img_guang), Views.require(rootView, R.id.ll_bg),
                Views.require(rootView, R.id.ll_banner), Views.require(rootView, R.id.banner_tequan),
                Views.require(rootView, R.id.view_go), Views.require(rootView, R.id.img_close));
    }
}
