package app.common.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's download folder: the external files "Download" folder, or the internal files folder
 * when there is no external storage.
 */
public class FileUtils {

    /**
     * The download folder's path, ending with a separator so a file name can be appended.
     */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Makes sure the download folder exists.
     */
    public static void createDir(Context context) {
        File dir = new File(getDownloadDir(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The file's content as text, or "" when it cannot be read.
     */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
