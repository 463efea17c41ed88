/*
 * Keeps one app-wide map from a top activity's class name to an Rx subscription, so requests
 * started on that screen can be cancelled later. addSubscribe reads the current top activity and
 * records the subscription only for the attendance screen. unSubscribes later cancels the entry
 * stored under a given name.
 */
package com.mellevel.bipolite.widget.subscriber;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.mellevel.bipolite.myapp.MyApp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Subscription;

public class HttpSubscriberUtil {

    /**
     * Keyed by activity class name. An entry whose value is null has already been cancelled.
     */
    private HashMap<String, Subscription> subscriptions = new HashMap<>();

    private HttpSubscriberUtil(){}

    public static HttpSubscriberUtil getInstance(){
        return HttpSubscriberInstance.instance;
    }

    /**
     * Holder class: the single instance is created the first time getInstance touches it.
     */
    private static class HttpSubscriberInstance{
        private static final HttpSubscriberUtil instance = new HttpSubscriberUtil();
    }

    public void unSubscribes(String topActivityName){
        Iterator<Map.Entry<String, Subscription>> iterator = subscriptions.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,Subscription> entryTemp = iterator.next();
            if (entryTemp.getKey().equals(topActivityName) && entryTemp.getValue() != null) {
                entryTemp.getValue().unsubscribe();
                // Nulling the value keeps the key but stops a later call from unsubscribing it
                // again.
                entryTemp.setValue(null);
            }
        }
    }

    public void addSubscribe(Subscription subscription){
        ActivityManager am = (ActivityManager) MyApp.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String topActivityName = cn.getClassName();
        // Only the attendance screen is tracked: a subscription made under any other top activity
        // is dropped, and a repeat add for that screen replaces the earlier entry.
        if (topActivityName.equals("com.mellevel.bipolite.activity.quick_in.AttendanceActivity")){
            subscriptions.put(topActivityName,subscription);
        }
    }

}
