package com.mellevel.bipolite.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && isFileExists(new File(path));
    }

    /** Deletes a directory and its content; a missing path is fine. */
    public static boolean deleteDir(String path) {
        return path == null || !new File(path).exists() || DeleteUtil.delete(path);
    }
}
