/*
 * Builds the same transparent, undimmed loading dialog as LoadingDialog, but stacks a white text
 * line under the spinner in a vertical, centred box. It reuses LoadingDialog.decorate for the
 * window setup.
 */
package com.mellevel.bipolite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading indicator for a longer check: a spinner with a progress mark under it.
 */
public class LoadingWithTextDialog extends Dialog {

    public LoadingWithTextDialog(Context context) {
        super(context);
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

        public LoadingWithTextDialog create() {
            LoadingWithTextDialog dialog = new LoadingWithTextDialog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // The result is truncated: 24 dp at density 1.5 gives 36 px.
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(0xCC333333);
            box.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText("\u2026");
            box.addView(text);
            // decorate is package-private, so this builder depends on staying in the same package
            // as LoadingDialog.
            LoadingDialog.decorate(dialog, box);
            dialog.setCancelable(cancelable);
            // An outside tap cancels only if the dialog is cancelable at all and cancelOutside
            // keeps its default of true.
            dialog.setCanceledOnTouchOutside(cancelable && cancelOutside);
            return dialog;
        }
    }
}
