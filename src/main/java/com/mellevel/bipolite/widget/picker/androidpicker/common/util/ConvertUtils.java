/*
 * Static helpers that convert dp to pixels and read a whole input stream into UTF-8 text.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to pixels. */
    public static int toPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5, which is 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The whole stream as UTF-8 text (e.g. assets/city.json); "" if it cannot be read. */
    public static String toString(InputStream is) {
        if (is == null) {
            return "";
        }
        // Try-with-resources closes the passed stream on every exit, including read failures.
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
