/*
 * Starts the JDK's HttpServer on a free loopback port and answers two paths: one with a JSON body
 * and one with HTTP 500. It points the app's API base URL at that server before building a
 * TmsService over a callback that logs every call it gets. After each service call, awaitEvents
 * runs the main looper until the log holds the expected entries. The log is then compared whole,
 * which checks the order (show, dismiss, then the outcome) and the requestId that each call passes
 * back.
 */
package com.brarotec.kilometertaxi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarotec.kilometertaxi.remote.ApiResponse;
import com.brarotec.kilometertaxi.remote.TmsService;
import com.brarotec.kilometertaxi.remote.dao.TmsSetting;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * TmsService calls answered by a real HTTP server on this machine reach the caller through
 * BaseApiService with the call's requestId, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApiServiceTest {
    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    /**
     * The Response handed to apiResult, kept so the test can read the parsed body after the
     * callbacks have run.
     */
    private Response result;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Registers a handler that always answers the path with the given status and UTF-8 body. With
     * an empty body the length is 0, which makes the JDK server send a chunked reply that ends at
     * once.
     */
    private void respond(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    /**
     * Polls for up to 200 rounds of 25 ms (about 5 s), idling the main looper each round so
     * callbacks posted from the HTTP threads run. It returns on timeout without failing, leaving
     * the assertion after it to report the short log.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answerAndErrorReachTheCallerWithTheRequestId() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        respond("/Tms/GetTmsSetting", 200, "{\"success\":true,\"message\":\"ok\",\"resultObject\":{\"minWalletBalance\":1000.0,\"useMap\":true}}");
        respond("/Tms/GetFuelPrices", 500, "");
        server.start();
        App app = (App) RuntimeEnvironment.getApplication();
        app.setApiBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());

        TmsService service = new TmsService(app, new IActivityCallBack() {
            @Override
            public void showSpotsDialog() {
                events.add("show");
            }

            @Override
            public void dismissSpotsDialog() {
                events.add("dismiss");
            }

            @Override
            public void onFailure(int requestId, Exception error) {
                events.add("failure " + requestId);
            }

            @Override
            public void apiResult(int requestId, Response response) {
                // If the answer were delivered off the main thread, this would fail inside the
                // looper idle and so fail the test.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result = response;
                events.add("result " + requestId);
            }

            @Override
            public void apiError(int requestId, String message) {
                // Only whether the message starts with "HTTP 500" is logged, so the rest of the
                // error text may vary.
                events.add("error " + requestId + " " + message.startsWith("HTTP 500"));
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                events.add("success " + requestId);
            }
        });

        service.getTmsSetting(true);
        awaitEvents(3);
        assertEquals(List.of("show", "dismiss", "result 128"), events);
        ApiResponse<TmsSetting> body = (ApiResponse<TmsSetting>) result.body();
        assertTrue(body.isSuccess());
        assertEquals(1000.0, body.getResultObject().getMinWalletBalance(), 0);
        assertTrue(body.getResultObject().isUseMap());

        service.getFuelPrices();
        // The log keeps growing across calls, so the second call waits for six entries and is
        // checked against the full list.
        awaitEvents(6);
        assertEquals(List.of("show", "dismiss", "result 128", "show", "dismiss", "error 116 true"), events);
    }
}
