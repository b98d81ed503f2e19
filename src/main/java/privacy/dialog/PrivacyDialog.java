/*
 * Shows a privacy consent dialog whose summary sentence has two tappable titles that open web
 * pages for the privacy policy and the user agreement, above a fixed list of data-use points. The
 * base dialog drives it through getLayout, initLayout, initListen and initUI. The two buttons
 * report the user's choice to the DialogCallback and then close the dialog.
 */
package privacy.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_project.R;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.AppUtils;
import app.util.ClickSpan;
import app.util.ScreenUtils;
import app.binding.PrivacyDialogBinding;

public class PrivacyDialog extends BaseDialog<PrivacyDialogBinding> {

    public PrivacyDialog(Activity mActivity, DialogCallback callback) {
        super(mActivity, false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = PrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams param) {
        // Only the width is set: 290dp converted to pixels for this screen.
        param.width = ScreenUtils.dpToPx(mActivity, 290.0F);
    }

    @Override
    public void initListen() {
        mBinding.btnNo.setOnClickListener(this::onNoClicked);
        mBinding.btnYes.setOnClickListener(this::onYesClicked);
    }

    @Override
    public void initUI() {
        SpannableStringBuilder style = new SpannableStringBuilder("请您充分阅读和理解《隐私政策》和《用户协议》");
        int textColor = mActivity.getResources().getColor(R.color.commen_EF4034);
        // Span offsets are character indices into the sentence. Range 9 to 15 covers the bracketed
        // privacy policy title and 16 to 22 covers the bracketed user agreement title, so editing
        // the text means recounting both ranges.
        style.setSpan(new ClickSpan(textColor, (tv, state) -> {
            GotoManager.getInstance().toCommonWebViewActivity("http://static.example/html/privacyPolicy.html",
                    "隐私协议", true, false, false);
        }), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickSpan(textColor, (tv, state) -> {
            GotoManager.getInstance().toCommonWebViewActivity(AppUtils.getInstance().buildUrl(1, "http://api.example/html/protocol"),
                    "用户协议", true, false, false);
        }), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trans colour resource sets the tint drawn behind a link while it is pressed.
        mBinding.tvContent.setHighlightColor(mActivity.getResources().getColor(R.color.trans));
        mBinding.tvContent.setText(style);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickSpans.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvDetail.setText("1、在您仅浏览时，为了您浏览视频以及缓存相关文件，我们会申请存储权限，同时为了信息推送和安全风控所需，我们会申请系统权限收集设备信息、日志信息。\n" +
                "2、为了更好的向您展示和推送您喜爱的内容，我们可能会申请位置权限。\n" +
                "3、为了更好地向您提供注册认证、信息发布、交流互动等相关服务，我们根据您使用我们根据您使用服务的具体功能之需要，在应用启动、运行时收集您的电话号码等必要的个人信息，您有权拒绝提供这些信息，但这将导致您无法使用相关特定功能。\n" +
                "4、我们尊重您的选择权，您可以访问、更正、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。");
    }


    private void onNoClicked(View v) {
        // With no callback the click does nothing and the dialog stays open.
        if (dialogCallBack != null) {
            dialogCallBack.callNo(null);
            dismiss();
        }
    }

    private void onYesClicked(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
            dismiss();
        }
    }
}
