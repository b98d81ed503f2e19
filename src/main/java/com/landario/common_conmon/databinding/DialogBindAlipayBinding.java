/*
 * Inflates the Alipay binding dialog's layout and holds typed references to its close icon, its
 * account and name fields and its submit button, so the dialog can read input and set listeners
 * without looking views up itself.
 */
package com.landario.common_conmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landario.common_conmon.R;

/**
 * View binding for dialog_bind_alipay (com.landario.common_conmon.BindAlipayDialog).
 */
public final class DialogBindAlipayBinding implements ViewBinding {
    /**
     * The layout's top view; inflate casts it to LinearLayout, so a different root type in the
     * layout fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final EditText edAccount;
    @NonNull
    public final EditText edName;
    @NonNull
    public final TextView tvSubmit;

    private DialogBindAlipayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull EditText edAccount,
                                    @NonNull EditText edName, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.edAccount = edAccount;
        this.edName = edName;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied until
        // the dialog attaches the view.
        View root = inflater.inflate(R.layout.dialog_bind_alipay, null, false);
        return new DialogBindAlipayBinding((LinearLayout) root,
                Views.require(root, R.id.img_close), Views.require(root, R.id.ed_account),
                Views.require(root, R.id.ed_name), Views.require(root, R.id.tv_submit));
    }
}
