package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (tools/start.sh; not one of the tests): serves the seed file
 * (start.seed) through the server stand-in, launches the app from its launcher entry, lets it run,
 * and prints every screen reached, then a PNG of the last one under target/. start.mode: "fresh",
 * "offline" (no network), or "signed-in" (on the Flutter login screen, the calls the Dart login
 * page makes are delivered: agreeAgreement, then push with the start.route "home?..." route).
 * start.position "lat,lng" (optional) puts the device there (Screens.locate).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartProgram {

    static final String CHANNEL = "plugins.bipolite.mellevel.io/method";

    @Test
    public void start() throws Exception {
        String mode = System.getProperty("start.mode", "fresh");
        StandInServer.serve(new String(Files.readAllBytes(Paths.get(System.getProperty("start.seed", "../stubs/backend/seed.json"))), StandardCharsets.UTF_8));
        // the error reports that consent starts uploading go to the stand-in too
        System.setProperty("bipolite.logstoreUrl", System.getProperty("bipolite.baseUrl") + "logstores/eagle-eyes/track");
        System.out.println("server stand-in: " + System.getProperty("bipolite.baseUrl") + " (mode " + mode + ")");
        Application app = RuntimeEnvironment.getApplication();
        String[] position = System.getProperty("start.position", "").split(",");
        if (position.length == 2) {
            Screens.locate(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
            System.out.println("device position (GPS): " + position[0] + "," + position[1]);
        }
        if ("offline".equals(mode)) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }

        Activity screen = show(Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        boolean signedIn = false;
        for (Activity next; (next = Screens.next(4000)) != null; ) {
            screen = show(next);
            if ("signed-in".equals(mode) && !signedIn && screen instanceof FlutterActivity) {
                signedIn = true;
                dart("agreeAgreement", null);
                dart("push", Collections.singletonMap("route", System.getProperty("start.route")));
            }
        }
        File png = Screens.screenshot(screen, new File("target/start-" + mode + ".png"));
        System.out.println("screenshot of the last screen: " + png.getAbsolutePath());
    }

    private static Activity show(Activity screen) {
        Screens.idle(1500);
        System.out.println("screen: " + Screens.describe(screen));
        return screen;
    }

    /** What the Dart side sends on the method channel, and the native answer. */
    private static void dart(String method, Map<String, String> arguments) {
        System.out.println("dart -> " + method + (arguments == null ? "" : " " + arguments));
        MethodChannel.invokeFromDart(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("  <- " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("  <- error " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println("  <- not implemented");
            }
        });
        Screens.idle(300);
    }
}
