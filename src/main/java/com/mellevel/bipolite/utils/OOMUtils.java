package com.mellevel.bipolite.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears the input method manager's references to views of a destroyed screen, which would
 * otherwise keep the whole activity alive.
 */
public class OOMUtils {

    private OOMUtils() {
    }

    /** Drops the served and next-served views the input method still holds. */
    public static void fixFocusedViewLeak(Context context) {
        clearFields(context, "mServedView", "mNextServedView");
    }

    /** Drops the current root view and the last focused source view as well. */
    public static void fixLeak(Context context) {
        clearFields(context, "mCurRootView", "mLastSrvView");
    }

    private static void clearFields(Context context, String... names) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : names) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(imm, null);
            } catch (Throwable ignored) {
                // not on this platform version
            }
        }
    }
}
