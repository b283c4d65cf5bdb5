/*
 * Runs JobService under Robolectric against a stub server and checks what it opens or says when
 * the server reports a booking, an order or a trip start. Each test signs in and creates the
 * service through startServiceAs, acts through the API client, then waits through waitFor or
 * nextStarted for the expected activity. The app, the server and signIn come from ServerTestBase.
 * tearDown destroys any service a test created.
 */
package com.brarotec.kilometertaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.dao.TmsBooking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.UUID;

/**
 * Bookings, orders and trip announcements reach the driver through the location service, from
 * the stub server and its push relay.
 */
public class BookingTest extends ServerTestBase {

    static final String ADMIN = "user-aung";
    static final String ORDER_DRIVER = "user-min";
    /**
     * Group guid sent with every booking and trip start in these tests.
     */
    static final UUID EXCELLENT = UUID.fromString("6a1e0000-0000-4000-8000-000000000001");

    ApiService api;
    ServiceController<JobService> service;

    @Before
    public void setUp() {
        api = app.getApiService();
        // The service keeps the app in a static field; each test has a new app.
        ReflectionHelpers.setStaticField(JobService.class, "app", null);
    }

    @After
    public void tearDown() {
        // Null when a test fails before starting the service, so destroy is only called on a
        // created one.
        if (service != null) {
            service.destroy();
        }
    }

    void startServiceAs(String userId, boolean push) throws Exception {
        // The push flag goes into server state before sign-in and service creation. With push on,
        // the helper waits up to 10 seconds for the relay to report a subscription to the group
        // channel, so later events are not sent before the service listens.
        server.state().pushSetting.enablePusher = push;
        signIn(userId);
        service = Robolectric.buildService(JobService.class).create();
        if (push) {
            assertTrue(server.relay().awaitSubscription("Excellent", 10_000));
        }
    }

    /** A passenger's booking in the group Excellent, as the server stored it. */
    TmsBooking addBooking() throws Exception {
        api.addBooking(TmsBooking.fromJson("{\"groupGuid\":\"" + EXCELLENT
                + "\",\"pickupAddress\":\"Hlaing Market\",\"dropOffAddress\":\"Bahan Road\"}")).execute();
        // Reads back the last stored booking through a JSON round trip, so the result carries
        // server-filled fields such as the id and booking guid that later checks use.
        return TmsBooking.fromJson(App.GSON.toJson(server.state().bookings.get(server.state().bookings.size() - 1)));
    }

    Intent nextStarted(Class<?> activity) {
        // A one-element array lets the lambda store the match. Each poll takes one started intent
        // off the queue, so intents for other activities are dropped until the wanted one appears.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(activity.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void bookingEventOpensBookingMessage() throws Exception {
        startServiceAs(ADMIN, true);
        addBooking();
        nextStarted(BookingMessageActivity.class);

        BookingMessageActivity message = Robolectric.buildActivity(BookingMessageActivity.class).setup().get();
        message.findViewById(R.id.btnView).performClick();
        assertTrue(shadowOf(message).getNextStartedActivity().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(message.isFinishing());
    }

    @Test
    public void pollFindsPendingBookingWhenPushIsOff() throws Exception {
        startServiceAs(ADMIN, false);
        TmsBooking booking = addBooking();
        // With push off, the booking can only arrive by polling, so the main looper is run ten
        // seconds ahead to let the service fetch it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        nextStarted(BookingMessageActivity.class);
        assertEquals(booking.getId(), app.getLastBookingId());
    }

    OrderMessageActivity receiveOrder(TmsBooking booking) throws Exception {
        startServiceAs(ORDER_DRIVER, true);
        api.sendOrderToDriver(booking.getBookingGuid(), app.getCurrentDriver().getDriverGuid()).execute();
        Intent order = nextStarted(OrderMessageActivity.class);
        OrderMessageActivity activity = Robolectric.buildActivity(OrderMessageActivity.class, order).setup().get();
        // The pickup address matches the one addBooking sent, which shows the order carried this
        // booking.
        assertEquals("Hlaing Market", ((TextView) activity.findViewById(R.id.tvPickupAddress)).getText().toString());
        return activity;
    }

    @Test
    public void orderAcceptedAssignsTheBooking() throws Exception {
        OrderMessageActivity order = receiveOrder(addBooking());
        order.findViewById(R.id.btnAccept).performClick();
        // Waits rather than asserting at once, since the activity finishes some time after the
        // click; index 0 is the booking this test added.
        waitFor(order::isFinishing);
        assertEquals(app.getCurrentDriver().getDriverGuid(), server.state().bookings.get(0).driverGuid);
    }

    @Test
    public void orderBusyOrUnansweredCloses() throws Exception {
        TmsBooking booking = addBooking();
        OrderMessageActivity busy = receiveOrder(booking);
        busy.findViewById(R.id.btnBusy).performClick();
        assertTrue(busy.isFinishing());

        Intent again = new Intent(app, OrderMessageActivity.class).putExtra("TmsBooking", booking);
        OrderMessageActivity unanswered = Robolectric.buildActivity(OrderMessageActivity.class, again).setup().get();
        // The second activity is built directly with the booking extra and left unanswered for 30
        // seconds. It closes itself, and neither activity gave the booking a driver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(unanswered.isFinishing());
        assertNull(server.state().bookings.get(0).driverGuid);
    }

    @Test
    public void tripStartIsAnnouncedToAdmins() throws Exception {
        startServiceAs(ADMIN, true);
        Driver other = api.getDriverByUserId(ORDER_DRIVER, 1).execute().body().getResultObject();
        api.updateTripStart(other.getDriverGuid(), EXCELLENT).execute();
        // Waits until the service creates a speech instance, which happens only after the trip
        // start reaches it.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine is a device service: here it reports ready when the test says so.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Trip start by driver!", shadowOf(tts).getLastSpokenText());
    }
}
