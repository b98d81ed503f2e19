/*
 * Offers an app update: the button checks or requests storage permission, then FileDownloader
 * fetches the package into the download folder. Progress and finish events are posted as messages
 * 1000 and 1001 through the WeakHandler helper, and handleMsg updates the button and starts the
 * install. initUI must run before a download, because it creates helper and installer. Closing the
 * dialog either finishes the host activity for a forced update or reports a refusal, and stopping
 * the dialog pauses the download.
 */
package update.dialog;

import android.Manifest;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.RichTextUtil;
import com.belnelin.common_dear.bean.VersionEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.ui.DialogPresenter;
import app.util.AppUtils;
import app.common.base.util.FileUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.WeakHandler;
import app.binding.DialogNewVersionBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

public class UpdateDialog extends BaseDialog<DialogNewVersionBinding> implements WeakHandler.MessageCallback {

    public final VersionEntity version;
    /**
     * Stays 0 until startDownload runs; cancelDownload passes it to pause either way.
     */
    public int downloadId = 0;
    public BaseDownloadTask downloadTask;
    public WeakHandler helper;
    public DialogPresenter installer;

    public UpdateDialog(Activity mActivity, VersionEntity version, DialogCallback callback) {
        super(mActivity, false, false, callback);
        this.version = version;
    }

    @Override
    public void getLayout() {
        mBinding = DialogNewVersionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams param) {
        int width = ScreenUtils.dpToPx(mActivity, 310.0F);
        param.width = width;
        // The background height keeps a 310:334 ratio to the width, e.g. a 930px width gives
        // 930*334/310 = 1002px.
        ScreenUtils.setViewSize((Activity) mActivity, mBinding.flBg, width, width * 334 / 310);
    }

    @Override
    public void initListen() {
        mBinding.tvGo.setOnClickListener(this::onUpdateClicked);
        mBinding.tvGo.setBtn("立即升级");
        mBinding.ivClose.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void initUI() {
        helper = new WeakHandler(this);
        FileUtils.createDir(mActivity);
        RichTextUtil.fromHtml(mActivity, mBinding.tvTips, version.getTips());
        installer = new DialogPresenter((Activity) mActivity);
    }

    private void onUpdateClicked(View v) {
        //需要存储权限
        mBinding.tvGo.setEnabled(false);
        if (XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            startDownload();
        } else {
            XXPermissions checker = XXPermissions.with(mActivity);
            checker.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            checker.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> grantedPermissions, boolean all) {
                    // all is false when only some of the requested permissions were granted, so
                    // the download waits for another tap.
                    if (all) {
                        ToastUtils.showShortToast("获取权限成功");
                        startDownload();
                    } else {
                        mBinding.tvGo.setEnabled(true);
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermissions, boolean never) {
                    mBinding.tvGo.setEnabled(true);
                    if (installer!=null){
                        // Denied permissions are handed to the presenter, which shows its
                        // permission dialog.
                        installer.showPermissionDialog(deniedPermissions);
                    }
                }
            });
        }
    }

    public final void startDownload() {
        // The file name is the URL text after its last slash, e.g. .../pkg/app.apk is saved as
        // app.apk in the download directory. A URL with no slash keeps the whole string as the
        // name.
        String path = FileUtils.getDownloadDir(mActivity) + version.getUrl().substring(version.getUrl().lastIndexOf("/") + 1);
        downloadTask = FileDownloader.getImpl().create(version.getUrl()).setPath(path).setListener(new FileDownloadListener() {
            @Override
            public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Message message = new Message();
                // The percentage is computed as a double and then truncated, e.g. 512 of 2048
                // bytes gives 25.
                message.arg1 = (int) (soFarBytes * 1.0 / totalBytes * 100);
                message.what = 1000;
                // Progress goes through helper to handleMsg, which applies it to the button.
                helper.sendMessage(message);
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void completed(BaseDownloadTask task) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                ToastUtils.showShortToast("下载失败，请稍后再试");
                // Resets the button so the user can retry from zero.
                mBinding.tvGo.setProgress(0);
                mBinding.tvGo.setBtn("立即升级");
                mBinding.tvGo.setEnabled(true);
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void blockComplete(BaseDownloadTask task) {
                Message message = new Message();
                // The task travels in obj so that handleMsg can read its target file path for the
                // install.
                message.obj = task;
                message.what = 1001;
                helper.sendMessage(message);
            }
        });
        downloadId = downloadTask.start();
    }

    private void onCloseClicked(View view) {
        closeDialog();
    }

    public final void closeDialog() {
        //强制升级
        if (version.getHard() == 1) {
            ((Activity) mActivity).finish();
        } else {
            if (dialogCallBack != null) {
                dialogCallBack.callNo("点击了关闭");
            }
        }
        dismiss();
    }


    @Override
    public void handleMsg(Message msg) {
        // Message 1000 carries the percentage in arg1; message 1001 carries the finished task in
        // obj.
        if (msg.what == 1000) {
            mBinding.tvGo.setProgress(msg.arg1);
        } else if (msg.what == 1001) {
            //下载完成
            BaseDownloadTask task = (BaseDownloadTask) msg.obj;
            mBinding.tvGo.setBtn("立即安装");
            mBinding.tvGo.setEnabled(true);
            // The install starts only when the task reports a non-empty target path. The button
            // becomes an install button either way.
            if (task != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                AppUtils.getInstance().installApk((Activity) mActivity, task.getTargetFilePath());
            }
        }
    }

    public void cancelDownload() {
        FileDownloader.getImpl().pause(downloadId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the dialog pauses the download through cancelDownload, so the download does not
        // keep running after the dialog stops.
        cancelDownload();
    }

}
