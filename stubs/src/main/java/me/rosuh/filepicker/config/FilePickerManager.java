/*
 * Stand-in for the file picker (me.rosuh.filepicker), a plain stand-in: there is no file browser here.
 * FilePickerManager.INSTANCE.from(fragment).enableSingleChoice().forResult(code) answers the
 * fragment at once (on the main thread) as a picker the user closed: onActivityResult(code,
 * RESULT_CANCELED, null); obtainData() then holds no files.
 */
package me.rosuh.filepicker.config;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {

    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private final List<String> picked = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Fragment fragment) {
        picked.clear();
        return new FilePickerConfig(fragment);
    }

    /** The paths of the files picked last. */
    public List<String> obtainData() {
        return new ArrayList<>(picked);
    }
}
