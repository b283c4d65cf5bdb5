/*
 * Drives MainActivity and JobService against the stub server, with GPS fixes injected through the
 * shadow LocationManager. Each test signs in and opens the screen through open, then starts a trip
 * with the start button; startTrip then builds JobService as the platform would. Fixes are fed
 * with times 2 s apart so none is dropped. Each tap and fix is followed by idle, which advances
 * the main looper 2 s so timers, broadcasts and fare roll-ups finish before the assertions. Fares
 * are checked against group1Fare or worked tier sums. @Before clears a static upload flag, and
 * @After stops JobService's static timers and trip, the service and the screen, since all of these
 * would otherwise reach the next test.
 */
package com.brarotec.taxidriver;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.JobService;
import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.core.Job;
import com.brarotec.kilometertaxi.remote.Trip;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import stubs.server.State;

/** The taximeter: MainActivity and JobService against the stub server, with fixes fed through LocationManager. */
public class MainActivityTest extends ServerTestBase {
    /**
     * A group of the stub data chosen by the first test from the group list, found by guid rather
     * than by position.
     */
    private static final UUID CITY = UUID.fromString("6a1e0000-0000-4000-8000-000000000002");
    /**
     * Every fix shares LON. TEN_METRES is a latitude step the tests count as about 0.01 km, as the
     * 0.01 km checks with 0.001 tolerance show.
     */
    private static final double LAT = 16.80, LON = 96.13, TEN_METRES = 0.00009;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ServiceController<JobService> service;
    private LocationManager locationManager;
    /**
     * Fake fix clock in ms; fix adds 2000 before each use, so successive fixes are 2 s apart and
     * each is newer than the last.
     */
    private long clock = 1_000_000;

