package com.landario.common_conmon.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Download record of one task's apk (one row per task id): the file's full length, whether the
 * download completed, the progress in percent, the task title and when the record was made.
 */
@Entity(tableName = "task_download_apk")
public class TaskDownloadApkRoomBean {
    @PrimaryKey
    private int adId;
    private long contentLength;
    private boolean status;
    private int progress;
    private String title;
    private long createTime;

    public TaskDownloadApkRoomBean(int adId, long contentLength, boolean status, int progress, String title, long createTime) {
        this.adId = adId;
        this.contentLength = contentLength;
        this.status = status;
        this.progress = progress;
        this.title = title;
        this.createTime = createTime;
    }

    public int getAdId() {
        return adId;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }
}
