// Stand-in for the YL video SDK's cache settings (cache.video.config, not in the tree).
package cache.video.config;

import java.io.File;

public class CacheConfig {
    /** Folder of the cached videos: under the process's temporary folder (the app's cache folder on Android). */
    public static String cacheDir = System.getProperty("java.io.tmpdir") + File.separator + "yl_video_cache";
}
