/*
 * Drives MyPlugin through MethodChannel.invokeFromDart on the plugin's channel name, as the Dart
 * screens do. dart() returns the single reply, and pushed() asserts that a push answered true,
 * then renders the started intent as a short class name plus its sorted extras. One test walks the
 * calls in an order that matters: session config, tokens and device, language fallback after the
 * locale changes, the dictionary before and after consent, toasts, calls and routes that are not
 * handled, pushes, and finally pop.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import backend.StandInServer;

import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the Flutter screens ask native for on the method channel (MyPlugin), and what they get:
 * the session and settings, the texts, the device, toasts, the native screens they push, pop.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Calls the plugin as the Dart side does; the answer it gives (null for none). */
    static Object dart(String method, Object arguments) {
        Object[] answer = new Object[1];
        MethodChannel.invokeFromDart("plugins.bipolite.mellevel.io/method", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        // Lets replies posted to the main looper arrive before answer[0] is read.
        Screens.idle(200);
        return answer[0];
    }

    private String pushed(String route) {
        assertEquals(true, dart("push", Collections.singletonMap("route", route)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A TreeMap sorts the keys, so the rendered extras have a fixed order, e.g. {amendType=IN,
        // date=..., shiftId=s1, time=09:00}.
        Map<String, Object> extras = new java.util.TreeMap<>();
        // An intent with no extras renders as "{}".
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return intent.getComponent().getClassName().replace("com.mellevel.bipolite", "") + " " + extras;
    }

    @Test
    public void theChannelAnswersFromTheSessionAndOpensNativeScreens() {
        // Dictionary version "3" and an English file whose body is itself a JSON string holding
        // one entry.
        String base = StandInServer.serve("{\"grappa/dicts/newVersion\": \"3\", \"grappa/dicts/file/en\": \"{\\\"AOCWP8\\\":\\\"en-AOCWP8\\\"}\"}");
        // consent below starts the error reporter's uploader: its logstore is the stand-in
        System.setProperty("bipolite.logstoreUrl", base + "logstores/eagle-eyes/track");
        ACache cache = ACache.get(app);
        cache.put("login_token", "a1");
        cache.put("refresh_token", "r1");
        cache.put("flow_id", "f1");
        cache.put("company_id", "100001");
        cache.put("employee_id", "300001");
        Activity login = Screens.open(new Intent(app, LoginFlutterActivity.class).putExtra("initial_route", "login"));

        // Map equality compares entries only, so insertion order here does not matter.
        Map<String, String> config = new LinkedHashMap<>();
        config.put("baseUrl", base);
        config.put("httpProxy", "");
        config.put("token", "a1");
        config.put("flowId", "f1");
        config.put("companyId", "100001");
        config.put("employeeId", "300001");
        config.put("systemVersion", "ANDROID1.0.0");
        config.put("sta", "en");
        assertEquals(config, dart("getConfig", null));
        Map<String, String> tokens = new LinkedHashMap<>();
        tokens.put("token", "a1");
        tokens.put("refreshToken", "r1");
        assertEquals(tokens, dart("getNewestToken", null));
        // deviceModel is "Android" followed by the platform release.
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, ((Map<?, ?>) dart("getDeviceInfo", null)).get("deviceModel"));

        // without a language chosen, the device's: English stays English, any other is zh
        RuntimeEnvironment.setQualifiers("fr");
        // The locale is now French and no language is cached, so sta falls back to "zh".
        assertEquals("zh", ((Map<?, ?>) dart("getConfig", null)).get("sta"));
        // changeLang answers true and stores the choice under current_language.
        assertEquals(true, dart("changeLang", Collections.singletonMap("lang", "en")));
        assertEquals("en", cache.getAsString("current_language"));

        // the texts: none before consent fetched the dictionary
        assertEquals("error error", dart("getLang", Collections.singletonMap("lang", "en")));
        assertEquals(true, dart("agreeAgreement", null));
        // Gives the dictionary fetch started by consent time to finish.
        Screens.idle(1500);
        assertEquals(Collections.singletonMap("AOCWP8", "en-AOCWP8"), dart("getLang", Collections.singletonMap("lang", "en")));

        assertEquals(true, dart("showToast", Collections.singletonMap("msg", "saved")));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals("notImplemented", dart("requestPermission", Collections.singletonMap("permission", "camera")));
        assertEquals("notImplemented", dart("noSuchMethod", null));
        // A route the plugin does not know is reported as not implemented, not as an error.
        assertEquals("notImplemented", dart("push", Collections.singletonMap("route", "unknown?x=1")));

        assertEquals(".activity.login.RegisterProtocolActivity {}", pushed("agreement"));
        assertEquals(".fragment.info.PolicyActivity {}", pushed("policy"));
        // The query parameters employeeId=7 and companyId=3 become the extras employee_id=7 and
        // company_id=3.
        assertEquals(".activity.addressbook.AddressBookDetailActivity {company_id=3, employee_id=7}", pushed("employee?employeeId=7&companyId=3"));
        // The encoded time 09%3A00 arrives as the extra 09:00.
        assertEquals(".activity.quick_in.AmendActivity {amendType=IN, date=2024-05-06, shiftId=s1, time=09:00}",
                pushed("amend?shiftId=s1&amendType=IN&date=2024-05-06&time=09%3A00"));

        // pop answers true and finishes the login screen.
        assertEquals(true, dart("pop", null));
        assertTrue(login.isFinishing());
    }
}
