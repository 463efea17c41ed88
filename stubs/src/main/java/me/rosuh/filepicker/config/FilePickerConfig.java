/*
 * Stand-in for the file picker (me.rosuh.filepicker), a plain stand-in: the settings of one pick; see
 * FilePickerManager.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * Unlike the library, this opens no picker: forResult just posts a cancelled result to the
 * fragment, if it is added.
 */
public final class FilePickerConfig {

    private final Fragment fragment;
    private boolean singleChoice;

    FilePickerConfig(Fragment fragment) {
        this.fragment = fragment;
    }

    public FilePickerConfig enableSingleChoice() {
        singleChoice = true;
        return this;
    }

    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }
}
