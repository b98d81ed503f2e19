// Stand-in for the H5 task SDK's download callback (com.melvilia.task.sdk.download, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.download;

import java.io.File;

public abstract class DownloadCallback {
    public void onComplete(File file) {
    }

    public abstract void onProgress(int percent, long byteRead, long totalByte, long speed);

    public abstract void onError(String code, String msg);

    public abstract void onSuccess(Object result);
}
