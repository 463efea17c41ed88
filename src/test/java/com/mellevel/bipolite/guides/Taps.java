package com.mellevel.bipolite.guides;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;

import org.robolectric.shadows.ShadowDialog;

/**
 * A choice in the option picker shown last, and a wait for a request to reach the server stand-in.
 */
final class Taps {

    private Taps() {
    }

    /** The one request whose "METHOD path" starts with prefix, waiting up to 5 s for it to reach the stand-in. */
    static String once(String prefix) {
        await(prefix);
        return Lane.once(prefix);
    }

    /** Waits up to 5 s for a request whose "METHOD path" starts with prefix, then lets its answer be shown. */
    static void await(String prefix) {
        await(prefix, 1);
    }

    /** Waits up to 5 s for the count-th request whose "METHOD path" starts with prefix; returns it. */
    static String await(String prefix, int count) {
        long end = System.currentTimeMillis() + 5000;
        while (Lane.sent(prefix).size() < count && System.currentTimeMillis() < end) {
            Screens.idle(100);
        }
        Screens.idle(300);
        return Lane.sent(prefix).get(count - 1);
    }

    /** Turns the wheel of the option picker shown last to index and confirms. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            java.lang.reflect.Field wheel = OptionPicker.class.getDeclaredField("wheel");
            wheel.setAccessible(true);
            Object shown = wheel.get(dialog);
            shown.getClass().getMethod("setCurrentItem", int.class).invoke(shown, index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (!clickText(dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.ok))) {
            throw new AssertionError("no confirm button");
        }
        Screens.idle(200);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            Screens.click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
