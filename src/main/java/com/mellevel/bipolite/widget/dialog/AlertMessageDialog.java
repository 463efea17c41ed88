/*
 * Builds a plain message dialog in code. builder creates the Dialog, with a centred message above
 * a horizontal row of buttons, and the setters then fill in that content. Call builder before
 * setMsg, the button setters or show, because they all use the dialog and views it creates.
 */
package com.mellevel.bipolite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with up to two buttons; each button closes the dialog, then runs its listener.
 * Use: {@code new AlertMessageDialog(ctx).builder().setMsg(..).setPositiveButton(..).show()}.
 */
public class AlertMessageDialog {

    private final Context context;
    private Dialog dialog;
    private TextView msgView;
    private LinearLayout buttons;

    public AlertMessageDialog(Context context) {
        this.context = context;
    }

    public AlertMessageDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(20);
        msgView = new TextView(context);
        msgView.setTextColor(Color.BLACK);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(pad, pad, pad, pad);
        root.addView(msgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        // Back or a tap outside closes the dialog without running either button's listener.
        dialog.setCancelable(true);
        return this;
    }

    public AlertMessageDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public AlertMessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        // The negative button is inserted at index 0 and the positive one is appended, so the
        // order is negative then positive whichever setter runs first. For example,
        // setPositiveButton followed by setNegativeButton still gives [negative, positive].
        addButton(text, listener, 0, Color.GRAY);
        return this;
    }

    public AlertMessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, listener, -1, 0xFF3B7CFF);
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener, int position, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(v -> {
            // Dismissing comes first, so the dialog is already closed when the listener runs, even
            // if the listener throws.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // A width of 0 with weight 1 splits the row equally, giving each of two buttons half of
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (position < 0) {
            buttons.addView(button, params);
        } else {
            buttons.addView(button, position, params);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Rounds to the nearest pixel; 20 dp at density 3 gives 60 px.
     */
    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
