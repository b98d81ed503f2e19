/*
 * Binds the views of the phone binding dialog: the close icon, the phone and code fields, the
 * send-code button and the submit button. inflate creates the layout, attaches it to a parent when
 * asked, and passes the root to bind. bind resolves every child by id through Views.require, so a
 * screen can also bind a view it inflated itself.
 */
package com.landario.common_conmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_conmon.R;

/**
 * View binding for dialog_bind_phone (com.landario.common_conmon.BindPhoneDialog).
 */
public final class DialogBindPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final EditText edCode;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvBindSubmit;

    private DialogBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull EditText edPhone,
                                   @NonNull EditText edCode, @NonNull TextView tvSend, @NonNull TextView tvBindSubmit) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.edPhone = edPhone;
        this.edCode = edCode;
        this.tvSend = tvSend;
        this.tvBindSubmit = tvBindSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the parent supply layout
        // parameters; the attaching is done by hand just below.
        View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException here, so a parent is
            // required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBindPhoneBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException; each child is
        // looked up by its id through Views.require.
        return new DialogBindPhoneBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.img_close), Views.require(rootView, R.id.ed_phone),
                Views.require(rootView, R.id.ed_code), Views.require(rootView, R.id.tv_send),
                Views.require(rootView, R.id.tv_bind_submit));
    }
}
