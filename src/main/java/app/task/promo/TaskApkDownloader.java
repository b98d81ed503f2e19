/*
 * Manages downloading and installing one promoted APK and keeps a progress button in step with it.
 * checkApkState finds the local file named after the download URL, checks it against a stored
 * download record, sets status and relabels the button. onButtonClick pauses or starts the
 * download, or prompts installation. The download listener updates downloading, progress and
 * totalSize and saves them through saveRecord; completion or error re-runs checkApkState. The
 * record arrives later through an observer tied to lifecycleOwner, registered once, whose callback
 * also re-runs checkApkState.
 */
package app.task.promo;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.landario.common_conmon.TaskApkInstallDialogManager;
import com.landario.common_conmon.db.TaskDownloadApkProgressManager;
import com.landario.common_conmon.db.TaskDownloadApkRoomBean;
import com.tencent.ep.commonbase.utils.FileUtil;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.landario.module_project.my.entity.MyJsonConfigDataEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.belnelin.common_dear.widget.MyProgressView;

import app.common.callback.DialogCallback;
import app.util.AppUtils;
import app.util.ConfigPrefs;
import app.common.base.util.FileUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;

public class TaskApkDownloader {

    public BaseDownloadTask downloadTask;
    /**
     * A non-empty value makes refreshStatus report 4. startDownload sets it to the target path
     * before any bytes arrive, and verifyDownloadedFile clears it when the file cannot be
     * confirmed.
     */
    public String downloadedApkPath;
    public String downloadDir;
    public String apkFilePath;


    public Activity activity;
    public MyProgressView progressView;
    public MyConfigEntity config;
    public MyJsonConfigDataEntity apkConfig;
    public int status;//状态码 2已安装 3未安装 4已下载成功待安装
    public int progress;
    /**
     * Set by startDownload and cleared on completion, on error or by a pause click. While it is
     * true, checkApkState returns early and the record observer skips its re-check.
     */
    public boolean downloading;
    public TaskDownloadApkRoomBean downloadBean;
    public LifecycleOwner lifecycleOwner;
    public long totalSize;
    /**
     * Keeps the record observer from being registered more than once, since getDownloadProgress
     * and checkApkState both call observeDownloadRecord repeatedly.
     */
    private boolean recordObserved;


    public TaskApkDownloader(Activity activity, MyProgressView progressView,
                             MyConfigEntity config, MyJsonConfigDataEntity apkConfig,
                             CompositeDisposable disposableBag, LifecycleOwner lifecycleOwner) {

        this.progressView = progressView;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;

        this.config = config;
        this.apkConfig = apkConfig;
        // initDownloadDir must run first because checkApkState builds apkFilePath from
        // downloadDir.
        initDownloadDir();
        checkApkState();

    }

    private void setDownloadBean(TaskDownloadApkRoomBean bean) {
        downloadBean = bean;
    }

    //查询新的状态，更新status，展示按钮状态
    public void checkApkState() {
        if (null == config || null == apkConfig) {
            Logger.debug("checkApkState", "数据==null");
            return;
        }
        Logger.debug("checkApkState", "checkApkState");
        // Returning here while a download runs keeps the listener's path and status from being
        // reset mid-download.
        if (downloading) return;

        //判断文件是否存在
        apkFilePath = downloadDir + apkConfig.getDownUrl().substring(apkConfig.getDownUrl().lastIndexOf("/") + 1);
        if (FileUtil.isFileExist(apkFilePath)) {
            Logger.debug("打印文件存在===", apkFilePath);
            // The record reaches downloadBean only when the observer fires. Until then
            // verifyDownloadedFile sees null and clears downloadedApkPath, and the observer's
            // later call to checkApkState verifies again.
            observeDownloadRecord();//查询记录
            verifyDownloadedFile();
        } else {
            Logger.debug("打印文件不存在===", "打印文件不存在===");
            downloadedApkPath = "";
        }


        refreshStatus();
        updateButtonText();

    }



