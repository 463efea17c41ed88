/*
 * A null-safe emptiness check for any CharSequence, in a class that cannot be instantiated.
 */
package com.mellevel.bipolite.widget.picker.wheel.address.encodeutil;

public class TextUtils {

    private TextUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
