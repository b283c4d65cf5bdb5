/*
 * Seeds the stub server with trips through the API, then checks the trip history screen, its row
 * buttons and long-press menu, the trip detail screen, and receipts sent to a Bluetooth printer.
 * addTrip always builds the same trip, so counts and totals in the tests are multiples of its
 * figures. openHistory signs in and waits until the list holds the expected rows with no page
 * loading. row lays out the RecyclerView by hand before asking for a view holder. The printer
 * helpers bond a fake device and read back the bytes written to its socket.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.TripChargesDetail;
import com.brarotec.kilometertaxi.remote.TripDetail;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.datepicker.DateSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.UUID;

/**
 * Trip history, its row actions, the trip detail and the printed receipt, against the stub server.
 */
public class TripsTest extends ServerTestBase {

    /**
     * Group and driver guids passed to addTrip; the history tests sign in as the user matching the
     * driver.
     */
    static final UUID EXCELLENT = UUID.fromString("6a1e0000-0000-4000-8000-000000000001");
    static final UUID CITY_TAXI = UUID.fromString("6a1e0000-0000-4000-8000-000000000002");
    static final UUID AUNG = UUID.fromString("d0000000-0000-4000-8000-000000000001");
    static final UUID KYAW = UUID.fromString("d0000000-0000-4000-8000-000000000002");
    static final UUID MIN = UUID.fromString("d0000000-0000-4000-8000-000000000003");

    /** A finished 25-minute trip from today's midnight, 4.5 km, 3 waiting minutes, with two charge lines. */
    Trip addTrip(UUID driver, UUID group, UUID tripGuid) throws Exception {
        // Clearing hour through millisecond gives today's local midnight; the end is 25 times
        // 60000 ms later.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Date end = new Date(start.getTimeInMillis() + 25 * 60000);
        // The trip has 4.5 km, 3 waiting minutes and an amount of 4500. It also has three route
        // points and two charge lines: Luggage at 700 and Start fare at 1500.
        Trip trip = new Trip(0, tripGuid, driver, group.toString(), "", "", start.getTime(), end, 4.5, 3, 4500, false,
                new ArrayList<>(Arrays.asList(new TripDetail(0, "16.80", "96.10", false, false, 20, "0", 1),
                        new TripDetail(0, "16.81", "96.11", true, false, 0, "0", 2),
                        new TripDetail(0, "16.82", "96.12", false, false, 20, "0", 3))),
                new ArrayList<>(Arrays.asList(new TripChargesDetail(null, 0, "Luggage", 1, 700, 2, 50),
                        new TripChargesDetail(null, 0, "Start fare", 1, 1500, 1, 0))),
                "", "", "", 0, null, 0);
        // The trip returned by the server is used by callers, for example for its id.
        Trip saved = app.getApiService().addTripKts(trip).execute().body().getResultObject();
        assertNotNull(saved);
        return saved;
    }

    TripViewListActivity openHistory(String userId, int rows) throws Exception {
        signIn(userId);
        TripViewListActivity activity = Robolectric.buildActivity(TripViewListActivity.class).setup().get();
        // Both the row count and the loading flag are checked, so a page still arriving isn't
        // mistaken for the final list.
        waitFor(() -> activity.tripLists.size() == rows && !activity.isLoading);
        return activity;
    }

    static View row(TripViewListActivity activity, int position) {
        RecyclerView recyclerView = activity.recyclerView;
        // Giving the list a size lets it bind view holders; before any layout,
        // findViewHolderForAdapterPosition finds none.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static SearchView searchView(TripViewListActivity activity) {
        // The options menu is inflated into a standalone MenuBuilder so the search item's action
        // view can be reached directly.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return (SearchView) menu.findItem(R.id.action_search).getActionView();
    }