    public void onButtonClick() {
        // Status 2 has no case, so a click does nothing once the package is installed.
        switch (status) {
            case 3: // 未安装
                // A click during a download pauses the task and shows the continue-download label.
                // The next click goes to startDownload, which builds a new task for the same URL
                // and path.
                if (downloading) {
                    if (downloadTask != null) {
                        downloadTask.pause();
                    }
                    progressView.setIsPause(true, "继续下载");
                    downloading = false;
                } else {
                    startDownload();
                }
                break;
            case 4: // 已下载，准备安装
                // When the "key_phone_dialog" preference is false, a guide dialog comes first, and
                // installation starts only if callYes receives 1. When the preference is true,
                // installation starts at once. The same branch runs after a completed download.
                if (!ConfigPrefs.getInstance().getBoolean("key_phone_dialog", false)) {
                    TaskApkInstallDialogManager.getInstance().showTaskInstallGuideDialog(activity, new DialogCallback() {
                        @Override
                        public void callYes(Object obj) {
                            if ((int) obj == 1) {
                                if (!TextUtils.isEmpty(downloadedApkPath)) {
                                    AppUtils.getInstance().installApk(activity, downloadedApkPath);
                                }
                            }
                        }

                        @Override
                        public void callNo(Object obj) {

                        }
                    });


                } else {
                    if (!TextUtils.isEmpty(downloadedApkPath)) {
                        AppUtils.getInstance().installApk(activity, downloadedApkPath);
                    }
                }
                break;
        }
    }


    /**
     * Registers the record observer if it is not yet registered. Returns the stored percentage
     * truncated to int, or 0 while no record is loaded.
     */
    public int getDownloadProgress() {
        observeDownloadRecord();

        if (downloadBean == null) {
            return 0;
        } else {
            return (int) downloadBean.getProgress();
        }

    }

    //验证文件有效性
    public final void verifyDownloadedFile() {
        if (downloadBean != null) {
            // A file at least as long as the recorded content length counts as complete. For
            // example, 2048000 bytes on disk against a recorded 2048000 passes, while 1000000
            // fails and leaves status 3.
            if ((new File(apkFilePath).length() >= downloadBean.getContentLength())) {
                downloadedApkPath = apkFilePath;
            } else {
                downloadedApkPath = "";
            }
        } else {
            downloadedApkPath = "";
        }
    }
    //查询新的
    public void observeDownloadRecord() {
        if (null == config) return;
        if (recordObserved) return;
        recordObserved = true;
        // Each emitted record replaces downloadBean. The re-check runs only when no download is
        // active, and checkApkState calling back into this method does not register a second
        // observer.
        TaskDownloadApkProgressManager.getInstance().selectByAdId(config.getId()).observe(lifecycleOwner, item -> {
            setDownloadBean(item);
            if (!downloading) {
                checkApkState();
            }

        });
    }

    //判断真实状态，更新 status，用以展示
    public final void refreshStatus() {
        // The installed check comes first, so an installed package reports 2 even if its APK file
        // is still on disk.
        if (AppUtils.getInstance().isInstalled(activity, apkConfig.getPackageName())) {
            status = 2; // 已安装
        } else {
            if (TextUtils.isEmpty(downloadedApkPath)) {
                status = 3; // 未安装
            } else {
                status = 4; // 已下载
            }
        }


    }

