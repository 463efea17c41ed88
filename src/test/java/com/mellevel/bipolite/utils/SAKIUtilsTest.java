package com.mellevel.bipolite.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.receiver.SakiRequestReceiver;
import com.mellevel.data.cache.ACache;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The texts: the receiver the app tells its language fetches that language's dictionary from the
 * server once per version, and a code then reads as its text in the current language; a code the
 * dictionary lacks reads as itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SAKIUtilsTest {

    private static HttpServer server;
    private static final AtomicInteger dictionaryFetches = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        forgetRequestsAndDictionaries();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String data;
            if (path.endsWith("grappa/dicts/newVersion")) {
                data = "\"3\"";
            } else {
                dictionaryFetches.incrementAndGet();
                String lang = path.substring(path.lastIndexOf('/') + 1);
                data = "\"{\\\"AOCWP8\\\":\\\"" + lang + "-AOCWP8\\\"}\"";
            }
            byte[] body = ("{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("bipolite.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(0);
        System.clearProperty("bipolite.baseUrl");
        forgetRequestsAndDictionaries();
    }

    /**
     * The request class keeps its first instance (and so its server), and SAKIUtils the
     * dictionaries it read, for the process: forgotten before and after this class.
     */
    private static void forgetRequestsAndDictionaries() throws Exception {
        java.lang.reflect.Field instance = HomeDataHttpRequest.class.getDeclaredField("instants");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field dictionaries = SAKIUtils.class.getDeclaredField("DICTIONARIES");
        dictionaries.setAccessible(true);
        ((java.util.Map<?, ?>) dictionaries.get(null)).clear();
    }

    private void tellLanguage(String language) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        new SakiRequestReceiver().onReceive(app, new Intent(app, SakiRequestReceiver.class).putExtra("language", language));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codesReadInTheCurrentLanguageFromTheFetchedDictionary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("current_language", "zh");
        tellLanguage("zh");
        assertEquals("zh-AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
        assertEquals("QD3SDX", SAKIUtils.getLocalLanguage("QD3SDX"));

        tellLanguage("zh");
        assertEquals(1, dictionaryFetches.get());

        ACache.get(app).put("current_language", "en");
        assertEquals("AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
        tellLanguage("en");
        assertEquals("en-AOCWP8", SAKIUtils.getLocalLanguage("AOCWP8"));
    }
}
