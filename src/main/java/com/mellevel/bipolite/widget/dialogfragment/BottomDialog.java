package com.mellevel.bipolite.widget.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A full-width sheet at the bottom of the screen around a given view.
 */
public class BottomDialog extends Dialog {

    /**
     * @param cancelOnTouchOutside whether a tap outside the sheet closes it
     * @param cancelOnBack whether the back key closes it
     */
    public BottomDialog(Activity activity, View contentView, boolean cancelOnTouchOutside, boolean cancelOnBack) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelOnBack);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