    @Before
    public void grantLocation() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LAT, 5, 0));
        // JobService's statics outlive a test here: an upload left in flight would block the next test's.
        Field uploading = JobService.class.getDeclaredField("isUpdatingLocation");
        uploading.setAccessible(true);
        // A null target sets the static field.
        uploading.setBoolean(null, false);
    }

    /**
     * Timers and trip are stopped through JobService's static methods before the service is
     * destroyed and the screen closed.
     */
    @After
    public void stopMeter() {
        JobService.pauseTimer();
        JobService.stopPauseTimer();
        JobService.stopTrip();
        if (service != null) service.destroy();
        closeScreen();
    }

    /** Left open, a screen would go on taking the meter's broadcasts in later tests. */
    private void closeScreen() {
        // Walks the screen through pause, stop and destroy; the isDestroyed check leaves an
        // already destroyed screen alone.
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    /**
     * Closes any earlier screen first, since some tests call open twice. After setup and an idle,
     * the loop below drains the queue of started activities, so nav and later
     * getNextStartedActivity checks see only what the test itself starts.
     */
    private void open(String userId) throws Exception {
        closeScreen();
        signIn(userId);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /** START for a driver in one group; the service is then built as Android would start it. */
    private void startTrip() {
        tap(R.id.btnStartStop);
        waitFor(() -> job().isTripStarted());
        // The service is built once per test: finishSends starts a second trip on the same
        // instance, and stopMeter destroys whatever is kept here.
        if (service == null) service = Robolectric.buildService(JobService.class).create().startCommand(0, 1);
        idle();
    }

    private static void idle() {
        // Two seconds of looper time cover the 1800 ms fare roll-up and any timers due within that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(int id) {
        view(id).performClick();
        idle();
    }

    private int fare() {
        // The total view is read as a plain integer such as "1500", so the fare assertions compare
        // whole numbers.
        return Integer.parseInt(text(R.id.totalAmountTextView));
    }

    private Job job() {
        return app.getCurrentJob();
    }

    /**
     * A GPS fix at the given latitude and LON; the accuracy argument lets tests send a
     * too-inaccurate fix (50) next to the usual 5.
     */
    private Location fix(double lat, float accuracy, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(LON);
        l.setAccuracy(accuracy);
        l.setSpeed(speed);
        // Fixes closer than the request's fastest interval (1.5 s) are dropped.
        clock += 2000;
        l.setTime(clock);
        l.setElapsedRealtimeNanos(clock * 1_000_000L);
        return l;
    }

    private void feed(double lat, float accuracy, float speed) {
        // The simulated fix reaches the location listeners, and idling lets the service add the
        // distance and the screen show it before the caller asserts.
        shadowOf(locationManager).simulateLocation(fix(lat, accuracy, speed));
        idle();
    }

    private void feed(double... lats) {
        // Accurate (5) fixes with zero speed, one per latitude, in the given order.
        for (double lat : lats) feed(lat, 5, 0);
    }

    private static void clickRow(RecyclerView list, int position) {
        // The row must already have a view holder, so lists are clicked only after they have been
        // shown.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Takes the most recent dialog as an AlertDialog and presses its positive button, as a driver
     * confirming would.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Each call adds one of the sheet's first charge, which demandAddsCharges shows is Luggage at
     * 500, then dismisses the sheet.
     */
    private void addLuggage() {
        tap(R.id.btnDemand);
        clickRow(activity.extraChargePopupDialog.findViewById(R.id.recyclerView), 0);
        activity.extraChargePopupDialog.dismiss();
    }

    /** A trip of about 3.3 km, two waiting seconds and one luggage charge. */
    private void busyTrip() {
        startTrip();
        // LAT sets the reference, TEN_METRES adds about 0.01 km, and the jump to LAT + 0.03 adds
        // about 3.3 km.
        feed(LAT, LAT + TEN_METRES, LAT + 0.03);
        tap(R.id.btnWaitingStartStop);
        // Waiting runs until the job has counted at least 2 seconds and is then switched off.
        waitFor(() -> job().getTime() >= 2);
        tap(R.id.btnWaitingStartStop);
        addLuggage();
    }

    private RecyclerView tripCharges() {
        return (RecyclerView) view(R.id.recyclerViewExtraCharge);
    }

    private Menu menu() {
        return ((NavigationView) view(R.id.navigationView)).getMenu();
    }

    private String nav(int id) {
        menu().performIdentifierAction(id, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent() == null ? started.getAction() : started.getComponent().getClassName().replace("com.brarotec.taxidriver.", "");
    }

    /** Excellent's group-1 tiers: 0-2 km at 1000, 2-10 km at 500; start fare 1500. */
    private static long group1Fare(double km) {
        // Example: km = 3.3 gives 1500 + 2 × 1000 + 1.3 × 500 = 4150.
        return Math.round(1500 + Math.min(km, 2) * 1000 + Math.max(km - 2, 0) * 500);
    }

    @Test
    public void startChoosesTheGroupAndOpensWithItsAutoAddFare() throws Exception {
        open("user-aung");
        // This driver has several groups, so START opens the group chooser instead of starting.
        tap(R.id.btnStartStop);
        // The chooser rows follow app.getGroups(), so CITY's row is its index in that list.
        int city = app.getGroups().stream().map(g -> g.getGroupGuid()).collect(Collectors.toList()).indexOf(CITY);
        clickRow(activity.groupPopupDialog.findViewById(R.id.recyclerView), city);
        waitFor(() -> job().isTripStarted());

        assertEquals(CITY, app.getCurrentGroupGuid());
        assertEquals(CITY, job().getGroupGuid());
        assertEquals(CITY, server.state().driverByUserId("user-aung").tripGroupGuid);
        assertEquals("FINISH", text(R.id.btnStartStop));
        // The opening fare is CITY's own auto-add fare, 1000, not the 1500 seen for the other
        // driver's group.
        assertEquals(1000, fare());
        // START asked the platform to start JobService; the test then builds the service itself to
        // read the foreground notification it has after create.
        assertEquals(JobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service = Robolectric.buildService(JobService.class).create();
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
    }

    @Test
    public void startWaitsForAFirstFix() throws Exception {
        open("user-min");
        // No last known fix, so the start has to wait.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Clicked without idling, so the loop below can run the tasks the click leaves.
        view(R.id.btnStartStop).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());      // no fix yet: asked again a second later, not at once and for ever
        idle();
        assertFalse(job().isTripStarted());
        // Once a fix is known, the delayed retry run by the next idle starts the trip.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LAT, 5, 0));
        idle();
        waitFor(() -> job().isTripStarted());
    }

    @Test
    public void fixesAddKilometresByTheAccuracyAndJumpRules() throws Exception {
        open("user-min");                 // one group: no chooser
        startTrip();
        assertFalse(activity.groupPopupDialog.isShowing());
        assertEquals(app.getGroups().get(0).getGroupGuid(), job().getGroupGuid());
        assertEquals(1500, fare());
        feed(LAT, LAT + 0.01);            // a reference, then a 1.1 km jump before any distance: a new reference
        assertEquals(0, job().getTotalKm(), 0);
        feed(LAT + 0.01 + TEN_METRES);
        feed(LAT + 0.5, 50, 0);           // too inaccurate
        feed(LAT + 0.035 + TEN_METRES);   // after the first metres, a jump counts
        double km = job().getTotalKm();
        // The counted steps are TEN_METRES after the new reference, then 0.025 degrees from LAT +
        // 0.01 + TEN_METRES to LAT + 0.035 + TEN_METRES. Dividing by 111.195 puts km in those same
        // degrees.
        assertEquals(0.025 + TEN_METRES, km / 111.195, 0.00001);
        assertEquals(CommonHelper.getCurrencyFormatString(km), text(R.id.totalKiloTextView));
        assertEquals(group1Fare(km), fare());
    }

    @Test
    public void waitingPricesSecondsAndHoldsTheDistance() throws Exception {
        open("user-min");
        startTrip();
        feed(LAT);
        // Waiting is on while the second fix arrives, and that fix adds no distance.
        tap(R.id.btnWaitingStartStop);
        waitFor(() -> job().getTime() >= 2);
        feed(LAT + TEN_METRES);
        tap(R.id.btnWaitingStartStop);
        assertFalse(job().isTimerStarted());
        assertEquals(0, job().getTotalKm(), 0);
        assertEquals(CommonHelper.getTimerText(job().getTime()), text(R.id.totalTimeTextView));
        // At 60 a minute, a waiting second costs 1, so 2 seconds add 2 to the 1500 start fare.
        assertEquals(1500 + Math.round(job().getTime()), fare()); // 60 a minute
    }

    @Test
    public void pauseFreezesTheFareAndDisablesWaitingAndFinish() throws Exception {
        open("user-min");
        startTrip();
        feed(LAT);
        tap(R.id.btnPause);
        // While paused, neither waiting nor finish can be pressed.
        assertFalse(view(R.id.btnWaitingStartStop).isEnabled() || view(R.id.btnStartStop).isEnabled());
        waitFor(() -> job().getPauseTime() >= 1);
        assertEquals(CommonHelper.getTimerText(job().getPauseTime()), text(R.id.pauseTimeTextView));
        feed(LAT + TEN_METRES);
        // The fix during the pause leaves the fare at the 1500 start fare.
        assertEquals(1500, fare());

        tap(R.id.btnPause);
        assertTrue(view(R.id.btnWaitingStartStop).isEnabled() && view(R.id.btnStartStop).isEnabled());
        feed(LAT + 2 * TEN_METRES, LAT + 3 * TEN_METRES);  // the first fix after a pause is the new reference
        // LAT + 2 TEN_METRES is only a reference, so just the step to LAT + 3 TEN_METRES counts:
        // about 0.01 km.
        assertEquals(0.01, job().getTotalKm(), 0.001);
        assertEquals(group1Fare(job().getTotalKm()), fare());
    }

    @Test
    public void demandAddsChargesAndATapOnTheTripListTakesOneOff() throws Exception {
        open("user-min");
        // Before a trip, the demand button shows some other dialog, not the extra-charge sheet.
        tap(R.id.btnDemand);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.extraChargePopupDialog.isShowing());

        startTrip();
        tap(R.id.btnDemand);
        RecyclerView sheet = activity.extraChargePopupDialog.findViewById(R.id.recyclerView);
        assertEquals(2, sheet.getAdapter().getItemCount());   // Luggage 500, Toll gate 1000; not the auto-add start fare
        // Two clicks on the first row give one on-trip charge of quantity 2: 1500 + 2 × 500 =
        // 2500.
        clickRow(sheet, 0);
        clickRow(sheet, 0);
        activity.extraChargePopupDialog.dismiss();
        idle();
        assertEquals(2500, fare());
        RecyclerView onTrip = tripCharges();
        TextView quantity = onTrip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvQuantity);
        assertEquals("2", quantity.getText().toString());

        // A tap on the on-trip row takes one off, giving 2000, and the server records one pending
        // edit-history entry for this trip.
        clickRow(onTrip, 0);
        waitFor(() -> app.getCurrentExtraCharges().get(0).getQuantity() == 1);
        assertEquals(2000, fare());
        assertEquals(1, server.state().pendingEditHistories.get(job().getTripGuid()).size());
    }

    @Test
    public void groupIconsSwitchTheTariffColourAndFare() throws Exception {
        open("user-min");
        startTrip();
        // About 0.055 degrees in all, so the distance passes the 5 km boundary used in the fare
        // after the ivOT tap.
        feed(LAT, LAT + TEN_METRES, LAT + 0.055);
        double km = job().getTotalKm();
        tap(R.id.ivOT);
        assertEquals(2, (int) app.getCurrentGroupId());
        assertEquals(activity.getColor(com.kilometertaxi.service.R.color.blue), ((TextView) view(R.id.totalAmountTextView)).getCurrentTextColor());
        // For example, km = 6.1 gives 1500 + 5 × 800 + 1.1 × 600 = 6160.
        assertEquals(Math.round(1500 + 5 * 800 + (km - 5) * 600), fare());
        tap(R.id.ivH);
        // One price per km over the whole distance: for km = 6.1, 1500 + 6.1 × 300 = 3330.
        assertEquals(Math.round(1500 + km * 300), fare());
        tap(R.id.ivDT);
        assertEquals(group1Fare(km), fare());
    }

    @Test
    public void finishSendsTheTripAsShownOrRestoresItWhenRefused() throws Exception {
        open("user-min");
        busyTrip();
        int shown = fare();
        double km = job().getTotalKm(), time = job().getTime();

        // Finish asks for confirmation; the trip is sent only after confirm.
        tap(R.id.btnStartStop);
        confirm();
        waitFor(() -> !job().isTripStarted());
        State.Trip trip = server.trips().get(0);
        // The sent trip must match what was shown. It must have the same km and the waiting
        // minutes by CommonHelper.getMinute, plus four charge lines in this order. The distance
        // line is the group-1 fare less the 1500 start fare, and the waiting line equals the
        // seconds at 1 each. The total equals the shown fare, and the lines sum to it within
        // rounding.
        assertEquals(km, trip.totalKm, 1e-9);
        assertEquals(CommonHelper.getMinute(time), trip.waitingMinute);
        assertEquals("[Start fare, Travel Distance, Waiting Cost, Luggage]",
                trip.tripChargesDetails.stream().map(l -> l.name).collect(Collectors.toList()).toString());
        assertEquals(group1Fare(km) - 1500, trip.tripChargesDetails.get(1).amount, 0.5);
        assertEquals(time, trip.tripChargesDetails.get(2).amount, 0.001);
        assertEquals(shown, trip.totalAmount, 0);
        assertEquals(shown, trip.tripChargesDetails.stream().mapToDouble(l -> l.amount).sum(), 0.5);

        // The finished trip opens TripDetailActivity with the same trip as the Trip parcel, and
        // the screen goes back to START with a zero total.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TripDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(trip.tripGuid, ((Trip) detail.getExtras().getParcelable("Trip")).getTripGuid());
        assertEquals("START", text(R.id.btnStartStop));
        assertEquals("0", text(R.id.totalAmountTextView));
        double wallet = server.state().driverByUserId("user-min").walletAmount;
        // The app's driver is refreshed to the server's wallet after the trip.
        waitFor(() -> app.getCurrentDriver().getWalletAmount() == wallet);
        assertTrue(wallet < 10000);

        startTrip();
        addLuggage();
        // Removing the driver from the server data makes the next finish be refused.
        server.state().drivers.remove(server.state().driverByUserId("user-min"));
        tap(R.id.btnStartStop);
        Dialog asked = ShadowDialog.getLatestDialog();
        confirm();
        // The refusal is a new AlertDialog that follows the confirm dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog() instanceof AlertDialog); // refused
        // On refusal nothing new is stored, and the trip stays on screen with its luggage charge.
        assertEquals(1, server.trips().size());
        assertEquals("FINISH", text(R.id.btnStartStop));
        assertEquals(1, tripCharges().getAdapter().getItemCount());
        feed(LAT, LAT + TEN_METRES);      // the service measures the restored trip
        // Fixes after the refusal still add distance: LAT is the reference and the step adds about
        // 0.01 km, so the fare is the group-1 fare plus the 500 luggage.
        assertEquals(Math.round(group1Fare(job().getTotalKm()) + 500), fare());
        assertEquals(0.01, job().getTotalKm(), 0.001);
    }

    @Test
    public void finishWhileTheFareRollsUpSendsTheFare() throws Exception {
        open("user-min");
        startTrip();
        feed(LAT, LAT + TEN_METRES);
        // The fix is handed on only until the screen has it, so its 1800 ms roll-up has only begun.
        AtomicBoolean delivered = new AtomicBoolean();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                delivered.set(true);
            }
        }, new IntentFilter("GPSLocationUpdates"));
        // The 0.03-degree jump is delivered while the loop below runs single tasks. The loop stops
        // once the receiver has the broadcast, before an idle could finish the roll-up.
        shadowOf(locationManager).simulateLocation(fix(LAT + 0.03, 5, 0));
        while (!delivered.get()) shadowOf(Looper.getMainLooper()).runOneTask();
        double km = job().getTotalKm();
        // Finish is pressed while the shown fare is still rolling; the server must still get the
        // whole fare for the measured km.
        view(R.id.btnStartStop).performClick();
        confirm();
        waitFor(() -> !server.trips().isEmpty());
        assertEquals(group1Fare(km), server.trips().get(0).totalAmount, 0);
    }

    @Test
    public void aNewScreenContinuesTheStoredTrip() throws Exception {
        open("user-min");
        busyTrip();
        // What the first screen showed, kept to compare with the new one.
        String km = text(R.id.totalKiloTextView), clock = text(R.id.totalTimeTextView);
        int shown = fare();
        double totalKm = job().getTotalKm();
        // Destroys the screen only; the service and the stored job go on.
        closeScreen();

        // A new screen built without open, so no new sign-in happens.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        assertEquals("FINISH", text(R.id.btnStartStop));
        assertEquals(km, text(R.id.totalKiloTextView));
        assertEquals(clock, text(R.id.totalTimeTextView));
        assertEquals(shown, fare());
        assertEquals(1, tripCharges().getAdapter().getItemCount());
        // Both fixes reach the still-running service; only about 0.01 km is added to the total
        // kept from before.
        feed(LAT + 0.03, LAT + 0.03 + TEN_METRES);  // the service goes on: a new reference, then more metres
        assertEquals(totalKm + 0.01, job().getTotalKm(), 0.001);
    }

    @Test
    public void walletBannerAndHeaderFollowTheWalletThroughRestore() throws Exception {
        open("user-zaw");                  // wallet 500, minimum 1000, notify 3000
        View banner = view(R.id.cardViewWalletStatus), status = view(R.id.layoutWalletStatus);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Below the minimum, the status background is red and the banner shows the amount.
        assertEquals(activity.getColor(com.kilometertaxi.service.R.color.red), ((ColorDrawable) status.getBackground()).getColor());
        assertTrue(text(R.id.tvWalletStatus).endsWith(" 500"));
        assertEquals("09420000001", text(R.id.tvWalletInfo));
        View header = ((NavigationView) view(R.id.navigationView)).getHeaderView(0);
        assertEquals("Zaw Zaw", ((TextView) header.findViewById(R.id.tvFullName)).getText().toString());
        assertEquals("KTS-104", ((TextView) header.findViewById(R.id.tvDriverId)).getText().toString());
        waitFor(() -> ((ImageView) header.findViewById(R.id.ivUserImage)).getDrawable() != null);

        // The server's wallet is raised and the local distance tiers are emptied, so the Restore
        // item is seen to reload both.
        server.state().driverByUserId("user-zaw").walletAmount = 2000;
        app.setDistanceCharges(new ArrayList<>());
        nav(R.id.nav_Restore);
        TextView point = header.findViewById(R.id.tvHeaderPoint);
        waitFor(() -> point.getText().toString().equals("2,000.00"));
        assertEquals(8, app.getDistanceCharges().size());
        // At 2000, above the 1000 minimum but below the 3000 notify line, the status takes the
        // primary colour.
        assertEquals(activity.getColor(R.color.primary), ((ColorDrawable) status.getBackground()).getColor());

        server.state().driverByUserId("user-zaw").walletAmount = 6000;
        nav(R.id.nav_Restore);
        waitFor(() -> point.getText().toString().equals("6,000.00"));
        // At 6000, above the notify line, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void drawerShowsItemsByRoleAndOpensTheirScreens() throws Exception {
        open("user-min");
        // This driver's role hides the four admin items; the second driver signed in below has
        // them.
        for (int id : new int[]{R.id.nav_Member, R.id.nav_Admin, R.id.nav_Topup_Summary, R.id.nav_Member_Location}) {
            assertFalse(menu().findItem(id).isVisible());
        }
        open("user-aung");
        assertTrue(menu().findItem(R.id.nav_Member).isVisible() && menu().findItem(R.id.nav_Admin).isVisible());
        // nav strips the package from started class names and returns the action for intents
        // without a component.
        assertEquals("PriceListActivity", nav(R.id.nav_price));
        assertEquals("FuelPriceActivity", nav(R.id.nav_fuel_price));
        assertEquals("ShareMapActivity", nav(R.id.nav_Member_Location));
        assertEquals("ManageCarActivity", nav(R.id.nav_Member));
        assertEquals("GroupAdminActivity", nav(R.id.nav_Admin));
        assertEquals("TripViewListActivity", nav(R.id.nav_History));
        assertEquals("WalletHistoryActivity", nav(R.id.nav_Wallet_History));
        assertEquals("DailyWalletSummaryActivity", nav(R.id.nav_Topup_Summary));
        // The battery item starts a settings action rather than a screen.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nav(R.id.nav_battery));
    }

    @Test
    public void backAsksAndIsRefusedDuringATripLikeHistory() throws Exception {
        open("user-min");
        // With no trip, back asks first; confirming finishes the screen and stops JobService.
        activity.onBackPressed();
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(JobService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        open("user-min");
        startTrip();
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        // During a trip, back does nothing and the history item opens nothing.
        assertEquals(null, nav(R.id.nav_History));
    }

    @Test
    public void theMapCarFollowsFixesAndTheToggleRestarts() throws Exception {
        open("user-min");
        startTrip();
        // Speed 3 m/s is 10.8 km/h.
        feed(16.85, 5, 3);                // 10.8 km/h
        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map's marker moves to the fed latitude.
        assertEquals(16.85, map.getMap().getMarkers().get(0).getPosition().latitude, 1e-9);

        // After confirm, turning the map off stores the setting, finishes this screen and starts
        // MainActivity again.
        tap(R.id.btnMap);
        confirm();
        assertFalse(app.isUseMap());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceUploadsThePositionAndFloatsTheFare() throws Exception {
        // Overlay permission lets the service draw its floating widget.
        ShadowSettings.setCanDrawOverlays(true);
        open("user-min");
        startTrip();
        feed(16.9);
        // The service uploads the position; the stub server keeps the latitude as the string
        // "16.9".
        waitFor(() -> "16.9".equals(server.state().driverByUserId("user-min").latitude));

        // With the screen paused, the widget is shown.
        controller.pause();
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        service.startCommand(0, 2);       // a second start keeps the one overlay
        // The widget is found among all window views by its ivLogo view.
        List<View> overlays = windows.getViews().stream().filter(v -> v.findViewById(R.id.ivLogo) != null).collect(Collectors.toList());
        assertEquals(1, overlays.size());
        View widget = overlays.get(0);
        assertEquals(View.VISIBLE, widget.getVisibility());
        feed(16.9 + TEN_METRES);
        assertEquals(String.valueOf(group1Fare(job().getTotalKm())), ((TextView) widget.findViewById(R.id.totalAmountTextView)).getText().toString());
        // Tapping the widget's logo brings MainActivity back.
        widget.findViewById(R.id.ivLogo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Destroying the service removes the widget from the window manager.
        service.destroy();
        service = null;
        assertFalse(windows.getViews().contains(widget));
    }
}
