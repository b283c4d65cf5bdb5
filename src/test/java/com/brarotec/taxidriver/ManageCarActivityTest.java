/*
 * Robolectric tests that drive ManageCarActivity against the stub server from ServerTestBase. Each
 * test seeds or reads server.state(), signs in, builds the activity and waits for its first load,
 * then acts through menu items, list rows and dialogs and checks both activity fields and server
 * state. The helpers chain together: open prepares the activity, row lays the list out so that row
 * views exist, rowAction opens a row's context menu, and reload runs an action and blocks until
 * the list holds the expected driver IDs. Steps within a test build on each other, because
 * blocking or editing a driver shifts row positions and IDs.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.remote.Driver;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.stream.Collectors;

import stubs.server.State;

/**
 * Member management against the stub server: list, search, sort and group filter; the row
 * actions; adding a car that then signs in; a refused wallet code; the call button; the wallet
 * menu items.
 */
public class ManageCarActivityTest extends ServerTestBase {

    /**
     * Group GUIDs from the stub server's seeded state, used with server.state().group and compared
     * against intent extras.
     */
    static final UUID EXCELLENT = UUID.fromString("6a1e0000-0000-4000-8000-000000000001");
    static final UUID CITY = UUID.fromString("6a1e0000-0000-4000-8000-000000000002");
    /**
     * Driver GUIDs from the same seeded state. AUNG is made a CITY admin in the list test, and ZAW
     * is the driver listed as KTS-104, whose record the row-action and wallet tests read back.
     */
    static final UUID AUNG = UUID.fromString("d0000000-0000-4000-8000-000000000001");
    static final UUID ZAW = UUID.fromString("d0000000-0000-4000-8000-000000000004");

    /**
     * Signs in first because the activity loads its list during setup. It returns only after
     * isLoading is false, so the first page is already in activity.drivers.
     */
    ManageCarActivity open() throws Exception {
        signIn("user-aung");
        ManageCarActivity activity = Robolectric.buildActivity(ManageCarActivity.class).setup().get();
        waitFor(() -> !activity.isLoading);
        return activity;
    }

    /**
     * Gives the loaded driver IDs in list order, joined by commas, e.g. "KTS-101,KTS-103,KTS-104".
     */
    static String ids(ManageCarActivity activity) {
        return activity.drivers.stream().map(Driver::getDriverId).collect(Collectors.joining(","));
    }

    static void reload(ManageCarActivity activity, Runnable action, String expectedIds) {
        action.run();
        // Both conditions are needed. Right after the action, the flag may still be false from the
        // previous load, so matching the expected IDs shows that the new response has been
        // applied.
        waitFor(() -> !activity.isLoading && ids(activity).equals(expectedIds));
    }

