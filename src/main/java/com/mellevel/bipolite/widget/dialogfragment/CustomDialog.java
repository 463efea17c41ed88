package com.mellevel.bipolite.widget.dialogfragment;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog in the given style whose content is the given layout; callers look its views up with
 * findViewById and wire them themselves.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
