package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether a reply may still touch the screen it belongs to.
 */
public class ContextUtil {

    private ContextUtil() {
    }

    /** False once the activity behind the context is finishing or destroyed. */
    public static boolean isActive(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isNotActive(Context context) {
        return !isActive(context);
    }
}
