/*
 * Shows an image loaded from a URL, and tapping anywhere on it saves the image through
 * ShareManager. The tap first checks the storage-management permission. If it is missing,
 * XXPermissions requests it: a full grant starts the download, and a denial passes the denied list
 * to the DialogPresenter created in initUI.
 */
package app.invite;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.ui.DialogPresenter;
import app.ui.ImageLoader;
import app.ui.ShareManager;
import app.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import app.invite.disciple.binding.FileDownloadDialogBinding;

import java.util.List;

/**
 * 文件下载弹窗
 * 
 */
public class FileDownloadDialog extends BaseDialog<FileDownloadDialogBinding> {

    public String url;

    public DialogPresenter downloader;

    public FileDownloadDialog(Activity context, String url, DialogCallback callback) {
        super(context, callback);
        this.url = url;
    }

    @Override
    public void getLayout() {
        mBinding = FileDownloadDialogBinding.inflate(getLayoutInflater());
        // The root layout is both the content and the tap target for the download.
        setContentView(mBinding.layoutRoot);
    }

    /**
     * No size changes, so the window params stay as the base dialog sets them.
     */
    @Override
    public void initLayout(WindowManager.LayoutParams params) { }

    @Override
    public void initListen() {
        mBinding.layoutRoot.setOnClickListener(this::onDownloadClick);
    }

    @Override
    public void initUI() {
        ImageLoader.loadUrl(mActivity, url, mBinding.ivImage);

        // Used only to explain a denied permission request.
        downloader = new DialogPresenter((Activity) mActivity);
    }

    private void onDownloadClick(View view) {
        // If MANAGE_EXTERNAL_STORAGE is already held, the download starts with no prompt.
        boolean granted = XXPermissions.isGranted(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE");
        if (granted) {
            ShareManager.getInstance().downloadImage((Activity) mActivity, url);
        } else {
            XXPermissions permissions = XXPermissions.with(mActivity);
            permissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
            permissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionList, boolean allGranted) {
                    // A partial grant does nothing, and only a full grant shows the toast and
                    // downloads.
                    if (allGranted) {
                        ToastUtils.showShortToast("获取权限成功");
                        ShareManager.getInstance().downloadImage((Activity) mActivity, url);
                    }
                }

                @Override
                public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                    // downloader is assigned in initUI, and this check keeps a denial from failing
                    // if it is still null.
                    if (downloader != null) {
                        downloader.showPermissionDialog(permissionList);
                    }
                }
            });
        }
    }
}
