/*
 * Shows one spinner dialog on the main thread in response to messages, and takes it down on
 * request. Callers post SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG to a handler made by
 * getInstance. handleMessage routes these to show and dismiss, which share the dialog field. A
 * dialog is built on the first show after construction or after a dismiss, and later shows reuse
 * it while it lives. Only a cancelable handler links the dialog's cancel to the listener.
 */
package com.mellevel.bipolite.widget.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows and hides a spinner dialog on the main thread through messages:
 * {@link #SHOW_PROGRESS_DIALOG} and {@link #DISMISS_PROGRESS_DIALOG}. Cancelling the dialog (back
 * key, when cancelable) tells the {@link ProgressCancelListener}.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener cancelListener;
    private final boolean cancelable;
    private ProgressDialog dialog;

    private ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        // Bound to the main looper, so the dialog is always created, shown and dismissed on the UI
        // thread, even when messages are sent from a worker thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    /** A new handler for one run of work. */
    public static ProgressDialogHandler getInstance(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        return new ProgressDialogHandler(context, cancelListener, cancelable);
    }

    private void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            if (cancelable) {
                dialog.setOnCancelListener(d -> {
                    if (cancelListener != null) {
                        cancelListener.onCancelProgress();
                    }
                });
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show build a fresh dialog instead of reusing the
            // dismissed one.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                show();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismiss();
                break;
            default:
                break;
        }
    }
}
