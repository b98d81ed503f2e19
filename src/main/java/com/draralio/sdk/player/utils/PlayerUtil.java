/*
 * Deletes the cache directory tree on a background dispatcher while sparing directories whose
 * names contain a registered ID. addID and removeID edit one static list, and deleteRecursively
 * checks that list at every directory it meets. clearCache deletes from CacheConfig.cacheDir and
 * then reports to its callback.
 */
package com.draralio.sdk.player.utils;

import com.draralio.sdk.common.Result;
import com.draralio.sdk.common.executor.Dispatcher;
import com.draralio.sdk.common.executor.handler.YLCoroutineScope;

import cache.video.config.CacheConfig;

import java.io.File;
import java.util.ArrayList;

public class PlayerUtil {

    /**
     * Shared by every caller. Duplicates are allowed, and removeID drops only the first matching
     * entry.
     */
    private static ArrayList<String> skipIDs = new ArrayList<>();

    // 清除delete文件夹
    public static void deleteFiles(File root) {
        deleteRecursively(root);
    }

    public static void addID(String id) {
        skipIDs.add(id);
    }

    private static void deleteRecursively(File del) {
        if (del == null || !del.exists()) return;
        if (del.isDirectory()) {
            // 名称包含已登记ID的文件夹保留不删
            for (String id : skipIDs) {
                // A directory matches on a substring, so ID "v1" spares "cache_v1_hd". Returning
                // before delete also keeps every ancestor, because File.delete fails on a
                // non-empty directory. Plain files are never checked and are deleted even when
                // their names match.
                if (id != null && del.getName().contains(id)) {
                    return;
                }
            }
            final File[] files = del.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }
        del.delete();
    }

    public static void clearCache(final Result<Boolean> callback) {
        YLCoroutineScope.instance.execute(Dispatcher.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                deleteFiles(new File(CacheConfig.cacheDir));
                // The callback gets true whatever the individual deletes returned.
                callback.callBack(true);
            }
        });
    }

    public static void removeID(String vid) {
        skipIDs.remove(vid);
    }

}
