// Stand-in for Tencent's ep commonbase FileUtil (com.tencent.ep.commonbase, not served): file checks.
package com.tencent.ep.commonbase.utils;

import java.io.File;

public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }
}
