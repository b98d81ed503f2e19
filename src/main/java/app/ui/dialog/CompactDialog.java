/*
 * Dialog built on BaseDialog that shows the CompactDialogBinding layout with its window width set
 * to 100 dp. getLayout assigns mBinding before calling setContentView. No listeners or view setup
 * are added.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;

import app.common.dialog.BaseDialog;
import app.ui.binding.CompactDialogBinding;
import app.util.ScreenUtils;

public class CompactDialog extends BaseDialog<CompactDialogBinding> {
    public CompactDialog(Activity activity,boolean isCancel){
        super(activity,isCancel);
    }

    @Override
    public void getLayout() {
        mBinding = CompactDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams attributes) {
        // Only the width is changed; other window attributes keep the values BaseDialog supplies.
        attributes.width = ScreenUtils.dpToPx(mActivity, 100.0F);
    }

    @Override
    public void initListen() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void dismiss() {
        // Adds nothing beyond the BaseDialog dismiss.
        super.dismiss();
    }
}