    static View row(ManageCarActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        // The list gets no layout pass on its own here. Measuring it unspecified and laying it out
        // 20000 pixels tall binds every row of a loaded page; without this, findViewByPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Long-presses the row and picks the context menu item. */
    static void rowAction(ManageCarActivity activity, int position, int itemId) {
        row(activity, position).performLongClick();
        // The context menu appears as a platform android.app.AlertDialog, not the AppCompat one,
        // so its item list is read through that class.
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item IDs are 1-based, so itemId 3 clicks list index 2. In these tests, 1 blocks the
        // driver, 2 sets the group driver ID, 3 adds to the wallet, 4 changes the driver ID and 5
        // opens the profile.
        items.performItemClick(null, itemId - 1, itemId - 1);
    }

    @Test
    public void listPagesSearchesSortsAndFilters() throws Exception {
        // Adds nine drivers, KTS-20 to KTS-28, all in EXCELLENT, with wallets 1000 to 1008, so
        // their order under each sort key is known.
        for (int i = 0; i < 9; i++) {
            State.Driver d = new State.Driver();
            d.driverGuid = UUID.randomUUID();
            d.driverId = "KTS-2" + i;
            d.name = "Extra " + i;
            d.phoneNo = "0943000000" + i;
            d.walletAmount = 1000 + i;
            d.groupGuids.add(EXCELLENT);
            server.state().drivers.add(d);
        }
        // Making the signed-in user a CITY admin gives the filter dialog a second group.
        server.state().group(CITY).admins.add(AUNG);
        ManageCarActivity activity = open();
        // Three seeded drivers plus nine added make twelve, but the first load holds a page of
        // ten.
        assertEquals(10, activity.drivers.size());
        // Scrolling to the last loaded row, position 9, fetches the next page, so all twelve
        // drivers are listed.
        reload(activity, () -> activity.recyclerView.scrollToPosition(9),
                "KTS-101,KTS-103,KTS-104,KTS-20,KTS-21,KTS-22,KTS-23,KTS-24,KTS-25,KTS-26,KTS-27,KTS-28");
        View first = row(activity, 0);
        assertEquals("Aung Aung", ((TextView) first.findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals(CommonHelper.getCurrencyFormatString(50000.0), ((TextView) first.findViewById(R.id.tvWallet)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvWallet).getVisibility());

        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        reload(activity, () -> search.setQuery("09420000003", true), "KTS-103");
        // Clearing the query without submitting still reloads. The list drops back to a first page
        // of ten, not the twelve held before, so paging starts over.
        reload(activity, () -> search.setQuery("", false), "KTS-101,KTS-103,KTS-104,KTS-20,KTS-21,KTS-22,KTS-23,KTS-24,KTS-25,KTS-26");

        // Sorting by wallet puts ZAW's 500 first, then the extras' 1000 to 1008, which pushes
        // KTS-101 (50000) and KTS-103 past the first page.
        reload(activity, () -> shadowOf(activity).clickMenuItem(R.id.byWallet),
                "KTS-104,KTS-20,KTS-21,KTS-22,KTS-23,KTS-24,KTS-25,KTS-26,KTS-27,KTS-28");
        // Sorting by name keeps "Aung Aung" first, followed by the nine "Extra" names, so KTS-103
        // and KTS-104 fall past the first page.
        reload(activity, () -> shadowOf(activity).clickMenuItem(R.id.byName),
                "KTS-101,KTS-20,KTS-21,KTS-22,KTS-23,KTS-24,KTS-25,KTS-26,KTS-27,KTS-28");
        // Sorting by phone number gives the same page as the order loaded when the activity
        // opened.
        reload(activity, () -> shadowOf(activity).clickMenuItem(R.id.byPhoneNo),
                "KTS-101,KTS-103,KTS-104,KTS-20,KTS-21,KTS-22,KTS-23,KTS-24,KTS-25,KTS-26");

        shadowOf(activity).clickMenuItem(R.id.filter);
        // The group dialog's list also needs a manual measure and layout before its rows exist as
        // children.
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        assertEquals(2, groups.getAdapter().getItemCount());
        TextView name = groups.getChildAt(0).findViewById(R.id.groupName);
        // The two groups can appear in either order, so the City Taxi row is picked by its
        // displayed name.
        View city = groups.getChildAt(name.getText().toString().equals("City Taxi") ? 0 : 1);
        // Filtering by City Taxi brings in KTS-102, which no earlier page showed, and puts the
        // group's name in the header.
        reload(activity, city::performClick, "KTS-101,KTS-102,KTS-104");
        assertEquals("City Taxi", activity.header_title.getText().toString());
    }

    @Test
    public void rowActionsChangeTheDriverAndReload() throws Exception {
        ManageCarActivity activity = open();
        // With no extra drivers, the default page holds the three seeded ones. Position 1 is
        // KTS-103 and, once that driver is blocked, KTS-104.
        assertEquals("KTS-101,KTS-103,KTS-104", ids(activity));

        reload(activity, () -> {
            // Item 1 asks for confirmation. The positive button blocks the driver, who then drops
            // out of the reloaded list.
            rowAction(activity, 1, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }, "KTS-101,KTS-104");
        assertTrue(server.state().driverByDriverId("KTS-103").blocked);

        rowAction(activity, 1, 2);
        assertEquals("E-04", activity.etDriverId.getText().toString());
        activity.etDriverId.setText("E-01");
        activity.btnSave.performClick();
        // The duplicate error arrives asynchronously, so the test waits for it. The dialog stays
        // open for another try.
        waitFor(() -> activity.etDriverId.getError() != null);
        assertEquals("Driver ID E-01 is already used in Excellent.", activity.etDriverId.getError().toString());
        assertTrue(activity.setDriverIdDialog.isShowing());
        activity.etDriverId.setText("E-09");
        activity.btnSave.performClick();
        waitFor(() -> !activity.setDriverIdDialog.isShowing());
        // The no-op action only waits for loading to end after the successful save.
        reload(activity, () -> { }, "KTS-101,KTS-104");
        assertEquals("E-09", server.state().driver(ZAW).groupDriverIds.get(EXCELLENT));
        // The row shows the group driver ID first, then the driver ID, separated by " / ".
        assertEquals("E-09 / KTS-104", ((TextView) row(activity, 1).findViewById(R.id.tvDriverId)).getText().toString());

        // Item 4 edits the driver ID itself. Saving KTS-900 replaces KTS-104 in the list.
        rowAction(activity, 1, 4);
        assertEquals("KTS-104", activity.etDriverId.getText().toString());
        activity.etDriverId.setText("KTS-900");
        reload(activity, activity.btnSave::performClick, "KTS-101,KTS-900");

        rowAction(activity, 1, 3);
        assertEquals("KTS-900", activity.tvDriverId.getText().toString());
        activity.etAmount.setText("1000");
        activity.etCode.setText("7788");
        activity.btnSave_AddWallet.performClick();
        waitFor(() -> !activity.addWalletDialog.isShowing() && !activity.isLoading);
        // With the accepted code, ZAW's 500 plus 1000 gives 1500, both on the server and in
        // activity.drivers.
        assertEquals(1500, server.state().driver(ZAW).walletAmount, 0);
        assertEquals(1500, activity.drivers.get(1).getWalletAmount(), 0);

        // Item 5 passes the whole Driver as a serializable extra, so the GUID is checked on the
        // received object.
        rowAction(activity, 1, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ZAW, ((Driver) intent.getSerializableExtra("Driver")).getDriverGuid());
    }

    @Test
    public void refusedWalletCodeMarksTheField() throws Exception {
        ManageCarActivity activity = open();
        // In the default three-row list, row 2 is KTS-104, belonging to ZAW.
        rowAction(activity, 2, 3);
        activity.etAmount.setText("1000");
        activity.etCode.setText("0000");
        activity.btnSave_AddWallet.performClick();
        // The refusal is marked on the amount field, not the code field, and also shown as a
        // toast. The dialog stays open and the wallet keeps its 500.
        waitFor(() -> activity.etAmount.getError() != null);
        assertEquals("Wrong code.", activity.etAmount.getError().toString());
        assertEquals("Wrong code.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.addWalletDialog.isShowing());
        assertEquals(500, server.state().driver(ZAW).walletAmount, 0);
    }

    @Test
    public void addedCarSignsInWithItsPasscode() throws Exception {
        ManageCarActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.add_car);
        // The user types into the fields labelled "Phone No" and "Passcode".
        EditText phoneNo = ((TextInputLayout) activity.addCarDialog.findViewById(R.id.textPhoneNo)).getEditText();
        EditText passcode = ((TextInputLayout) activity.addCarDialog.findViewById(R.id.textviewPasscode)).getEditText();
        // The errors are set during the click itself, so they are checked with no waiting. The
        // phone number is validated before the passcode.
        activity.btnSave_AddCar.performClick();
        assertEquals("Required PhoneNo!", phoneNo.getError().toString());
        phoneNo.setText("09420000077");
        activity.btnSave_AddCar.performClick();
        assertEquals("Required Passcode", passcode.getError().toString());
        passcode.setText("4321");
        activity.btnSave_AddCar.performClick();
        waitFor(() -> !activity.addCarDialog.isShowing());

        // A fresh LoginActivity confirms the saved credentials work. The first press reveals the
        // passcode field, and the second opens ProfileActivity with the phone number.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhoneNo.setText("09420000077");
        login.binding.btnLogin.performClick();
        waitFor(() -> login.binding.getOtpLayout.getVisibility() == View.VISIBLE);
        login.binding.etPassCode.setText("4321");
        login.binding.btnLogin.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("09420000077", intent.getStringExtra("PhoneNo"));
    }

    @Test
    public void callButtonCallsAfterThePermission() throws Exception {
        ManageCarActivity activity = open();
        // Row 1 is KTS-103. Its call button first starts Dexter's permission activity, not the
        // call.
        row(activity, 1).findViewById(R.id.btnCall).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        // Granting the permission before DexterActivity is built from the captured intent lets
        // Dexter report it as granted, after which the activity starts the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Robolectric.buildActivity(DexterActivity.class, request).setup();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09420000003", call.getDataString());
    }

    @Test
    public void menuOpensTheWallets() throws Exception {
        ManageCarActivity activity = open();
        // The balance item opens GroupWalletActivity for Excellent, passing both its GUID and its
        // name.
        shadowOf(activity).clickMenuItem(R.id.balance);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupWalletActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(EXCELLENT.toString(), intent.getStringExtra("GroupGuid"));
        assertEquals("Excellent", intent.getStringExtra("GroupName"));
        shadowOf(activity).clickMenuItem(R.id.wallet_request);
        assertEquals(WalletRequestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Admin of no group: the group wallet is opened with no group, and closes.
        signIn("user-min");
        ManageCarActivity noGroup = Robolectric.buildActivity(ManageCarActivity.class).setup().get();
        shadowOf(noGroup).clickMenuItem(R.id.balance);
        assertNull(shadowOf(noGroup).getNextStartedActivity().getStringExtra("GroupGuid"));
    }
}
