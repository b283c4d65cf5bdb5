/*
 * Exercises the shared driver map under Robolectric against the stub server, mostly signed in as
 * user-aung. It covers car markers and their smooth move to a polled new position, turning
 * location sharing off and on, and the driver card with its call action. It also covers tapping an
 * on-trip driver before group icons load, choosing a township or having none to choose, and adding
 * a location from the last known position. open() waits for both driver markers and the location
 * list, and markers are found through the Driver stored as each marker's tag. Time on the paused
 * main looper is advanced with idleFor, while background answers are awaited with waitFor and
 * short real sleeps.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.JobService;
import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.core.DownloadImage;
import com.brarotec.kilometertaxi.databinding.PopLocationRequestBinding;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.taxidriver.databinding.ActivityAddLocationBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import stubs.server.State;

public class ShareMapActivityTest extends ServerTestBase {

    private ShareMapActivity open() throws Exception {
        signIn("user-aung");
        ShareMapActivity activity = Robolectric.buildActivity(ShareMapActivity.class).setup().get();
        // Waiting for both the two markers and a non-null locations field lets every test use
        // either one right away.
        waitFor(() -> map(activity).getMarkers().size() == 2 && activity.locations != null);
        return activity;
    }

    private static GoogleMap map(ShareMapActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /**
     * The match is by the user id of the Driver in each marker's tag. Optional.get throws
     * NoSuchElementException when nothing matches, which fails the test.
     */
    private static Marker marker(ShareMapActivity activity, String userId) {
        return map(activity).getMarkers().stream().filter(m -> userId.equals(((Driver) m.getTag()).getUserId())).findFirst().get();
    }

    /**
     * This moves the main looper's clock forward by the given time, running every task scheduled
     * to fall due within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void driversAreCarMarkersAndAMovingOneFollows() throws Exception {
        ShareMapActivity activity = open();
        Marker min = marker(activity, "user-min");
        assertEquals(new LatLng(16.8530, 96.1190), marker(activity, "user-aung").getPosition());
        assertEquals(new LatLng(16.8030, 96.1330), min.getPosition());
        // An online driver gets the blue car icon; after going offline below, Min's turns yellow.
        assertEquals(R.drawable.blue_car, min.getIcon().getResourceId());

        Driver minDriver = (Driver) min.getTag();
        ApiService api = app.getApiService();
        // The new position and the offline status are written straight to the server through the
        // API, not through the activity, so the map can only learn of them by polling.
        api.updateLocation("user-min", "16.8130", "96.1430", "45").execute();
        api.updateDriverStatus(minDriver.getDriverGuid(), false).execute();
        // Ten seconds of looper time lets scheduled work run. The marker's tag is then polled
        // until its Driver reports offline.
        idleFor(10000);
        waitFor(() -> !((Driver) min.getTag()).isOnline());
        Thread.sleep(300); // a second poll's answer, if any, would arrive and snap the marker
        // Running the main looper here applies whatever arrived during the sleep before the icon
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.yellow_car, min.getIcon().getResourceId());
        // After 1500 ms, the marker sits strictly between the old latitude 16.8030 and the new
        // 16.8130. After another 1600 ms, 3100 ms in all, it has reached the new position with the
        // rotation 45 sent in the update.
        idleFor(1500);
        assertTrue(min.getPosition().latitude > 16.8030 && min.getPosition().latitude < 16.8130);
        idleFor(1600);
        assertEquals(new LatLng(16.8130, 96.1430), min.getPosition());
        assertEquals(45f, min.getRotation(), 0);
        // The move reuses Min's existing marker; no marker is added.
        assertEquals(2, map(activity).getMarkers().size());
    }

    @Test
    public void sharingTurnsOffAndOn() throws Exception {
        ShareMapActivity activity = open();
        ShadowApplication shadowApp = shadowOf(app);
        // Opening the screen starts JobService.
        assertEquals(JobService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        ExtendedFloatingActionButton fab = activity.findViewById(R.id.fabOpenClose);
        State.Driver aung = server.state().drivers.stream().filter(d -> "user-aung".equals(d.userId)).findFirst().get();

        // The first click turns sharing off. The button's tag becomes TRUE when done, and the
        // server record and app's current driver both lose allowLocation. The action bar shows and
        // JobService is stopped.
        fab.performClick();
        waitFor(() -> Boolean.TRUE.equals(fab.getTag()));
        assertFalse(aung.allowLocation);
        assertFalse(app.getCurrentDriver().isAllowLocation());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(JobService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        // No polling while sharing is off.
        app.getApiService().updateLocation("user-min", "16.8130", "96.1430", "45").execute();
        // Ten seconds of looper time plus a sleep for any late answer still leaves Min's tag at
        // latitude 16.8030, although the server now has 16.8130.
        idleFor(10000);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16.8030, ((Driver) marker(activity, "user-min").getTag()).getLatLng().latitude, 0);

        // A second click turns sharing back on. The tag becomes FALSE, allowLocation is true, the
        // action bar hides and JobService starts again. Polling resumes, so Min's latitude
        // eventually reads 16.8130.
        fab.performClick();
        waitFor(() -> Boolean.FALSE.equals(fab.getTag()));
        assertTrue(aung.allowLocation);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(JobService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        waitFor(() -> ((Driver) marker(activity, "user-min").getTag()).getLatLng().latitude == 16.8130);
    }

    @Test
    public void markerTapShowsTheDriverCardAndCalls() throws Exception {
        ShareMapActivity activity = open();
        View card = activity.findViewById(R.id.cardViewDriverDetail);
        // performMarkerClick returns true, showing that the tap was consumed by the activity's
        // listener.
        assertTrue(map(activity).performMarkerClick(marker(activity, "user-min")));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("KTS-103", text(activity, R.id.tvDriverId));
        assertEquals("Min Min", text(activity, R.id.tvDriverName));
        // The plate number and the township are shown joined with no separator.
        assertEquals("3C-3003Sanchaung", text(activity, R.id.tvPlateNo));
        assertEquals("Belta(CNG)", text(activity, R.id.tvCarType));
        assertEquals("09420000003", text(activity, R.id.tvPhoneNo));

        // CALL_PHONE is granted first so the click sends an ACTION_CALL intent; idling the looper
        // lets that intent be started before it is read.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.tvCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09420000003", call.getDataString());

        // A tap on the map away from any marker hides the card again.
        map(activity).performMapClick(new LatLng(16.8, 96.1));
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void anOnTripDriverCanBeTappedBeforeTheGroupIconsArrive() throws Exception {
        // Both download threads are kept busy, so the groups' icons never come in.
        CountDownLatch downloads = new CountDownLatch(1);
        // The static executor is read by reflection, and two tasks that block until the latch
        // opens are queued on it. While they hold its threads, the icon downloads submitted later
        // do not run.
        Executor executor = ReflectionHelpers.getStaticField(DownloadImage.class, "EXECUTOR");
        for (int i = 0; i < 2; i++) {
            executor.execute(() -> {
                try {
                    downloads.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        // The finally block opens the latch, so the blocked tasks end even when an assertion
        // fails.
        try {
            State.Driver min = server.state().driverByUserId("user-min");
            // Min is put on a trip in the given group before the screen opens, so the first load
            // already sees it.
            min.onTrip = true;
            min.tripGroupGuid = UUID.fromString("6a1e0000-0000-4000-8000-000000000001");
            ShareMapActivity activity = open();
            assertTrue(map(activity).performMarkerClick(marker(activity, "user-min")));
            // The status icon is shown even though the group icons never arrived.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ivStatus).getVisibility());
        } finally {
            downloads.countDown();
        }
    }

    @Test
    public void townshipWaitsForTheLocationList() throws Exception {
        signIn("user-aung");
        server.state().locations = null;  // the server fails the location list
        ShareMapActivity activity = Robolectric.buildActivity(ShareMapActivity.class).setup().get();
        // Unlike open(), this waits only for the markers, since the location list request fails
        // and locations is not awaited.
        waitFor(() -> map(activity).getMarkers().size() == 2);
        Thread.sleep(300);                // the list's failure, asked for first, has come back
        // The always-true condition makes waitFor return at once. It is used to let answers that
        // arrived during the sleep be handled before the click.
        waitFor(() -> true);
        activity.findViewById(R.id.btnTownship).performClick();
        // With no location list, the township popup is never created and the activity stays open.
        assertNull(activity.tmsLocationPopupDialog);
        assertFalse(activity.isFinishing());
    }

    private static String text(ShareMapActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenTownshipMovesTheCamera() throws Exception {
        ShareMapActivity activity = open();
        activity.findViewById(R.id.btnTownship).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The popup's list is measured and laid out at 900 by 900 by hand so it creates child
        // views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
        View bahan = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Bahan".equals(((TextView) list.getChildAt(i).findViewById(R.id.tvLocationName)).getText().toString()))
                bahan = list.getChildAt(i);
        }
        bahan.performClick();
        // Choosing Bahan moves the camera to its coordinates at zoom 16 and closes the popup.
        assertEquals(new LatLng(16.8120, 96.1560), map(activity).getCameraPosition().target);
        assertEquals(16f, map(activity).getCameraPosition().zoom, 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locationIsAddedAtTheDriversPositionAndNeedsAName() throws Exception {
        ShareMapActivity activity = open();
        activity.findViewById(R.id.btnAdd).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLocationActivity.class.getName(), intent.getComponent().getClassName());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.8200);
        here.setLongitude(96.1290);
        // The last known GPS position is set before AddLocationActivity is built, so it is there
        // when saving reads it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AddLocationActivity add = Robolectric.buildActivity(AddLocationActivity.class, intent).setup().get();
        ActivityAddLocationBinding binding = add.binding;

        // Saving without a name sets an error on the name field and adds nothing: the server still
        // holds its 3 locations.
        binding.btnSave.performClick();
        assertNotNull(binding.textLocationName.getError());
        assertEquals(3, server.state().locations.size());

        // With a name but no location permission, saving shows an explanation popup instead. Its
        // content view is bound with the generated binding to read its title and detail.
        binding.etLocationName.setText("Kamayut");
        binding.btnSave.performClick();
        PopLocationRequestBinding request = PopLocationRequestBinding.bind(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Location needed", request.textViewTitle.getText().toString());
        assertTrue(request.textViewDetail.getText().toString().contains("distance"));
        // After the popup is dismissed and fine location granted, saving succeeds and the activity
        // finishes. The stored location has the coordinates set on the location manager.
        request.btnThank.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        binding.btnSave.performClick();
        waitFor(add::isFinishing);
        assertNull(binding.textLocationName.getError());
        State.Location added = server.state().locations.stream().filter(l -> "Kamayut".equals(l.name)).findFirst().get();
        assertEquals(16.8200, added.latitude, 0);
        assertEquals(96.1290, added.longitude, 0);
    }
}
