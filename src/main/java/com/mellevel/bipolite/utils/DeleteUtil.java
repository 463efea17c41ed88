/*
 * Deletes a file or a whole directory tree, depth first.
 */
package com.mellevel.bipolite.utils;

import java.io.File;

public class DeleteUtil {

    private DeleteUtil() {
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are ignored, so only the top-level delete decides the return value.
                delete(child);
            }
        }
        return file.delete();
    }
}
