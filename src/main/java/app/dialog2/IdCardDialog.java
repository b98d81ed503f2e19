/*
 * Collects a real name and an ID number in a dialog as wide as the screen, shows the signed-in
 * user's nickname and avatar, and submits the pair to the server. initListen builds a privacy
 * notice whose trailing title opens the privacy policy page. onSubmitClick validates the input and
 * calls submitIdCard. Its observer reports true to the callback on success and leaves the dialog
 * open on failure.
 */
package app.dialog2;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.module_project.R;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.UserEntity;

import app.binding.AuthenticationDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.ui.ImageLoader;
import app.util.ClickSpan;
import app.util.ToastUtils;
import app.util.ScreenUtils;

public class IdCardDialog extends BaseDialog<AuthenticationDialogBinding> {

    /**
     * Filled from the application's cached user info in initUI. It stays null when there is no
     * user, and then the name and face keep their layout defaults.
     */
    public UserEntity user;

    public IdCardDialog(Activity context, DialogCallback callback) {
        super(context, "bottom", false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = AuthenticationDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {
        user = BaseApplication.getInstance().getUserInfo();
        if (user != null) {
            // Appending an empty string turns a null nickname into the text "null" instead of
            // passing null to setText.
            mBinding.nameText.setText(user.nickName + "");
            ImageLoader.loadRoundedUrl(mActivity, user.faceUrl, mBinding.faceImage);
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.getScreenWidth((Activity) mActivity);
    }

    @Override
    public void initListen() {
        SpannableStringBuilder privateStyle = new SpannableStringBuilder("我们承诺不透露您的身份信息，仅用于本次账户校验，具体可见《用户隐私协议》");
        // the last 8 characters "《用户隐私协议》" open the privacy policy page
        privateStyle.setSpan(new ClickSpan(mActivity.getResources().getColor(R.color.commen_594B4B), true, true, (v, data) -> {
            GotoManager.getInstance().toCommonWebViewActivity("http://static.appsite.example/html/privacyPolicy.html", "隐私协议", true, false, false);
        }), privateStyle.length() - 8, privateStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.privacyText.setText(privateStyle);
        // Without this movement method, taps on the span are not dispatched to its click handler.
        mBinding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.closeImage.setOnClickListener(this::onCloseClick);
        mBinding.submitText.setOnClickListener(this::onSubmitClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        String name = mBinding.nameInput.getText().toString().trim();
        String code = mBinding.codeInput.getText().toString().trim();
        // After trimming, both fields must be non-empty and the code must have at least 15
        // characters. A 14-character code is rejected with a toast, while 15 or 18 characters
        // pass.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code) || code.length() < 15) {
            ToastUtils.showShortToast("请填写完整");
            return;
        }
        submitIdCard(name, code);

    }

    public final void submitIdCard(String realName, String idCard) {
        CommonRequestUtil.getInstance().submitIDCardData(realName, idCard, new BaseObserver<BaseEntity>(compositeDisposable) {
            @Override
            public void onSuccess(BaseEntity baseEntity, String message) {
                if (dialogCallBack != null) {
                    dialogCallBack.callYes(true);
                    ToastUtils.showShortToast(message);
                    dismiss();
                }
            }

            @Override
            public void onFailed(String message, int code) {
                // On failure the dialog stays open with the entered values, so the user can
                // correct them and resubmit.
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
