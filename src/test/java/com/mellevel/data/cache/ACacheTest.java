/*
 * ACache.get returns the same instance for the application and its application context. A second
 * put overwrites the first, and a list comes back equal through getAsObject. A key stored as a
 * string reads as null through getAsObject, and a removed key reads as null.
 */
package com.mellevel.data.cache;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The app's key-value store: strings and objects come back as put, across every context of the
 * app, and a removed or never-put key reads as null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACacheTest {

    @Test
    public void valuesComeBackByTypeAndRemoveForgetsThem() {
        Application app = RuntimeEnvironment.getApplication();
        ACache cache = ACache.get(app);
        // Both contexts share one instance, so a value put through either is seen by the other.
        assertSame(cache, ACache.get(app.getApplicationContext()));

        assertNull(cache.getAsString("login_token"));
        cache.put("login_token", "t1");
        cache.put("login_token", "t2");
        assertEquals("t2", ACache.get(app).getAsString("login_token"));

        ArrayList<String> clocks = new ArrayList<>();
        clocks.add("09:00");
        cache.put("CLOCK_LIST", clocks);
        assertEquals(clocks, cache.getAsObject("CLOCK_LIST"));
        // The token was put as a string, so reading it as an object gives null.
        assertNull(cache.getAsObject("login_token"));

        cache.remove("login_token");
        assertNull(cache.getAsString("login_token"));
    }
}