    /** Long-presses the row and picks the context menu's item at index. */
    static void contextItem(TripViewListActivity activity, int position, int index) {
        row(activity, position).performLongClick();
        // clickOnItem picks the item at the given index of the latest list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** A bonded, enabled Bluetooth printer; returns the socket the print writes to. */
    BluetoothSocket bondPrinter() throws Exception {
        // Connect and scan permissions, an enabled adapter and one bonded device named Printer are
        // set before printing.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
        return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** Idles the main looper until printing starts, then reads what reaches the printer until it disconnects. */
    static String printed(BluetoothSocket socket) throws Exception {
        // Data available on the sink marks the start of printing. readAllBytes then blocks until
        // the stream ends, which is why the printing tests carry a 60 second timeout.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        waitFor(() -> {
            try {
                return sink.available() > 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // windows-1252 maps every byte to one character, so the receipt text can be searched.
        return new String(sink.readAllBytes(), Charset.forName("windows-1252"));
    }

    @Test
    public void historyShowsTheSummaryThenPages() throws Exception {
        // Eleven of Aung's trips plus one of Min's give 12 trips. The summary counts 12 and shows
        // 54,000.00 income, 12 times 4500, while the first page holds 10 rows.
        for (int i = 0; i < 11; i++) {
            addTrip(AUNG, EXCELLENT, null);
        }
        addTrip(MIN, EXCELLENT, null);
        TripViewListActivity activity = openHistory("user-aung", 10);
        assertEquals("12", activity.tvTotalTrip.getText().toString());
        assertEquals("54,000.00", activity.tvTotalIncome.getText().toString());

        RecyclerView recyclerView = activity.recyclerView;
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 600);
        // A page that reaches no server can be asked again by scrolling.
        app.setApiBaseUrl(deadUrl());
        // Scrolling to the end with a dead base URL makes the next page fail; the wait ends when
        // loading clears.
        recyclerView.scrollBy(0, 100000);
        waitFor(() -> !activity.isLoading);
        // After the real URL is restored, a small scroll up and back to the end asks for the page
        // again. All 12 trips then arrive and no further page remains.
        app.setApiBaseUrl(server.baseUrl());
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 600);
        recyclerView.scrollBy(0, -100);
        recyclerView.scrollBy(0, 100000);
        waitFor(() -> activity.tripLists.size() == 12 && !activity.isLoading);
        assertFalse(activity.hasNextPage);
    }

    @Test
    public void historyFiltersBySearchGroupAndDates() throws Exception {
        addTrip(AUNG, EXCELLENT, null);
        addTrip(AUNG, CITY_TAXI, null);
        addTrip(MIN, EXCELLENT, null);
        TripViewListActivity activity = openHistory("user-aung", 3);

        SearchView searchView = searchView(activity);
        // Submitting KTS-103 narrows the list to Min's one trip. Clearing the query without
        // submitting still reloads all 3.
        searchView.setQuery("KTS-103", true);
        waitFor(() -> activity.tripLists.size() == 1 && !activity.isLoading);
        assertEquals("KTS-103", activity.tripLists.get(0).getDriverId());
        searchView.setQuery("", false);
        waitFor(() -> activity.tripLists.size() == 3 && !activity.isLoading);

        // An admin's strip holds every group (127), by name, and stays in sight.
        waitFor(() -> activity.layoutGroup.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
        // The first icon in the strip selects City Taxi, leaving one trip. Its group is read as
        // the groupGuid field of its JSON form.
        activity.layoutGroup.getChildAt(0).findViewById(R.id.ivGroupImage).performClick();
        waitFor(() -> activity.tripLists.size() == 1 && !activity.isLoading);
        assertEquals("1", activity.tvTotalTrip.getText().toString());
        assertEquals(CITY_TAXI.toString(), App.GSON.toJsonTree(activity.tripLists.get(0)).getAsJsonObject().get("groupGuid").getAsString());

        // A range of last year's January has no trips.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Selecting the filter item opens the date range picker; its view is awaited before use.
        activity.onOptionsItemSelected(menu.findItem(R.id.filter));
        waitFor(() -> activity.materialDatePicker.getView() != null);
        Calendar from = Calendar.getInstance();
        from.set(from.get(Calendar.YEAR) - 1, Calendar.JANUARY, 10, 12, 0);
        // The picker's private dateSelector is set by reflection to a range from January 10 of
        // last year at 12:00, 5 times 86400000 ms long, and then confirmed.
        DateSelector<Pair<Long, Long>> selector = ReflectionHelpers.getField(activity.materialDatePicker, "dateSelector");
        selector.setSelection(Pair.create(from.getTimeInMillis(), from.getTimeInMillis() + 5 * 86400000L));
        activity.materialDatePicker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        waitFor(() -> "0".equals(activity.tvTotalTrip.getText().toString()) && !activity.isLoading);
        assertEquals(0, activity.tripLists.size());
    }

    @Test
    public void mapButtonOpensTheDetailAfterTheRewardedAd() throws Exception {
        Trip trip = addTrip(KYAW, CITY_TAXI, null);
        TripViewListActivity activity = openHistory("user-kyaw", 1);
        row(activity, 0).findViewById(R.id.btnMap).performClick();
        // The detail opens only after the rewarded ad step, so the intent is awaited rather than
        // read at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripDetailActivity.class.getName(), intent.getComponent().getClassName());
        Trip shown = intent.getExtras().getParcelable("Trip");
        assertEquals(trip.getTripGuid(), shown.getTripGuid());
    }

    @Test(timeout = 60000)
    public void printButtonPrintsTheReceipt() throws Exception {
        addTrip(AUNG, EXCELLENT, null);
        TripViewListActivity activity = openHistory("user-aung", 1);
        BluetoothSocket socket = bondPrinter();
        row(activity, 0).findViewById(R.id.btnPrint).performClick();
        String receipt = printed(socket);
        // Amounts on the receipt are printed with grouping: 700, 1,500 and the total 4,500.
        assertTrue(receipt, receipt.contains("Luggage") && receipt.contains("700"));
        assertTrue(receipt, receipt.contains("Start fare") && receipt.contains("1,500"));
        assertTrue(receipt, receipt.contains("Total") && receipt.contains("4,500"));
    }

    @Test
    public void referDriverIsSetOnceAndCommissionGroupChanges() throws Exception {
        Trip trip = addTrip(AUNG, CITY_TAXI, null);
        TripViewListActivity activity = openHistory("user-aung", 1);

        // Menu item 0 sets the refer driver. Searching KTS-103 fills in Min Min, and saving stores
        // Min's guid on the server's trip.
        contextItem(activity, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etDriverId)).setText("KTS-103");
        dialog.findViewById(R.id.ivSearch).performClick();
        TextView tvName = dialog.findViewById(R.id.tvName);
        waitFor(() -> "Min Min".equals(tvName.getText().toString()));
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !dialog.isShowing() && activity.tripLists.size() == 1 && !activity.isLoading);
        assertEquals(MIN, server.state().trip(trip.getId()).referDriverGuid);

        // A second refer driver is refused before any request.
        contextItem(activity, 0, 0);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The second attempt is refused with a message before any request is made.
        assertEquals("Already add refer driver!", message.getText().toString());

        // The commission group popup offers the admin's groups (Excellent).
        contextItem(activity, 0, 1);
        Dialog groups = ShadowDialog.getLatestDialog();
        RecyclerView recyclerView = groups.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        // The popup offers exactly one group.
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        recyclerView.getChildAt(0).performClick();
        waitFor(() -> !groups.isShowing() && activity.tripLists.size() == 1 && !activity.isLoading);
        // Picking it renames the server's trip group to Excellent.
        assertEquals("Excellent", server.state().trip(trip.getId()).groupName);
    }

