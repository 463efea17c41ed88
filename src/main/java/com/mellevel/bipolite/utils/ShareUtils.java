package com.mellevel.bipolite.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;

public class ShareUtils {

    private ShareUtils() {
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Lets file:// URIs be handed to other apps (WeChat and the print plug-in read them). */
    public static void checkFileUriExposure() {
        // Replaces the process-wide VM policy with an empty one, which also drops any other
        // StrictMode VM checks set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /** Sends the file to a WeChat chat through WeChat's share screen. */
    public static void shareWechatFriend(Context context, File file) {
        // Without WeChat nothing happens and the caller gets no signal.
        if (!isInstallApp(context, "com.tencent.mm")) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component opens WeChat's chat-share activity directly instead of the system
        // chooser.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
