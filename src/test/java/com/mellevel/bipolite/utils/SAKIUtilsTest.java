/*
 * Feeds a language to SakiRequestReceiver directly and reads codes through
 * SAKIUtils.getLocalLanguage, with the dictionaries served from a seeded version 3. It checks that
 * a missing code reads as itself and that telling the same language again does not refetch. It
 * also checks that changing current_language alone does not load the other dictionary.
 */
package com.mellevel.bipolite.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mellevel.bipolite.receiver.SakiRequestReceiver;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The texts: the receiver the app tells its language fetches that language's dictionary from the
 * server once per version, and a code then reads as its text in the current language; a code the
 * dictionary lacks reads as itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SAKIUtilsTest {

    /**
     * onReceive is called directly. The 100 rounds of 10 ms sleep and main-looper idle give about
     * one second for the background fetch and any work it posts back to the main thread to finish.
     */
    private void tellLanguage(String language) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        new SakiRequestReceiver().onReceive(app, new Intent(app, SakiRequestReceiver.class).putExtra("language", language));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counts the dictionary downloads among the requests recorded since the last seed.
     */
    private static int fetches() {
        int n = 0;
        for (String request : StandInServer.requests()) {
            if (request.startsWith("GET grappa/dicts/file/")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void codesReadInTheCurrentLanguageFromTheFetchedDictionary() throws Exception {
        // Each dictionary is seeded as a JSON string that itself holds the code-to-text JSON, so
        // the envelope's data carries it as text.
        StandInServer.serve("{\"grappa/dicts/newVersion\":\"3\","
                + "\"grappa/dicts/file/zh\":\"{\\\"AOCWP8\\\":\\\"zh-AOCWP8\\\"}\","
                + "\"grappa/dicts/file/en\":\"{\\\"AOCWP8\\\":\\\"en-AOCWP8\\\"}\"}");
        Application app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("current_language", "zh");
        tellLanguage("zh");
        assertEquals("zh-AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
        assertEquals("QD3SDX", SAKIUtils.getLocalLanguage("QD3SDX"));

        tellLanguage("zh");
        // The version is still 3, so the second "zh" must not download again.
        assertEquals(1, fetches());

        ACache.get(app).put("current_language", "en");
        // After the language changes but before the receiver is told, no English text is loaded,
        // so the code reads as itself.
        assertEquals("AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
        tellLanguage("en");
        assertEquals("en-AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
    }
}
