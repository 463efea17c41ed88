/*
 * Builds a spinner dialog that does not dim the screen. Builder.create places a ProgressBar in a
 * translucent dark, padded box and applies the window setup in decorate, which
 * LoadingWithTextDialog also uses.
 */
package com.mellevel.bipolite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading indicator shown while a request runs: a spinner on a dark rounded square.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    static void decorate(Dialog dialog, View content) {
        // The no-title feature has to be requested before setContentView, which is why decorate
        // sets the content only after that request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the box visible, and a dim amount of 0
            // leaves the screen behind it undimmed.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public static class Builder {

        private final Context context;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            FrameLayout box = new FrameLayout(context);
            // The result is truncated, not rounded: 24 dp at density 1.5 gives 36 px.
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(0xCC333333);
            box.addView(new ProgressBar(context), centered());
            decorate(dialog, box);
            dialog.setCancelable(cancelable);
            // Touch-outside cancelling applies only when the dialog is cancelable, so
            // setCancelable(false) turns off both back and outside taps whatever cancelOutside
            // holds.
            dialog.setCanceledOnTouchOutside(cancelable && cancelOutside);
            return dialog;
        }
    }
}
