package com.brarotec.kilometertaxi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.dao.ChargeDto;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Runs each test against the stub server on a free port of this machine, with the app's API base
 * URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        app.setApiBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A base URL on this machine where nothing listens: calls to it fail as with no network. */
    protected static String deadUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a signed-in driver's session into App as the start does: driver, groups, settings, prices. */
    protected Driver signIn(String userId) throws Exception {
        ApiService api = app.getApiService();
        Driver driver = api.getDriverByUserId(userId, 1).execute().body().getResultObject();
        app.setCurrentDriver(driver);
        app.setGroups(api.getGroupByDriver(driver.getDriverGuid()).execute().body().getResultObject());
        app.setTmsSetting(api.getTmsSetting().execute().body().getResultObject());
        app.setPusherSetting(api.getSetting().execute().body().getResultObject());
        ChargeDto charges = api.getTmsCharge().execute().body().getResultObject();
        app.setDistanceCharges(charges.getTmsDistanceCharges());
        app.setTimeCharges(charges.getTmsTimeCharges());
        app.setExtraCharges(charges.getTmsExtraCharges());
        return driver;
    }
}
