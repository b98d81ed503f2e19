/*
 * Handles sharing and saving images: WeChat sharing through the social SDK, copying a link to the
 * clipboard, and downloading a network image into the DCIM/ttqw gallery folder. The one instance
 * from getInstance owns a single progress dialog that showProgress creates and dismissProgress
 * hides; its dismiss listener clears the field so the next download builds a new one.
 * downloadImage writes through MediaStore on a worker thread on Android 10 and later, and uses
 * FileDownloader plus a media-scan broadcast below that; their success and error handlers hide the
 * dialog and toast the result.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.ui.dialog.CompactDialog;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享管理类（第三方分享、复制链接、保存图片）
 */
public class ShareManager {
    public static ShareManager sInstance;//单例实例
    /**
     * Shared progress dialog; null until showProgress runs, and null again after it is dismissed.
     */
    public CompactDialog progressDialog;

    /**
     * 得到分享管理类对象
     */
    public static ShareManager getInstance() {
        // Created lazily on the first call; the inner null check under the lock keeps two racing
        // threads from each making an instance.
        if (sInstance == null) {
            synchronized (ShareManager.class) {
                if (sInstance == null) {
                    sInstance = new ShareManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 分享至微信、朋友圈
     *
     * @param flag     标识参数
     * @param activity 当前活动页
     * @param url      图片url
     * @param path     链接地址
     * @param title    标题
     * @param content  描述内容
     */
    public void shareToWeixin(int flag, Activity activity, String url,
                              String path, String title, String content) {

        String wxAppId = "YOUR_WECHAT_APP_ID";
        String wxKey = "YOUR_WECHAT_APP_SECRET";
        // Both WeChat credentials must be non-blank before the SDK is configured; otherwise a
        // toast explains and nothing is shared.
        if (!(StringUtils.isNotBlank(wxAppId) && StringUtils.isNotBlank(wxKey))) {
            ToastUtils.showShortToast("分享失败，微信初始化配置失败～");
            return;
        }
        PlatformConfig.setWeixin(wxAppId, wxKey); //微信APPID/APPKEY
        // The web link is required; the image URL only supplies the thumbnail and is not checked
        // here.
        if (StringUtils.isNotBlank(path)) {
            UMImage image = new UMImage(activity, url);
            UMWeb web = new UMWeb(path);

            web.setTitle(title);
            web.setThumb(image);
            web.setDescription(content);
            // Only flag 1 targets a WeChat chat; 0, 2 or any other value shares to the
            // WEIXIN_CIRCLE timeline target.
            if (flag == 1) {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
            } else {
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
            }
        } else {
            ToastUtils.showShortToast("分享失败，暂无分享链接～");
        }
    }


    /**
     * saveImageToGallery posts these three outcome handlers to the UI thread; each hides the
     * progress dialog before toasting.
     */
    private void onDownloadSuccess() {
        dismissProgress();
        ToastUtils.showShortToast("下载成功");
    }

    private void onDownloadFailed() {
        dismissProgress();
        ToastUtils.showShortToast("下载失败");
    }

    private void onDownloadError() {
        dismissProgress();
        ToastUtils.showShortToast("下载失败");
    }

    /**
     * Dismiss listener target: dropping the reference makes showProgress build a new dialog next
     * time.
     */
    private void onProgressDismissed(DialogInterface dialogInterface) {
        progressDialog = null;
    }

    public void copyLink(Context context, String link) {
        ScreenUtils.copyToClipboard(context, link);
        ToastUtils.showShortToast("分享链接已复制到剪贴板");
    }

    public void dismissProgress() {
        // Any exception from isShowing or dismiss is printed and swallowed, so the handler that
        // called this carries on.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存网络图片到本地
     *
     * @param activity     上下文对象
     * @param imageUrl     图片url
     */
    public void downloadImage(Activity activity, String imageUrl) {
        // A blank URL returns before the progress dialog appears, so nothing needs dismissing.
        if (!StringUtils.isNotBlank(imageUrl)) {
            return;
        }
        showProgress(activity);
        // The file name is the text after the last slash: "img/a.png" gives "a.png"; with no
        // slash, lastIndexOf gives -1, so the whole URL is used.
        final String imgName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        // Android 10 (API 29) and later write through MediaStore on a new thread because the
        // network read there blocks; older versions download to an absolute file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new Thread(() -> saveImageToGallery(imgName, activity, imageUrl)).start();
        } else {
            final String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + "ttqw" + "/" + imgName;
            FileDownloader.getImpl().create(imageUrl).setPath(imgPath).setListener(new FileDownloadListener() {
                @Override
                public void pending(BaseDownloadTask task, int i, int i1) {
                    Logger.debug("file=====", "pending");
                }

                @Override
                public void progress(BaseDownloadTask task, int i, int i1) {
                }

                @Override
                public void paused(BaseDownloadTask task, int i, int i1) {
                    Logger.debug("file=====", "paused");
                }

                // Toast and dismiss come first, so a later failure to register the file with the
                // gallery is only printed.
                @Override
                public void completed(BaseDownloadTask task) {
                    ToastUtils.showShortToast("下载成功");
                    dismissProgress();
                    Logger.debug("file=====", "completed");
                    try {
                        // insertImage adds a copy to the media store, and the scan broadcast lets
                        // the gallery index the downloaded file itself.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                task.getTargetFilePath(), imgName, null);
                        //发送系统广播更新相册
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(task.getTargetFilePath()));
                        intent.setData(uri);
                        activity.sendBroadcast(intent);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // The error path shows the same failure toast and hides the dialog; paused and
                // warn only log and leave it showing.
                @Override
                public void error(BaseDownloadTask task, Throwable throwable) {
                    Logger.debug("file=====", "error");
                    ToastUtils.showShortToast("下载失败");
                    dismissProgress();
                    throwable.printStackTrace();
                }

                @Override
                public void warn(BaseDownloadTask task) {
                    Logger.debug("file=====", "warn");
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread started by downloadImage: it creates a gallery entry first,
     * streams the URL's bytes into it, and reports the outcome on the UI thread. The finally block
     * removes the entry unless the byte-count check marked it saved, so failed downloads leave no
     * empty image behind.
     */
    private void saveImageToGallery(String imgName, Activity activity, String imageUrl) {
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        //RELATIVE_PATH是相对路径不是绝对路径
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "ttqw");
        // A generic image MIME type is used because the image format is never checked; the display
        // name is the file name taken from the URL.
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgName);

        Uri uri = null;
        uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // insert can return null; no stream is opened then, and only the failure toast is shown.
        if (uri == null) {
            activity.runOnUiThread(() -> onDownloadFailed());
            return;
        }
        int len;
        URL url = null;
        HttpURLConnection urlConn = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        OutputStream outputStream = null;
        boolean saved = false;
        try {
            url = new URL(imageUrl);
            urlConn = (HttpURLConnection) url
                    .openConnection();
            urlConn.connect();
            is = urlConn.getInputStream();
            bis = new BufferedInputStream(is);
            outputStream = activity.getContentResolver().openOutputStream(uri);
            if (outputStream != null) {
                byte[] data = new byte[1024];
                long total = 0;

                // getContentLength returns -1 when the server sends no length, which selects the
                // fallback branch of the ratio below.
                long length = urlConn.getContentLength();

                while ((len = bis.read(data)) != -1) {
                    outputStream.write(data, 0, len);
                    total += len;
                }

                // Success is reported only when the written bytes equal the declared length: 2048
                // bytes of a declared 2048 gives 100. Any other ratio reports failure; with no
                // declared length, any bytes written count as success.
                final int proess = length > 0 ? (int) ((total * 100) / length) : (total > 0 ? 100 : 0);
                if (proess == 100) {
                    saved = true;
                    activity.runOnUiThread(() -> onDownloadSuccess());
                } else {
                    activity.runOnUiThread(() -> onDownloadFailed());
                }

                outputStream.flush();
            } else {
                activity.runOnUiThread(() -> onDownloadFailed());
            }
        } catch (IOException e) {

            // Any IOException from connecting, reading or writing reports failure, and saved stays
            // false, so the entry is deleted.
            e.printStackTrace();
            activity.runOnUiThread(() -> onDownloadError());
        } finally {
            closeQuietly(bis);
            closeQuietly(is);
            closeQuietly(outputStream);
            if (urlConn != null) {
                urlConn.disconnect();
            }
            // Deleting the unsaved entry undoes the insert above and removes the partial or empty
            // image from the gallery.
            if (!saved) {
                activity.getContentResolver().delete(uri, null, null);
            }
        }
    }

    /**
     * Closes a nullable stream, printing an IOException instead of throwing it so the rest of the
     * cleanup in finally still runs.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void showProgress(Activity activity) {

        if (progressDialog == null) {
            progressDialog = new CompactDialog(activity, true);
        }
        // A finishing activity gets no dialog shown; an existing dialog is reused, never shown
        // twice.
        if (!activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The listener is set on every call, so any dismissal clears the field.
        progressDialog.setOnDismissListener(dialogInterface -> onProgressDismissed(dialogInterface));
    }
}
