/*
 * Starts a local HTTP server that answers every request with whatever JSON the static answer field
 * holds, and points the app's base-URL property at it. Calls go through
 * OrganizationSettingDataHttpRequest into a recording Subscriber, and awaitResult turns the main
 * looper until something has been recorded. An errcode of "0" yields the parsed data. Any other
 * errcode yields an ApiException holding the code and errmsg. An errcode of the form
 * "DimissionMsg/<type>" also posts a DimissionMsgEvent, which the test collects by registering
 * itself on the default EventBus. The server and the saved settings are shared by all tests in the
 * class and are put back in stopServer.
 */
package com.mellevel.bipolite.http;

import android.app.Application;
import android.os.Looper;

import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The envelope through a real request wrapper against a local server: errcode "0" delivers data,
 * any other errcode fails the request with the server's message, and an errcode naming a screen
 * event posts that event instead of a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpResultFuncTest {

    /**
     * Bound to port 0, so the system chooses a free port; the port is read back when the base URL
     * is built.
     */
    private static HttpServer server;
    /**
     * The body for every request; each test sets it before making its call, and the server thread
     * reads it at the time the request arrives.
     */
    private static String answer;

    /**
     * Null means the property was not set, so stopServer clears it instead of setting it.
     */
    private static String previousBaseUrl;
    private static Object previousInstance;

    /**
     * This test needs error answers, which the shared server stand-in never gives, so it runs its
     * own server; the base URL and the request class's kept instance are put back afterwards.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same answer with status 200, so only the errcode in the body tells
        // success from failure.
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is the number of UTF-8 bytes, not the number of characters in the
            // string.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        previousBaseUrl = System.getProperty("bipolite.baseUrl");
        // The kept instance is saved and then nulled before the new URL is set, so no instance
        // made earlier in the run is reused for these calls.
        previousInstance = instance().get(null);
        instance().set(null, null);
        System.setProperty("bipolite.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops at once, with no wait for open exchanges.
        server.stop(0);
        if (previousBaseUrl == null) {
            System.clearProperty("bipolite.baseUrl");
        } else {
            System.setProperty("bipolite.baseUrl", previousBaseUrl);
        }
        instance().set(null, previousInstance);
    }

    /**
     * "instants" is a private static field, so get and set are called with a null receiver.
     */
    private static java.lang.reflect.Field instance() throws Exception {
        java.lang.reflect.Field field = OrganizationSettingDataHttpRequest.class.getDeclaredField("instants");
        field.setAccessible(true);
        return field;
    }

    /**
     * Successes and failures are kept in one list in arrival order; each test reads element 0.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    /**
     * Called only while the test is registered on the default bus, which happens in the second
     * half of the error test.
     */
    @Subscribe
    public void onEvent(DimissionMsgEvent event) {
        events.add(event);
    }

    /**
     * onCompleted records nothing, so a call that ends without data or an error leaves results
     * empty.
     */
    private <T> Subscriber<T> recorder() {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                results.add(e);
            }

            @Override
            public void onNext(T t) {
                results.add(t);
            }
        };
    }

    /**
     * Tries at most 500 times at 10 ms each, about 5 s, and turns the main looper each time so
     * that callbacks posted to it can run; if time runs out it returns quietly, and the following
     * results.get(0) fails.
     */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private OrganizationSettingDataHttpRequest request() {
        return OrganizationSettingDataHttpRequest.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void successDeliversData() throws Exception {
        answer = "{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":[{\"id\":\"r1\",\"name\":\"N1\"}]}";
        // The one-element data array becomes a list of one RankListEntity with id r1.
        request().getRankList(this.<List<RankListEntity>>recorder(), "c1");
        awaitResult();
        List<RankListEntity> ranks = (List<RankListEntity>) results.get(0);
        assertEquals(1, ranks.size());
        assertEquals("r1", ranks.get(0).getId());
    }

    @Test
    public void errorFailsWithServerMessageAndEventCodePostsEvent() throws Exception {
        // The server ignores the request body, so an empty JSON object is enough.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");
        answer = "{\"errcode\":\"100400\",\"errmsg\":\"K7QX2M\",\"data\":null}";
        request().postAddRank(recorder(), body);
        awaitResult();
        ApiException error = (ApiException) results.get(0);
        // Both the numeric errcode and errmsg reach the exception unchanged.
        assertEquals("100400", error.getCode());
        assertEquals("K7QX2M", error.getMessage());

        // Clearing the list makes awaitResult wait for the second answer instead of returning on
        // the first.
        results.clear();
        EventBus.getDefault().register(this);
        // The finally block unregisters even when the call throws, so this instance does not stay
        // subscribed to the default bus.
        try {
            answer = "{\"errcode\":\"DimissionMsg/rank\",\"errmsg\":\"P4WD8R\",\"data\":null}";
            request().postAddRank(recorder(), body);
            awaitResult();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(results.get(0) instanceof ApiException);
        // With an event code, the request still fails, but with an empty message; the server's
        // errmsg goes into the event.
        assertEquals("", ((ApiException) results.get(0)).getMessage());
        assertEquals(1, events.size());
        DimissionMsgEvent event = (DimissionMsgEvent) events.get(0);
        // The event type is the part of the errcode after the slash, "rank", and its message is
        // errmsg.
        assertEquals("rank", event.getType());
        assertEquals("P4WD8R", event.getMsg());
    }
}
