/*
 * Stand-in for the Flutter engine's Android embedding (io.flutter), a plain stand-in: there is no Dart
 * runtime here. An Activity that makes its engine, lets the subclass configure it
 * (configureFlutterEngine, where plugins are added), attaches the engine's ActivityAware plugins to
 * itself, shows an empty view where the Flutter UI would be and reports the first frame
 * (onFlutterUiDisplayed) once it is resumed. The route the intent names (extra "initial_route")
 * is left to whoever plays the Dart side: see MethodChannel.invokeFromDart.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;
    private boolean uiDisplayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(new FrameLayout(this));
        configureFlutterEngine(flutterEngine);
        flutterEngine.attachToActivity(this);
    }

    /** Where a subclass adds its plugins to the engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Called once the first frame of the Flutter UI is shown. */
    public void onFlutterUiDisplayed() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!uiDisplayed) {
            uiDisplayed = true;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) onFlutterUiDisplayed();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterEngine.detachFromActivity();
        flutterEngine.destroy();
    }
}
