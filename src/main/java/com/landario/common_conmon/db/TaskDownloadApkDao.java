/*
 * Room queries on the task_download_apk table, whose rows are keyed by adId.
 */
package com.landario.common_conmon.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface TaskDownloadApkDao {

    @Query("SELECT * FROM task_download_apk WHERE adId = :adId")
    LiveData<TaskDownloadApkRoomBean> selectByAdId(int adId);

    /**
     * REPLACE means inserting an adId that already has a row overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TaskDownloadApkRoomBean bean);

    @Update
    void update(TaskDownloadApkRoomBean bean);
}
