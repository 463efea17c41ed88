/*
 * Tests the two calls the Dart login page makes to native: consent and the push to home.
 * loginScreen serves an empty answer map, points the logstore at StandInServer and opens the login
 * screen. dart() appends every reply to answers, so a test can assert exactly one reply.
 * sdksStarted uses the existence of the workio-db database file as its marker for started SDKs.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;

import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Flutter login screen hands over to native through MyPlugin, as the Dart login page calls it:
 * agreeAgreement (consent: the flag, then the SDKs via MyApp.init(), on every later start too) and
 * push "home?..." (the session lands in ACache and the home screen opens).
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterLoginTest {

    /**
     * An instance field, and JUnit creates a new instance for each test, so every test starts with
     * an empty list.
     */
    private final List<Object> answers = new ArrayList<>();

    private Activity loginScreen() {
        String base = StandInServer.serve("{}");
        // consent starts the error reporter's uploader: its logstore is the stand-in
        System.setProperty("bipolite.logstoreUrl", base + "logstores/eagle-eyes/track");
        // as the launcher opens it (LoginFlutterActivity.start)
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginFlutterActivity.class)
                .putExtra("initial_route", "login"));
    }

    private void dart(String method, Map<String, String> arguments) {
        MethodChannel.invokeFromDart("plugins.bipolite.mellevel.io/method", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        Screens.idle(200);
    }

    private static boolean sdksStarted(Application app) {
        // A start of the SDKs is judged only by this database file being on disk.
        return app.getDatabasePath("workio-db").exists();
    }

    @Test
    public void consentStartsTheSdksNowAndOnEveryLaterStart() {
        Application app = RuntimeEnvironment.getApplication();
        loginScreen();
        assertFalse(sdksStarted(app));

        dart("agreeAgreement", null);
        assertEquals("true", ACache.get(app).getAsString("protocol_flag"));
        assertTrue(sdksStarted(app));

        // Deletes the marker and runs onCreate again as a later start would; protocol_flag is
        // still "true" in the cache.
        app.deleteDatabase("workio-db");
        app.onCreate();
        assertTrue(sdksStarted(app));
    }

    @Test
    public void withoutConsentAStartLeavesTheSdksOff() {
        Application app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("protocol_flag", "false");
        // The flag is set to "false" before onCreate, so the start sees consent refused.
        app.onCreate();
        assertFalse(sdksStarted(app));
    }

    @Test
    public void pushHomeStoresTheSessionAndOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        loginScreen();
        dart("push", Collections.singletonMap("route",
                "home?phone=13800000000&areaCode=%2B86&accessToken=a1&refreshToken=r1&coOrgId=100001&name=Example&userAccountId=200001"));

        assertEquals(Collections.singletonList((Object) true), answers);
        ACache cache = ACache.get(app);
        assertEquals("13800000000", cache.getAsString("user_name"));
        assertEquals("+86", cache.getAsString("areaCode"));
        assertEquals("a1", cache.getAsString("login_token"));
        assertEquals("r1", cache.getAsString("refresh_token"));
        assertEquals("100001", cache.getAsString("company_id"));
        assertEquals("Example", cache.getAsString("company_name"));
        assertEquals("200001", cache.getAsString("user_account_id"));
        // The route carries no employee id, so none is cached.
        assertNull(cache.getAsString("employee_id"));
        assertEquals(MainActivity.class, Screens.next(1000).getClass());
    }

    @Test
    public void aRouteWithALeadingSlashIsNotHandled() {
        loginScreen();
        dart("push", Collections.singletonMap("route", "/home?coOrgId=1"));
        // The leading slash makes the route unhandled, and nothing reaches the cache.
        assertEquals(Collections.singletonList((Object) "notImplemented"), answers);
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsString("company_id"));
    }
}
