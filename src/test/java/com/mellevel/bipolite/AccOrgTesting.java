package com.mellevel.bipolite;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.mellevel.bipolite.start.Screens;

import backend.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of the account and organization jobs: the JVM's one server stand-in
 * (StandInServer.serve), waiting for the app's requests to come back, tapping list rows as a
 * finger would, and finding texts and dialogs.
 */
public final class AccOrgTesting {
    private AccOrgTesting() {
    }

    /** Forgets all data and starts again from the seed (a JSON object of path -> data). */
    public static void seed(String seed) {
        // the server always gives the object store's credential; the screens' OSS services wait for it
        String rest = seed.trim().substring(1).trim();
        StandInServer.serve(seed.contains("muscat/get_sts_credential") ? seed : "{\"muscat/get_sts_credential\":"
                + "{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}" + (rest.startsWith("}") ? "" : ",") + rest);
        freshEventBus();
    }

    /**
     * Screens of an earlier test stay open and registered on the one EventBus of the sandbox; a
     * new default bus keeps them from answering this test's events (e.g. a save posted to all tabs).
     */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /** Clicks the view as a tap would, then runs the main looper. */
    public static void click(View view) {
        Screens.click(view);
    }

    /** Every request so far, as "METHOD path?query body". */
    public static List<String> received() {
        return new ArrayList<>(StandInServer.requests());
    }

    /** The first request that starts with the given "METHOD path", or null. */
    public static String request(String prefix) {
        for (String r : received()) {
            if (r.startsWith(prefix)) {
                return r;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void until(Callable<Boolean> condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Lets pending requests answer: runs the looper a while. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The text of a TextView (or EditText) by id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the list row at the adapter position (a header or footer row too), scrolled onto the screen. */
    public static View rowView(RecyclerView list, int adapterPosition) {
        return row(list, adapterPosition).itemView;
    }

    /** Scrolls the list to the row as a user would and lets it lay out (a frame needs the clock to move). */
    private static RecyclerView.ViewHolder row(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        Screens.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            fail("no row at " + adapterPosition);
        }
        return holder;
    }

    /** Taps the list row at the adapter position. */
    public static void tapRow(RecyclerView list, int adapterPosition) {
        click(row(list, adapterPosition).itemView);
    }

    /** Taps the child view with the id inside the list row. */
    public static void tapInRow(RecyclerView list, int adapterPosition, int childId) {
        click(row(list, adapterPosition).itemView.findViewById(childId));
    }

    /** Clicks the first shown view under root whose text is exactly the given one. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no view with text " + text);
        }
        click(view);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the tab with the title in the tab bar, then draws the window for a while as the display
     * does each frame: a pager slides to its page only as it is drawn.
     */
    public static void tapTab(android.app.Activity screen, int tabBarId, String title) {
        clickText(screen.findViewById(tabBarId), title);
        View window = screen.getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            window.draw(new android.graphics.Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /** How many requests so far start with the given "METHOD path". */
    public static int count(String prefix) {
        int n = 0;
        for (String r : received()) {
            if (r.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** The latest shown dialog that holds a view with the id (not the loading dialog), or null. */
    public static android.app.Dialog dialogWith(int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
