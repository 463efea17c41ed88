/*
 * Reads facts about the running app from the package manager and the activity manager: its label
 * and version, its version code, whether its main process is in front, which activity tops its
 * first task, and whether a task of a given package holds activities. Every method is static and
 * keeps no state. Each one falls back to empty strings, false or null when a system service,
 * lookup or task list is unavailable.
 */
package com.mellevel.bipolite.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils {

    private AppUtils() {
    }

    /** Name and version of this app. */
    public static class AppInfo {
        private final String name;
        private final String versionName;

        public AppInfo(String name, String versionName) {
            this.name = name;
            this.versionName = versionName;
        }

        public String getName() {
            return name;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    /**
     * Builds an AppInfo from the package's own entry. A missing application entry gives an empty
     * name and a null versionName becomes an empty string, so the fields are never null.
     */
    public static AppInfo getAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo app = info.applicationInfo;
            String name = app == null ? "" : String.valueOf(app.loadLabel(pm));
            return new AppInfo(name, info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo("", "");
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** This app's version code as text. */
    public static String getVersionCodeOne(Context context) {
        try {
            // The int versionCode is turned into text, so version code 42 gives "42"; a failed
            // lookup gives an empty string.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether this app's process is the one the user sees. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package counts, so a process such as
            // "pkg:remote" is skipped. The first match decides, and only IMPORTANCE_FOREGROUND
            // returns true, not the visible or service levels.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Class name of the activity on top of this app's task; null if none. */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        // Only the first task in the list is inspected, and its topActivity supplies the class
        // name.
        ActivityManager.RecentTaskInfo info = tasks.get(0).getTaskInfo();
        return info == null || info.topActivity == null ? null : info.topActivity.getClassName();
    }

    /** Whether the app has a live task with activities in it. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // A task counts when its base activity belongs to the given package and it still holds
            // at least one activity. packageName must not be null, because equals is called on it.
            if (info != null && info.baseActivity != null && packageName.equals(info.baseActivity.getPackageName())
                    && info.numActivities > 0) {
                return true;
            }
        }
        return false;
    }
}
