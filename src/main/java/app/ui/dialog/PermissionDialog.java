/*
 * Dialog built on BaseDialog that explains a feature cannot be used because some permissions were
 * not granted. getPermissionNames turns the requested permission strings into display labels
 * through getPermissionLabel and joins them with commas. initUI inserts them into a sentence
 * (roughly: without your authorization for these, the feature cannot be enabled, but everything
 * else still works) in tvContent. If no permission has a label, the layout's own text stays.
 * Confirm calls callYes and cancel calls callNo on the callback, both with null, and each then
 * dismisses.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.dialog.BaseDialog;
import app.ui.binding.PermissionDialogBinding;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.util.StringUtils;

import java.util.List;

public class PermissionDialog extends BaseDialog<PermissionDialogBinding> {

    public List<String> permissions;
    
    public PermissionDialog(Activity activity,List<String> permissions, DialogCallback dialogCallBack) {
        super(activity, dialogCallBack);
        this.permissions = permissions;
    }

    @Override
    public void getLayout() {
        mBinding = PermissionDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.tvConfirm.setOnClickListener(this::onYesClick);
        mBinding.tvCancel.setOnClickListener(this::onNoClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        // getPermissionNames is built twice, once to test and once for the text; the two results
        // are equal.
        if (StringUtils.isNotBlank(getPermissionNames())){
            mBinding.tvContent.setText("由于未获得您的【"+getPermissionNames()+"】授权，我们无法开启此功能，其他不受影响可继续使用～");
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    private void onYesClick(View view){
        if (dialogCallBack != null) {
            // A null callback is skipped and the dialog still closes.
            dialogCallBack.callYes(null);
        }
        dismiss();
    }

    private void onNoClick(View view){
        if (dialogCallBack != null) {
            dialogCallBack.callNo(null);
        }
        dismiss();
    }

    //获取所申请的权限
    public String getPermissionNames() {
        StringBuilder sb = new StringBuilder();
        if (permissions != null && permissions.size() > 0) {
            // Example: location, camera and phone-state permissions give labels for location and
            // phone, while camera has no label and is skipped.
            for (int i = 0; i < permissions.size(); i++) {
                if (StringUtils.isNotBlank(getPermissionLabel(permissions.get(i)))) {
                    sb.append(getPermissionLabel(permissions.get(i)));
                    sb.append(",");
                }
            }
        }
        // Returning early avoids substring(0, -1) when nothing was appended.
        if (sb.length() == 0) {
            return "";
        }
        // Drops the trailing comma left by the last append.
        return sb.toString().substring(0, sb.length() - 1);
    }

    //获取状态权限名称
    public final String getPermissionLabel(String permission) {
        // Only three permission strings have labels (storage, location, phone); any other returns
        // an empty string, and a null entry throws NullPointerException from the switch.
        switch (permission) {
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return "存储";
            case "android.permission.ACCESS_FINE_LOCATION":
                return "位置";
            case "android.permission.READ_PHONE_STATE":
                return "电话";
            default:
                return "";
        }
    }


}
