/*
 * Reports whether WeChat is installed and which version name this app has.
 */
package com.mellevel.bipolite.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private PackageUtils() {
    }

    public static boolean isWeChatAppInstalled(Context context) {
        // Checks by package name only, through ShareUtils' package-info lookup.
        return ShareUtils.isInstallApp(context, WECHAT_PACKAGE);
    }

    /** This app's version name; "" if unknown. */
    public static String getPackageVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing versionName also gives "", so callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
