/*
 * Handles the opening of a system push notification through the push SDK's popup activity and
 * hands the notification's extra map to PushNavigationHelper.navigate.
 */
package com.mellevel.bipolite.activity.setting;

import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    private static final String TAG = "PopupPushActivity";

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // Logs the title, summary and extras at debug level before navigating.
        Log.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extraMap);
        PushNavigationHelper.navigate(this, extraMap);
    }
}
