package com.mellevel.bipolite.start;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives screens the way the system would under Robolectric: creates the activity an Intent names,
 * runs the looper (and real time, for the app's own worker threads) and the shown views' scroll
 * animations, destroys an activity that finishes, follows the next activity started, taps as a
 * finger does, gives the device's GPS position (locate), and reports what a user sees.
 */
public final class Screens {

    /** The activities opened here, so that one that finishes is destroyed as the system does. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Where the device is (set by locate for one application, that is one test or run), and when its GPS last reported. */
    private static Location position;
    private static Application positioned;
    private static long reported;
    /** Another user of AMap on the device, taking GPS fixes while a position is set (see locate). */
    private static AMapLocationClient gps;

    private Screens() {
    }

    /**
     * Puts the device at latitude,longitude: its GPS is on and, while the looper runs, reports there
     * about once a second, as a GPS does; the user has granted the location permissions when asked.
     */
    public static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setAccuracy(10);
        // what a GPS fix carries besides the place: a height and the satellites it was taken from
        // (without them the AMap SDK counts the fix as mocked, and a second start of location gets none)
        position.setAltitude(4);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        position.setExtras(extras);
        positioned = app;
        reported = 0;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // AMap answers a one-shot high-accuracy request from its network location (its own servers,
        // which fail here) unless it holds a GPS fix under five seconds old, as it does on a device where
        // another app takes GPS fixes through AMap: such a client runs until the next application
        forget();
        boolean[] fixed = {false};
        gps = new AMapLocationClient(app);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors).setInterval(1000);
        gps.setLocationOption(option);
        gps.setLocationListener(fix -> fixed[0] |= fix.getErrorCode() == 0);
        gps.startLocation();
        for (int i = 0; i < 50 && !fixed[0]; i++) {
            idle(100);
        }
    }

    /**
     * Stops the GPS client of locate and forgets AMap's static last GPS fix (com.loc.g: the fix j and its
     * time k), which would otherwise reach the next application, whose clock Robolectric sets back.
     */
    private static void forget() {
        if (gps == null) {
            return;
        }
        gps.onDestroy();
        gps = null;
        try {
            Class<?> last = Class.forName("com.loc.g");
            java.lang.reflect.Field fix = last.getDeclaredField("j");
            java.lang.reflect.Field time = last.getDeclaredField("k");
            fix.setAccessible(true);
            time.setAccessible(true);
            fix.set(null, null);
            time.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's GPS fix, once a second while a position is set for the running application. */
    private static void report() {
        Application app = RuntimeEnvironment.getApplication();
        if (position == null || positioned != app || System.currentTimeMillis() - reported < 1000) {
            return;
        }
        reported = System.currentTimeMillis();
        Location fix = new Location(position);
        fix.setTime(reported);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (positioned != RuntimeEnvironment.getApplication()) {
                forget();
            }
            // what a device gives: the permissions installing grants (the manifest's normal ones, less
            // ACCESS_NETWORK_STATE: with it Glide's connectivity monitor fails an activity recreated after
            // other tests ran) and the storage ones, room in its Downloads folder, and its HttpURLConnection
            // (OkHttp's, whose header names ignore case), which can be set once per JVM
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.WAKE_LOCK,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), 1 << 18, 1 << 17, 1 << 17);
            if (System.getProperties().putIfAbsent("bipolite.urlStreamHandlers", "okhttp") == null) {
                URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
            }
            // the system's task list, which the app reads for its top activity
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = intent.getComponent();
            task.baseActivity = intent.getComponent();
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            // an activity that finished is gone before the next one starts, as the system pauses it first
            destroyFinished();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            Activity activity = controller.get();
            idle(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and real time for up to timeoutMs until an activity is started; opens it (null if none). */
    public static Activity next(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return open(started);
            }
            idle(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Lets the main looper and the app's threads run for about ms milliseconds. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            report();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            destroyFinished();
            for (ActivityController<? extends Activity> controller : new ArrayList<>(OPENED)) {
                scroll(controller.get().getWindow().peekDecorView());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the looper as idle does until the condition holds or timeoutMs pass (a slow machine's answers). */
    public static void until(long timeoutMs, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
        }
    }

    /**
     * What a frame's drawing does for the shown views' scroll animations (a drawer sliding open, a
     * pager settling on its page), which Robolectric's windows don't draw: computeScroll.
     */
    private static void scroll(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(OPENED)) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                OPENED.remove(controller);
                controller.close();
            } else if (activity.isDestroyed()) {
                OPENED.remove(controller);
            }
        }
    }

    /**
     * A tap on a view as a finger gives it, then the looper runs: the view must be shown, enabled
     * and have a size; one in a scrolling parent is scrolled to first, as a user would; the touch
     * (down, then up) goes through its window at the view's centre, which must lie on the screen.
     * ButterKnife lets one click through per main-looper turn (a static flag the looper sets back);
     * a looper that stopped before that is set back first.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        press(view, 0);
    }

    /** A finger held on the view (as click says where it may be) long enough for a long press. */
    public static void longPress(View view) {
        press(view, 800);
    }

    private static void press(View view, long holdMs) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " can't be tapped: shown " + view.isShown() + ", enabled " + view.isEnabled()
                    + ", size " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(name + " lies off the screen at " + x + "," + y);
        }
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) {
            idle(holdMs);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, Math.max(down + 50, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    /** Swipes the view from its right edge to its left (as a finger turns a pager's page), through its window. */
    public static void swipeLeft(View view) {
        swipe(view, 0.9f, 0.5f, 0.1f, 0.5f);
    }

    /** Swipes the view from near its bottom to near its top (as a finger scrolls a list on), through its window. */
    public static void swipeUp(View view) {
        swipe(view, 0.5f, 0.9f, 0.5f, 0.1f);
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 8; i++) {
            float x = at[0] + view.getWidth() * (fromX + (toX - fromX) * i / 8f);
            float y = at[1] + view.getHeight() * (fromY + (toY - fromY) * i / 8f);
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + view.getWidth() * toX, at[1] + view.getHeight() * toY, 0));
        idle(1500);
    }

    /** A tap on the shown view under root whose text is text. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        click(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "Activity [fragments]" and the texts shown on it, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        String route = activity.getIntent().getStringExtra("initial_route");
        if (route != null) {
            out.append(" (Flutter route ").append(route).append(")");
        }
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            out.append(" ").append(names);
        }
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.append("\n  | ").append(text);
        }
        return out.toString();
    }

    /** The non-empty texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment f : list) {
            if (f != null && f.isAdded()) {
                names.add(f.getClass().getSimpleName());
                fragments(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** Draws the window into a PNG (real pixels under @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
