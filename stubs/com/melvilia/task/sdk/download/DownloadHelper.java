// Stand-in for the H5 task SDK's downloader (com.melvilia.task.sdk.download, bundled H5 task SDK code not in the tree): a plain HTTP download.
package com.melvilia.task.sdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the task's file into the app's cache folder on a background thread and reports on the
 * main thread: progress in percent, then onSuccess with the file, or onError.
 */
public final class DownloadHelper {
    private static final DownloadHelper INSTANCE = new DownloadHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    public void download(Context context, final DownloadTask task, final DownloadCallback callback) {
        final File file = new File(context.getCacheDir(), "dy_" + task.id + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(task.url).openConnection();
                    final long total = conn.getContentLength();
                    long read = 0;
                    long start = System.currentTimeMillis();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] b = new byte[8192];
                        int n;
                        while ((n = in.read(b)) > 0) {
                            out.write(b, 0, n);
                            read += n;
                            final long r = read;
                            final long speed = r * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            final int percent = total > 0 ? (int) (r * 100 / total) : 0;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(percent, r, total, speed);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("-1", String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }
}
