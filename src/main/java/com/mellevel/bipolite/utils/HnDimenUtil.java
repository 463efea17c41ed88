/*
 * Forwards dp-to-pixel conversion unchanged to SizeUtils.dp2px.
 */
package com.mellevel.bipolite.utils;

import android.content.Context;

public class HnDimenUtil {

    private HnDimenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return SizeUtils.dp2px(context, dp);
    }
}
