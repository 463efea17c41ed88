/*
 * One test follows an error from the Dart side to the logstore. It opens the login Flutter screen,
 * gives consent over the method channel, reports an error with reportError, and then polls
 * StandInServer until the logstore path has a stored body. The crash log table is checked twice:
 * it holds one row right after the report and is empty once the upload has gone.
 */
package com.mellevel.bipolite.start;

import android.app.Application;
import android.content.Intent;

import backend.StandInServer;

import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.myapp.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Error reporting: an error the Flutter side reports is kept on the device, and the uploader that
 * consent starts sends the kept logs to the logstore (here the server stand-in, by the setting
 * bipolite.logstoreUrl) and forgets them once sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {

    @Test
    public void aReportedErrorIsKeptThenUploadedAndForgotten() {
        // An empty answer map; only the returned base address is needed here.
        String base = StandInServer.serve("{}");
        // Set before consent, because consent starts the reporter that reads this address.
        System.setProperty("bipolite.logstoreUrl", base + "logstores/eagle-eyes/track");
        Application app = RuntimeEnvironment.getApplication();
        Screens.open(new Intent(app, LoginFlutterActivity.class).putExtra("initial_route", "login"));

        // consent starts the reporter; its uploader sends two seconds later
        FlutterChannelTest.dart("agreeAgreement", null);
        Map<String, Object> error = new HashMap<>();
        error.put("errorType", "dart");
        error.put("errorMessage", "bad state");
        // A key that is not an error field; the checks below look only for the two known fields
        // and the source tag.
        error.put("notAField", "x");
        Object[] answer = new Object[1];
        // Records the success value, the error code or "notImplemented" in answer[0]; the test
        // expects Boolean true.
        MethodChannel.invokeFromDart("plugins.bipolite.mellevel.io/method", new MethodCall("reportError", error), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = code;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        assertEquals(true, answer[0]);
        // The report is stored locally right away, before any upload.
        assertEquals(1, MyApp.getApp().getDaoSession().getCrashLogDao().count());

        // Polls for up to six seconds of wall time in 200 ms steps, because the uploader sends
        // about two seconds after consent.
        long end = System.currentTimeMillis() + 6000;
        while (StandInServer.stored("logstores/eagle-eyes/track") == null && System.currentTimeMillis() < end) {
            Screens.idle(200);
        }
        String sent = StandInServer.stored("logstores/eagle-eyes/track");
        // The sent body is passed as the failure message, so a mismatch shows what was uploaded;
        // __source__ is added on the way and was not in the reported map.
        assertTrue(sent, sent.contains("\"errorType\":\"dart\"") && sent.contains("\"errorMessage\":\"bad state\"")
                && sent.contains("\"__source__\":\"app_android\""));
        // Gives the uploader time to delete the sent rows before they are counted.
        Screens.idle(500);
        assertEquals(0, MyApp.getApp().getDaoSession().getCrashLogDao().count());
    }
}
