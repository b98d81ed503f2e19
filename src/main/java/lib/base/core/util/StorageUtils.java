package lib.base.core.util;

import android.content.Context;

import java.io.File;

/**
 * App storage folders.
 */
public class StorageUtils {

    /** The crash log folder, created if needed; ends with a path separator. */
    public static String getLogDir(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
