package com.mellevel.bipolite.receiver;

import android.app.IntentService;
import android.content.Intent;

import com.mellevel.bipolite.event.MainPushEvent;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;
import com.mellevel.bipolite.myapp.MyApp;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.Map;

/**
 * Receives the push messages that the push service (MyApp.initCloudChannel) hands to the app.
 * A message (extras "type" and "info", the JSON of the item) reaches the open screens as a
 * MainPushEvent while someone is logged in; an opened notification (extra "extraMap", the
 * payload map) navigates as PushNavigationHelper decides.
 */
public class MyMessageIntentService extends IntentService {

    public MyMessageIntentService() {
        super("MyMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Serializable extraMap = intent.getSerializableExtra("extraMap");
        if (extraMap instanceof Map) {
            PushNavigationHelper.navigate(this, (Map<String, String>) extraMap);
            return;
        }
        String type = intent.getStringExtra("type");
        String info = intent.getStringExtra("info");
        if (type != null && info != null && MyApp.getApp().isUserLogin()) {
            EventBus.getDefault().post(new MainPushEvent(type, info));
        }
    }
}
