/*
 * Shows an ID with optional detail text in a fixed-width dialog, both parsed from one string split
 * on "|". The close button only dismisses. The help button dismisses, reports callYes(null) to the
 * callback, then opens the help screen through GotoManager.
 */
package app.goldcoin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.common_router.GotoManager;

import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.binding.DialogIdInfoBinding;

public class IdInfoDialog extends BaseDialog<DialogIdInfoBinding> {
    private final String idInfo;

    public IdInfoDialog(Activity context, int tag, String idInfo, DialogCallback callback) {
        super(context, callback);
        this.idInfo = idInfo;
    }

    @Override
    public void getLayout() {
        mBinding = DialogIdInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams attributes) {
        // The width is set in pixels, converted from 270dp for the current screen density.
        attributes.width = ScreenUtils.dp2px(mActivity,270F);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onGotoHelpClick(View v) {
        dismiss();
        // The callback is optional; without one the dialog still dismisses and navigates to help.
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
        }
        GotoManager.getInstance().toHelpActivity();
    }

    @Override
    public void initListen() {
        mBinding.close.setOnClickListener(v -> onCloseClick(v));
        mBinding.toHelp.setOnClickListener(v -> onGotoHelpClick(v));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        try {
            // 格式为 "ID|附加信息"
            String[] array = idInfo.split("\\|");
            // For "123|note", the ID reads "ID: 123" and the detail shows "note". A plain "123"
            // hides the detail, and parts after the second are ignored. A null idInfo throws
            // inside the try and is only logged, so the views keep their inflated state.
            if (array.length > 1) {
                mBinding.tvId.setText("ID: " + array[0]);
                mBinding.tvDetail.setText(array[1]);
                mBinding.tvDetail.setVisibility(View.VISIBLE);
            }else if (array.length > 0) {
                mBinding.tvId.setText("ID: " + array[0]);
                mBinding.tvDetail.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
