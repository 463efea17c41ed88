package com.mellevel.bipolite.attadmin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.data.cache.ACache;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the attendance-admin and leave tests share: a signed-in employee (e1 of company c1), the
 * JVM's server stand-in seeded per test, opening a screen with its caller's extras, clicks that
 * let ButterKnife's debounce reset, and the wheel pickers as a finger turns and confirms them.
 */
final class Admin {

    private Admin() {
    }

    static void serve(String seed) {
        StandInServer.serve(seed);
        ACache cache = ACache.get(MyApp.getApp());
        cache.put("login_token", "t1");
        cache.put("employee_id", "e1");
        cache.put("company_id", "c1");
        cache.put("company_name", "Acme");
        cache.put("current_language", "en");
        // a device on Wi-Fi: some screens refuse to open their forms offline
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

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

    /** The next activity started, which must be of this type. */
    static Activity next(Class<? extends Activity> type) {
        Activity next = Screens.next(1500);
        if (!type.isInstance(next)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + (next == null ? "none" : next.getClass().getName()));
        }
        Screens.idle(1000);
        return next;
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + Screens.describe(activity));
        }
        click(view);
    }

    static void click(View view) {
        Screens.click(view);
        Screens.idle(900);
    }

    /** Taps the index-th child of the list (headers count), as a finger would. */
    static void tap(RecyclerView list, int index) {
        click(list.getChildAt(index));
    }

    /** Taps the row of the list that shows this text, scrolling the list down to it as a finger would. */
    static void tap(RecyclerView list, String text) {
        for (int swipe = 0; swipe < 10; swipe++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains(text)) {
                    tap(list, i);
                    return;
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            Screens.idle(200);
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    /** Taps the view with this id inside the row that shows this text, as a finger would. */
    static void tapChild(RecyclerView list, String text, int childId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                tapChild(list, i, childId);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    /** Taps the view with this id inside the index-th child of the list (headers count). */
    static void tapChild(RecyclerView list, int index, int childId) {
        click(list.getChildAt(index).findViewById(childId));
    }

    static List<String> requests(String prefix) {
        List<String> out = new ArrayList<>();
        for (String request : StandInServer.requests()) {
            if (request.startsWith(prefix)) {
                out.add(request);
            }
        }
        return out;
    }

    /** The one request that starts with prefix. */
    static String request(String prefix) {
        List<String> found = requests(prefix);
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " requests " + prefix + " in " + StandInServer.requests());
        }
        return found.get(0);
    }

    static String texts(Activity activity) {
        return String.join("\n", Screens.texts(activity.getWindow().getDecorView()));
    }

    /** The wheels of the picker shown last, left to right. */
    static List<WheelView> wheels() {
        List<WheelView> found = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class, found);
        return found;
    }

    /** Turns the wheels of the picker shown last (-1 leaves a wheel) and confirms. */
    static void pick(int... items) {
        List<WheelView> wheels = wheels();
        for (int i = 0; i < items.length; i++) {
            if (items[i] >= 0) {
                wheels.get(i).setCurrentItem(items[i]);
            }
        }
        confirm(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    /** Clicks the button of the dialog that shows this text. */
    static void confirm(Dialog dialog, String text) {
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText()) && view.hasOnClickListeners()) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup && !(view instanceof WheelView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