    //开始下载，准备
    public final void startDownload() {
        if (downloading) return;
        downloading = true;
        int progresDb = getDownloadProgress();
        progress = progresDb;
        // A stored percentage above 0 shows the bar resuming at that value; otherwise the bar
        // starts from 0.
        if (progresDb > 0) {
            progressView.setIsPause(false, "", progresDb);
        } else {
            progressView.setProgress(0);
        }

        //下载
        String downloadUrl = apkConfig.getDownUrl();
        if (StringUtils.isNotBlank(downloadUrl)) {
            downloadedApkPath = downloadDir + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            downloadTask = FileDownloader.getImpl()
                    .create(downloadUrl)
                    .setPath(downloadedApkPath);
            downloadTask
                    .setListener(new FileDownloadListener() {
                        @Override
                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            Logger.debug("apk====pending==", soFarBytes + " /" + totalBytes);
                        }

                        @Override
                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            Logger.debug("apk====progress==", soFarBytes + " /" + totalBytes);
                            totalSize = totalBytes;
                            Logger.debug("apk进度条22222",""+totalSize);
                            // Percentage of bytes received, truncated: 512 of 2048 bytes gives 25.
                            progress = (int) (soFarBytes * 100.0F / totalBytes);
                            Logger.debug("apk进度条3333",""+progress);
                            // The record is written on every progress callback, so the database
                            // holds the latest percentage and total size.
                            saveRecord(false);
                            // After a pause click clears downloading, late callbacks still save
                            // the record but no longer move the bar.
                            if (downloading) {
                                progressView.setProgress(progress);
                            }
                        }

                        @Override
                        public void completed(BaseDownloadTask task) {
                            Logger.debug("apk====completed==", task.getPath());
                            Logger.debug("onSuccess", task.getPath());
                            downloadedApkPath = task.getPath();
                            progress = 0;
                            saveRecord(true);
                            // downloading must be cleared before checkApkState, which otherwise
                            // returns early. The re-check moves status to 4 once the record
                            // confirms the file length, or to 2 if the package is already
                            // installed.
                            downloading = false;
                            checkApkState();
                            //安装
                            if(!ConfigPrefs.getInstance().getBoolean("key_phone_dialog", false)){
                                TaskApkInstallDialogManager.getInstance().showTaskInstallGuideDialog(activity, new DialogCallback() {
                                    @Override
                                    public void callYes(Object obj) {
                                        if((int)obj == 1){
                                            if(!TextUtils.isEmpty(downloadedApkPath)){
                                                AppUtils.getInstance().installApk(activity, downloadedApkPath);
                                            }
                                        }
                                    }

                                    @Override
                                    public void callNo(Object obj) {

                                    }
                                });
                            }else{
                                if(!TextUtils.isEmpty(downloadedApkPath)){
                                    AppUtils.getInstance().installApk(activity, downloadedApkPath);
                                }
                            }
                        }

                        @Override
                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            Logger.debug("apk====paused==", soFarBytes + " /" + totalBytes);
                            //暂停
                        }

                        @Override
                        public void error(BaseDownloadTask task, Throwable e) {
                            Logger.debug("apk====erro==r", e.getMessage());
                            ToastUtils.showShortToast("下载失败，请稍后再试");
                            downloading = false;
                            // Re-enables the button and re-runs checkApkState, so the label
                            // matches whatever file is left on disk.
                            progressView.setIsHasProgress();
                            progressView.setEnabled(true);

                            //重新查询状态
                            checkApkState();


                        }

                        @Override
                        public void warn(BaseDownloadTask task) {
                            Logger.debug("apk====warn==", task.getPath());
                        }


                    })
            ;
            downloadTask.start();
        }


    }

    //初始化文件路径
    public final void initDownloadDir() {


        downloadDir = FileUtils.getDownloadDir(activity);

    }

    /**
     * Updates the loaded record with the completion flag, progress and total size. If none is
     * loaded, it creates one keyed by the config id, with the title and current time, and inserts
     * it; that bean becomes downloadBean, so later calls update it.
     */
    public final void saveRecord(boolean downloadCompleted) {
        if (downloadBean != null) {
            downloadBean.setStatus(downloadCompleted);
            downloadBean.setProgress(progress);
            downloadBean.setContentLength(totalSize);

            TaskDownloadApkProgressManager.getInstance().update(downloadBean);
        } else {
            downloadBean = new TaskDownloadApkRoomBean(config.getId(), totalSize, true, progress, config.getTitle(), System.currentTimeMillis());
            TaskDownloadApkProgressManager.getInstance().insert(downloadBean);

        }


    }

    public final void updateButtonText() {
        switch (status) {
            case 2:
                progressView.setBtn("已完成");
                break;
            case 4:
                progressView.setBtn("去安装");
                break;
            case 3:
                // For status 3 the stored progress picks the label. A running download shows the
                // bar, a partial download shows continue-download at that percentage, and no
                // progress shows the go-download label.
                int progresDb = getDownloadProgress();
                progress = progresDb;
                if (progresDb > 0) {
                    if (downloading) {
                        progressView.setProgress(progresDb);
                    } else {
                        progressView.setIsPause(true, "继续下载", progresDb);
                    }
                } else {
                    progressView.setBtn("去下载");
                }
                break;


        }
    }


}
