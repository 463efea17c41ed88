package com.mellevel.bipolite.utils;

import android.app.Application;

public class HnUtils {

    private HnUtils() {
    }

    /** The package name of the running application ("package:" URIs for its settings page). */
    public static String getPackageName() {
        Application application = currentApplication();
        return application == null ? "" : application.getPackageName();
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
