package com.mellevel.bipolite.utils.oneKeyLogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

/**
 * One-click login through the mobile operator. The operator's SDK is not part of this build, so
 * this answers as a device without that service does: asking for a login token always ends in a
 * failure result ("success" false, empty "token"), and the user logs in another way.
 */
public class OneKeyLoginUtils {

    public interface OnLoginListener {
        void onResult(LinkedHashMap resultMap);
    }

    private final Activity activity;
    private OnLoginListener listener;
    private boolean clicked;

    public OneKeyLoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setListener(OnLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the login token. The answer comes later on the main thread, to the listener set by
     * then (callers set it right after this call).
     */
    public void configLoginTokenPort() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!clicked || listener == null) {
                    return;
                }
                clicked = false;
                LinkedHashMap<String, Object> result = new LinkedHashMap<>();
                result.put("success", false);
                result.put("token", "");
                listener.onResult(result);
            }
        });
    }
}
