package com.mellevel.bipolite.att;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/**
 * What the attendance, admin and leave tests share: a signed-in employee (e1 of company c1) in
 * the app's cache, the JVM's server stand-in seeded per test, and opening a screen as the home
 * grid does.
 */
final class Att {

    static final String EMPLOYEE = "e1";
    static final String COMPANY = "c1";

    private Att() {
    }

    /** Seeds the stand-in (path -> data, JSON) and signs the employee in. */
    static void serve(String seed) {
        StandInServer.serve(seed);
        ACache cache = ACache.get(MyApp.getApp());
        cache.put("login_token", "t1");
        cache.put("employee_id", EMPLOYEE);
        cache.put("company_id", COMPANY);
        cache.put("current_language", "en");
    }

    /** Opens the activity as an Intent with these extras (key, value, key, value...) would. */
    static Activity open(Class<? extends Activity> type, String... extras) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Screens.open(intent);
        Screens.idle(1500);
        return activity;
    }

    /** The requests that reached the stand-in and start with prefix ("PUT leave/task/complete"). */
    static List<String> requests(String prefix) {
        List<String> out = new ArrayList<>();
        for (String request : StandInServer.requests()) {
            if (request.startsWith(prefix)) {
                out.add(request);
            }
        }
        return out;
    }

    /** Clicks the view with this id and lets the app and the stand-in answer. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + Screens.describe(activity));
        }
        view.performClick();
        Screens.idle(1500);
    }

    /** Taps the row shown as the index-th child of the list (headers count), as a finger would. */
    static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle(500);
    }

    static String texts(Activity activity) {
        return String.join("\n", Screens.texts(activity.getWindow().getDecorView()));
    }
}
