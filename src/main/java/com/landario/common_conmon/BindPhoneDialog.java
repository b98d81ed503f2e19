/*
 * Shows a bottom dialog that binds a phone number through a send-code and submit flow. The send
 * button validates the number and requests an SMS code. On success it starts a 60-second countdown
 * driven by message 8001 on a WeakHandler, and handleMsg reschedules that message each second
 * until it re-enables the button. The submit button validates both fields, posts them, and on
 * success hands the phone to the callback's callYes before dismissing.
 */
package com.landario.common_conmon;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.databinding.DialogBindPhoneBinding;
import com.belnelin.common_dear.bean.BaseEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.WeakHandler;

public class BindPhoneDialog extends BaseDialog<DialogBindPhoneBinding> implements WeakHandler.MessageCallback {
    /**
     * Seconds left on the resend countdown; reset to 60 after each successful code request and
     * counted below zero to end it.
     */
    private int time=60;
    /**
     * Created in initUI; getCodeData and handleMsg both use it, so initUI must have run before the
     * first code is sent.
     */
    private WeakHandler weakHandler;


    public BindPhoneDialog(Activity activity, DialogCallback dialogCallBack) {
        super(activity, "bottom", false,false,dialogCallBack);
    }


    @Override
    public void initUI() {
        weakHandler=new WeakHandler(this);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams wa) {
        // Stretches the dialog to the full screen width; mActivity is cast to Activity, so it must
        // be one.
        wa.width = ScreenUtils.getScreenWidth((Activity) mActivity);
    }


    @Override
    public void getLayout() {
        mBinding = DialogBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.imgClose.setOnClickListener(this::onCloseClick);
        mBinding.tvSend.setOnClickListener(this::onSendCodeClick);
        mBinding.tvBindSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void onSendCodeClick(View view){
        String edPhone=mBinding.edPhone.getText().toString().trim();
        // Empty input and a bad format get separate toasts; only a number passing isPhoneNumber
        // reaches the request.
        if(TextUtils.isEmpty(edPhone)){
            ToastUtils.showShortToast("请填写手机号");
            return;
        }
        if(!StringUtils.isPhoneNumber(edPhone)){
            ToastUtils.showShortToast("手机号码格式不正确");
            return;
        }
        getCodeData(edPhone);
    }
    private void onSubmitClick(View view){
        String edPhone=mBinding.edPhone.getText().toString().trim();
        String edCode=mBinding.edCode.getText().toString().trim();
        // Emptiness of both fields is checked before the phone format, so a missing code never
        // produces the format toast.
        if(TextUtils.isEmpty(edCode)||TextUtils.isEmpty(edPhone)){
            ToastUtils.showShortToast("请填写完整");
            return;
        }
        if(!StringUtils.isPhoneNumber(edPhone)){
            ToastUtils.showShortToast("手机号码格式不正确");
            return;
        }
        subMitBindPhoneData(edPhone,edCode);
    }

    private void getCodeData(String phone) {
        CommonRequestUtil.getInstance().getPhoneCode(phone, new BaseObserver<BaseEntity>(compositeDisposable) {

            @Override
            public void onSuccess(BaseEntity model,String msg) {
                ToastUtils.showShortToast("短信已发送");
                // The button becomes unclickable and shows 60s; removing any queued 8001 before
                // scheduling keeps a single countdown chain running.
                time=60;
                mBinding.tvSend.setText(time+"s");
                mBinding.tvSend.setClickable(false);
                weakHandler.removeMessages(8001);
                weakHandler.sendEmptyMessageDelayed(8001,1000);
            }

            @Override
            public void onFailed(String msg,int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    private void subMitBindPhoneData(String phone,String code) {
        CommonRequestUtil.getInstance().submitPhoneCode(phone,code, new BaseObserver<BaseEntity>(compositeDisposable) {

            @Override
            public void onSuccess(BaseEntity model,String msg) {
                if(dialogCallBack!=null){
                    // The phone is passed to the callback before the toast and dismiss, so the
                    // caller receives it as the dialog closes.
                    dialogCallBack.callYes(phone);
                }
                ToastUtils.showShortToast(msg);
                dismiss();
            }

            @Override
            public void onFailed(String msg,int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        if(msg.what==8001){
            // Trace: one second after sending, time is 59 and the label shows 59s; at time 0 it
            // shows 0s and schedules once more; the next tick makes time -1, which restores the
            // label and clickability about 61 seconds after the code was sent.
            time--;
            if(time>=0){
                mBinding.tvSend.setText(time+"s");
                weakHandler.sendEmptyMessageDelayed(8001,1000);
            }else{
                mBinding.tvSend.setText("发送验证码");
                mBinding.tvSend.setClickable(true);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