    @Test(timeout = 60000)
    public void detailShowsTheTripRouteQrEditHistoryAndPrints() throws Exception {
        signIn("user-aung");
        ApiService api = app.getApiService();
        UUID tripGuid = UUID.randomUUID();
        // An edit-history entry for a removed Toll gate charge of 1000 is stored under a fresh
        // trip guid. The trip is then added with that guid, so the detail screen finds the
        // history.
        ExtraCharge removed = App.GSON.fromJson("{\"extraChargeGuid\":\"ec000000-0000-4000-8000-000000000003\",\"tripGuid\":\""
                + tripGuid + "\",\"name\":\"Toll gate\",\"price\":1000.0}", ExtraCharge.class);
        assertTrue(api.addExtraChargeEditHistory(removed).execute().body().isSuccess());
        int id = addTrip(AUNG, EXCELLENT, tripGuid).getId();
        // The trip is fetched back by id so the detail shows the server's version of it.
        Trip trip = api.getTripById(id).execute().body().getResultObject();

        Intent intent = new Intent(app, TripDetailActivity.class).putExtra("Trip", trip);
        TripDetailActivity activity = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
        assertEquals("E-01", activity.driverIdTextView.getText().toString());
        // With empty addresses, the first and last route points are shown as numbers, so "16.80"
        // reads 16.8.
        assertEquals("16.8, 96.1", activity.startAddressTextView.getText().toString());
        assertEquals("16.82, 96.12", activity.endAddressTextView.getText().toString());
        // 25 minutes show as 00:25, 3 waiting minutes as 00:03 and 4.5 km as 4.50.
        assertEquals("00:25", activity.travelTimeTextView.getText().toString());
        assertEquals("00:03", activity.waitingTimeTextView.getText().toString());
        assertEquals("4.50", activity.totalKiloTextView.getText().toString());
        assertEquals("4,500", activity.totalAmountTextView.getText().toString());
        String charges = "";
        // Only TextView children are joined with ";", so each charge line reads as amount then
        // name, Start fare before Luggage.
        for (int i = 0; i < activity.extraChargeLayout.getChildCount(); i++) {
            View v = activity.extraChargeLayout.getChildAt(i);
            charges += v instanceof TextView ? ((TextView) v).getText() + ";" : "";
        }
        assertTrue(charges, charges.contains("1,500;Start fare;700;Luggage;"));

        // Route: black, yellow (waiting) and black segments, start and end markers.
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // Markers appear once the map is ready, so they are awaited; the polylines are counted
        // straight after.
        waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(3, map.getPolylines().size());
        activity.btnViewMap.performClick();
        assertEquals(View.VISIBLE, activity.mapLayout.getVisibility());

        activity.btnQrCode.performClick();
        assertEquals(View.VISIBLE, activity.cvQrCode.getVisibility());
        assertNotNull(((ImageView) activity.ivQrCode).getDrawable());

        // The warning button shows because the trip has an edit history. Its dialog lists the
        // single Toll gate entry.
        assertEquals(View.VISIBLE, activity.btnWarning.getVisibility());
        activity.btnWarning.performClick();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Toll gate", ((TextView) history.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        BluetoothSocket socket = bondPrinter();
        activity.btnPrint.performClick();
        String receipt = printed(socket);
        // The receipt holds the driver id KTS-101 and the total 4,500.
        assertTrue(receipt, receipt.contains("KTS-101") && receipt.contains("4,500"));
    }
}
