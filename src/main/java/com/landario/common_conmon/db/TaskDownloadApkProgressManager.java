/*
 * Wraps the DAO of a Room database file named task_download_apk.db, built with the application
 * context. Reads hand back the DAO's LiveData unchanged, so the caller observes the row. Inserts
 * and updates are queued on one single-thread executor, so they run off the caller's thread and in
 * the order they were submitted.
 */
package com.landario.common_conmon.db;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.belnelin.common_dear.BaseApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The apk download records of the download tasks, kept in a Room database. Reads come back as
 * LiveData; writes run on a background thread.
 */
public class TaskDownloadApkProgressManager {
    public static TaskDownloadApkProgressManager instance;

    public final TaskDownloadApkDao dao;
    public final ExecutorService writer = Executors.newSingleThreadExecutor();

    public TaskDownloadApkProgressManager() {
        dao = Room.databaseBuilder(BaseApplication.getAppContext(), TaskDownloadApkDatabase.class, "task_download_apk.db")
                .build()
                .taskDownloadApkDao();
    }

    /**
     * Creates the shared instance on first use; synchronized so two first callers cannot each
     * build a database.
     */
    public static synchronized TaskDownloadApkProgressManager getInstance() {
        if (instance == null) {
            instance = new TaskDownloadApkProgressManager();
        }
        return instance;
    }

    public LiveData<TaskDownloadApkRoomBean> selectByAdId(int adId) {
        return dao.selectByAdId(adId);
    }

    public void insert(TaskDownloadApkRoomBean bean) {
        writer.execute(() -> dao.insert(bean));
    }

    public void update(TaskDownloadApkRoomBean bean) {
        writer.execute(() -> dao.update(bean));
    }
}
