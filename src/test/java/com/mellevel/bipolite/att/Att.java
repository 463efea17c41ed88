package com.mellevel.bipolite.att;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.webkit.ValueCallback;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.data.cache.ACache;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

import static org.robolectric.Shadows.shadowOf;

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
        Screens.click(view);
        Screens.idle(1200);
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

    /** Seed entries of a one-department employee who may pick approver e2 in the company picker. */
    static final String PEOPLE = "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":[],"
            + "\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}]}";

    /** Seed entry of the attachment store's credential: the form screens load their form once they have it. */
    static final String STS = "\"muscat/get_sts_credential\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}";

    /** The employee's one department (d1 "Sales"), as the sign-in caches it. */
    static void inDepartment() {
        ACache cache = ACache.get(MyApp.getApp());
        cache.put("employee_crumb", "[{\"orgId\":\"d1\",\"crumb\":\"Sales\"}]");
        cache.put("company_name", "Acme");
    }

    /** Types a reason on the screen the row opens and confirms it. */
    static void reason(Activity form, int row, String text) {
        click(form, row);
        Activity reason = Screens.next(1000);
        ((EditText) reason.findViewById(R.id.overtime_reason_et_content)).setText(text);
        click(reason, R.id.toolbar_right_title);
    }

    /**
     * Plays the workflow page: it asks the app ("choose", type approval) for an approver, and the
     * user picks Bob in the person picker; returns what the app answered to the page.
     */
    static String pickApprover(Activity form, int webView) {
        final String[] answer = new String[1];
        ((BridgeWebView) form.findViewById(webView)).dispatchPageMessage("choose", "{\"type\":\"approval\"}", data -> answer[0] = data);
        Activity picker = Screens.next(1000);
        Screens.idle(1000);
        tap(picker.findViewById(R.id.organization_recycleview), 1);
        Screens.idle(500);
        return answer[0];
    }

    /** Plays the workflow page answering giveNativeSelectedList(): approver e2, no cc (as a JS string value). */
    static void pageGivesApprover(Activity form, int webView) {
        pageGives(form, webView, "{\"approverList\":[{\"employee_id\":\"e2\",\"sort_order\":1}],\"ccList\":[]}");
    }

    /** Plays the workflow page answering giveNativeSelectedList() with this selection (JSON), as a JS string value. */
    static void pageGives(Activity form, int webView, String selection) {
        ShadowWebView page = shadowOf((android.webkit.WebView) form.findViewById(webView));
        if (!String.valueOf(page.getLastEvaluatedJavascript()).contains("giveNativeSelectedList")) {
            throw new AssertionError("the app did not ask the page: " + page.getLastEvaluatedJavascript());
        }
        ValueCallback<String> callback = page.getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(JSONObject.quote(selection));
        Screens.idle(1500);
    }

    /** The dialog or picker sheet shown last. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    /** The wheels of a picker sheet, in layout order. */
    static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), WheelView.class, found);
        return found;
    }

    /** Presses the button of the dialog that shows this text (e.g. the picker's OK). */
    static void press(Dialog dialog, String text) {
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText()) && view.hasOnClickListeners()) {
                Screens.click(view);
                Screens.idle(700);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup && !(view instanceof WheelView && type == TextView.class)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
