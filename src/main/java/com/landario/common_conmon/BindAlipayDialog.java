/*
 * Checks that both fields are filled, sends account and real name through
 * CommonRequestUtil.submitAlipayData and reacts to the answer. The request's disposable joins the
 * dialog's compositeDisposable, so clearing that cancels a request still in flight.
 */
package com.landario.common_conmon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.databinding.DialogBindAlipayBinding;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.events.EventPoster;
import app.util.ToastUtils;

/**
 * Binds the user's Alipay account (account and real name) on the server. A success is posted as
 * "支付宝绑定成功" (NameTextEvent), passed to the callback and closes the dialog; a failure shows the
 * server's message and keeps the dialog open.
 */
public class BindAlipayDialog extends BaseDialog<DialogBindAlipayBinding> {

    public BindAlipayDialog(Activity activity, DialogCallback dialogCallBack) {
        super(activity, dialogCallBack);
    }

    @Override
    public void getLayout() {
        // The content view is the inflated binding's root, so mBinding holds the views that
        // initListen wires.
        mBinding = DialogBindAlipayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
    }

    @Override
    public void initListen() {
        // Closing sends nothing and calls neither callback method.
        mBinding.imgClose.setOnClickListener(v -> dismiss());
        mBinding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and stops the
        // submit with a toast.
        String account = mBinding.edAccount.getText().toString().trim();
        String name = mBinding.edName.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请填写完整");
            return;
        }
        CommonRequestUtil.getInstance().submitAlipayData(account, name, new BaseObserver<BaseEntity>(compositeDisposable) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                ToastUtils.showShortToast(msg);
                // The posted event carries the bound account, the same value the callback gets.
                EventPoster.getInstance().postDualText("支付宝绑定成功", account);
                if (dialogCallBack != null) {
                    dialogCallBack.callYes(account);
                }
                // The dialog closes only after the toast, the event and the callback have run.
                dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                // Only the toast is shown; the dialog stays open with its input, so the user can
                // correct it and submit again.
                ToastUtils.showShortToast(msg);
            }
        });
    }
}
