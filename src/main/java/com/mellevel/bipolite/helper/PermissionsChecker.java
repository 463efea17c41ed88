/*
 * Reports whether any of a set of runtime permissions is still denied. It holds only the
 * application context, so no activity is kept alive.
 */
package com.mellevel.bipolite.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 说明  检测权限对象
 */

public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    // 判断权限
    public boolean lacksPermissions(String... permissions) {
        // Below API 23, permissions are granted at install, so nothing is reported missing. An
        // empty permission list also returns false.
        if (Build.VERSION.SDK_INT < 23) {
            return false;  //小于6.0的安卓，一般情况下都是获取权限的
        }

        for (String permission : permissions) {
            if (lacksPermission(permission)) return true;
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;//值为-1。表示没有获得权限;0：已经获得权限
    }


}
