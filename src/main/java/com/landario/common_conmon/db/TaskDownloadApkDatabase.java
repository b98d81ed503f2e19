/*
 * Room database, version 1, whose single table holds TaskDownloadApkRoomBean rows and which hands
 * out their DAO.
 */
package com.landario.common_conmon.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {TaskDownloadApkRoomBean.class}, version = 1, exportSchema = false)
public abstract class TaskDownloadApkDatabase extends RoomDatabase {
    public abstract TaskDownloadApkDao taskDownloadApkDao();
}
