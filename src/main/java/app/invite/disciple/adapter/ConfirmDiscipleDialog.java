/*
 * A 270dp-wide confirmation dialog built on BaseDialog with a view binding. The confirm button
 * reports callYes(1) to the supplied callback and then closes the dialog. The cancel button only
 * closes it. callNo is never invoked from here, so a caller learns of a cancel only through a
 * dismiss listener.
 */
package app.invite.disciple.adapter;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.invite.disciple.binding.ConfirmDiscipleDialogBinding;

public class ConfirmDiscipleDialog extends BaseDialog<ConfirmDiscipleDialogBinding> {

    public ConfirmDiscipleDialog(Activity activity, DialogCallback dialogCallBack) {
        super(activity, dialogCallBack);
    }

    @Override
    public void getLayout() {
        mBinding = ConfirmDiscipleDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        // dpToPx converts 270 dp using this activity's display density, so the dialog keeps the
        // same physical width on different screens.
        params.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListen() {
        mBinding.btnCancel.setOnClickListener(view -> onCancelClick(view));
        mBinding.btnConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onConfirmClick(View view) {
        dialogCallBack.callYes(1);
        // callYes runs before dismiss, so the callback's request has already started by the time
        // any dismiss listener runs.
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

}
