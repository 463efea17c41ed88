package com.mellevel.bipolite.widget.progress;

/** The user cancelled the progress dialog of a running request. */
public interface ProgressCancelListener {
    void onCancelProgress();
}
