/*
 * Drives the wallet screens under Robolectric against the stub server. Each test signs in, then
 * seeds data either through ApiService calls or by adding entries directly to server.state(). It
 * then builds an activity and polls with waitFor until the asynchronous loads settle before
 * checking views and server state. The static helpers turn user gestures into code: typing a date
 * into the picker, laying out and reading RecyclerView rows, looking up a driver, and choosing a
 * long-press menu item. Dates are derived from getFirstDateOfMonth and daysAgo so that seeded rows
 * fall outside the default range until an earlier date is picked.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.dao.WalletRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import stubs.server.State;

/**
 * Wallet history, wallet requests (make, approve, reject, wrong code) and the daily summary,
 * against the stub server.
 */
public class WalletTest extends ServerTestBase {

    static final UUID AUNG = UUID.fromString("d0000000-0000-4000-8000-000000000001");
    static final UUID MIN = UUID.fromString("d0000000-0000-4000-8000-000000000003");
    static final String EXCELLENT = "6a1e0000-0000-4000-8000-000000000001";

    /** Picks a day in the open date picker by typing it, as a user can. */
    static void pickDate(FragmentActivity activity, Date date) {
        // The picker must already be shown under the tag "Date", which the callers arrange by
        // clicking the calendar card or button first. If it isn't shown, findFragmentByTag gives
        // null and requireDialog throws a NullPointerException.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Date");
        Dialog dialog = picker.requireDialog();
        // The header toggle switches the picker from the calendar grid to text input, and the
        // trivial waitFor lets that switch take effect before the field is searched for.
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        waitFor(() -> true);
        EditText input = findEditText(dialog.findViewById(com.google.android.material.R.id.mtrl_calendar_frame));
        // The date is typed as MM/dd/yyyy, and the confirm button then hands the chosen day back
        // to the activity.
        input.setText(CommonHelper.getStringDate(date, "MM/dd/yyyy"));
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
    }

    /**
     * Searches depth first in child order and returns the first EditText it finds, or null when
     * the subtree has none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measuring and laying out with fixed 1000 by 3000 bounds makes the RecyclerView attach its
     * children under Robolectric. getChildAt counts attached views rather than adapter positions,
     * and it returns null when the index is past the last attached child.
     */
    static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 3000);
        return recyclerView.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.add rolls across month and year boundaries, so the first of a month minus 10 days
     * lands in the previous month.
     */
    static Date daysAgo(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -days);
        return c.getTime();
    }

    @Test
    public void historyReloadsForTheChosenFromDate() throws Exception {
        signIn("user-aung");
        assertTrue(app.getApiService().addWallet(AUNG, 5000, "7788").execute().body().isSuccess());
        // An approved top-up of last month
        State.WalletRequest old = new State.WalletRequest();
        old.walletRequestGuid = UUID.randomUUID();
        old.driverGuid = AUNG;
        old.driverId = "KTS-101";
        old.amount = 2000;
        old.status = 1;
        // Ten days before the first of this month is last month. The first load, which the wait
        // below expects to hold one row, therefore leaves this top-up out.
        old.requestDate = daysAgo(CommonHelper.getFirstDateOfMonth(new Date()), 10);
        old.approveDate = old.requestDate;
        server.state().walletRequests.add(old);

        Intent intent = new Intent(app, WalletHistoryActivity.class).putExtra("Driver", app.getCurrentDriver());
        WalletHistoryActivity activity = Robolectric.buildActivity(WalletHistoryActivity.class, intent).setup().get();
        waitFor(() -> activity.list.size() == 1 && !activity.isLoading);
        assertEquals(CommonHelper.getCurrencyFormatString(5000.0), activity.tvTopUp.getText().toString());
        assertEquals("KTS-101", activity.tvDriverId.getText().toString());

        activity.cardViewFromDate.performClick();
        waitFor(() -> true);
        // Twenty days before the month start is earlier than the old request, so the reload
        // includes both rows. The top-up total becomes 5000 + 2000 = 7000, and the older row is
        // shown second.
        pickDate(activity, daysAgo(CommonHelper.getFirstDateOfMonth(new Date()), 20));
        waitFor(() -> activity.list.size() == 2 && !activity.isLoading);
        assertEquals(CommonHelper.getCurrencyFormatString(7000.0), activity.tvTopUp.getText().toString());
        assertEquals(CommonHelper.getCurrencyFormatString(2000.0), text(row(activity.recyclerView, 1), R.id.tvAmount));
    }

    @Test
    public void historyPageRetriesAfterAFailureAndANewRangeListsEachRowOnce() throws Exception {
        signIn("user-aung");
        // Eleven top-ups of 100 fill one page of 10 and leave one more to be paged in.
        for (int i = 0; i < 11; i++) {
            assertTrue(app.getApiService().addWallet(AUNG, 100, "7788").execute().body().isSuccess());
        }
        Intent intent = new Intent(app, WalletHistoryActivity.class).putExtra("Driver", app.getCurrentDriver());
        WalletHistoryActivity activity = Robolectric.buildActivity(WalletHistoryActivity.class, intent).setup().get();
        waitFor(() -> activity.list.size() == 10 && !activity.isLoading);

        // With the base URL dead, scrolling past the end starts a next-page load that fails.
        // Waiting for isLoading to clear means the failure has been handled before the real URL is
        // restored.
        app.setApiBaseUrl(deadUrl());
        // Lays the list out so that scrollBy has children to scroll.
        row(activity.recyclerView, 0);
        activity.recyclerView.scrollBy(0, 100000);
        waitFor(() -> !activity.isLoading);
        app.setApiBaseUrl(server.baseUrl());

        activity.cardViewFromDate.performClick();
        waitFor(() -> true);
        pickDate(activity, daysAgo(CommonHelper.getFirstDateOfMonth(new Date()), 20));
        // Advances the main looper clock by a second so that delayed tasks queued by the new date
        // selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.list.size() >= 10 && !activity.isLoading);
        Thread.sleep(300);   // a second answer for page 0, if asked twice, would arrive
        waitFor(() -> true);
        // Exactly 10 rows means the first page of the new range was listed once, not appended
        // twice.
        assertEquals(10, activity.list.size());
    }

    WalletRequestActivity openRequests() throws Exception {
        WalletRequestActivity activity = Robolectric.buildActivity(WalletRequestActivity.class).setup().get();
        // Returns only after the first load finishes and the balance text is filled in.
        waitFor(() -> !activity.isLoading && activity.tvBalance.getText().length() > 0);
        return activity;
    }

    /** Looks up a driver id in the new-request dialog and waits until the driver's name is shown or hidden. */
    static void lookUp(Dialog dialog, String driverId, int nameVisibility) {
        ((TextView) dialog.findViewById(R.id.etDriverId)).setText(driverId);
        dialog.findViewById(R.id.ivSearch).performClick();
        // The wait is on visibility: VISIBLE when the id matches a driver, GONE when it matches
        // nobody.
        waitFor(() -> dialog.findViewById(R.id.tvDriverName).getVisibility() == nameVisibility);
    }

    /** Long-presses the row and chooses the context menu item. */
    static void chooseRowMenu(WalletRequestActivity activity, int position, int index) {
        row(activity.recyclerView, position).performLongClick();
        // The long press shows a framework AlertDialog whose list holds the row actions. The tests
        // use index 0 for approve, which opens the code dialog, and index 1 for reject, which
        // opens a confirmation.
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(index);
    }

    UUID requestFor(UUID driverGuid, double amount) throws Exception {
        WalletRequest request = new WalletRequest();
        request.setDriverGuid(driverGuid);
        request.setRequestDriverGuid(AUNG);
        request.setAmount(amount);
        request.setNote("cash");
        assertTrue(app.getApiService().requestWallet(request).execute().body().isSuccess());
        // Takes the guid of the last entry in the server's list, which relies on the new request
        // being the one most recently added.
        return server.state().walletRequests.get(server.state().walletRequests.size() - 1).walletRequestGuid;
    }

    @Test
    public void requestIsMadeThenApprovedAndTheBalanceRises() throws Exception {
        signIn("user-aung");
        WalletRequestActivity activity = openRequests();
        // The expected opening balance is 80500, and approval later adds 5000 to reach 85500.
        assertEquals(CommonHelper.getCurrencyFormatString(80500.0), activity.tvBalance.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.wallet_request);
        Dialog dialog = ShadowDialog.getLatestDialog();
        lookUp(dialog, "103", View.VISIBLE);
        // A later lookup that finds nobody forgets Min Min, so saving sends nothing.
        lookUp(dialog, "999", View.GONE);
        ((TextView) dialog.findViewById(R.id.etAmount)).setText("5000");
        dialog.findViewById(R.id.btnSave).performClick();
        // The pause gives a wrongly sent request time to reach the server before the list is
        // checked for emptiness.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(server.state().walletRequests.isEmpty());
        lookUp(dialog, "103", View.VISIBLE);
        assertEquals("Min Min", ((TextView) dialog.findViewById(R.id.tvDriverName)).getText().toString());
        ((TextView) dialog.findViewById(R.id.etAmount)).setText("5000");
        ((TextView) dialog.findViewById(R.id.etNote)).setText("cash");
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> activity.list.size() == 1 && !activity.isLoading);
        // A successful save closes the dialog and reloads the list with the pending row.
        assertFalse(dialog.isShowing());
        assertEquals("Pending", text(row(activity.recyclerView, 0), R.id.tvStatus));

        chooseRowMenu(activity, 0, 0);
        Dialog approve = ShadowDialog.getLatestDialog();
        ((TextView) approve.findViewById(R.id.etCode)).setText("7788");
        approve.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !approve.isShowing() && activity.list.size() == 1 && !activity.isLoading);
        assertEquals("Approved", text(row(activity.recyclerView, 0), R.id.tvStatus));
        // Min's wallet starts at 10000, as the other tests assert, and the approved 5000 brings it
        // to 15000.
        assertEquals(15000, server.state().driver(MIN).walletAmount, 0);

        activity.ivReload.performClick();
        waitFor(() -> activity.tvBalance.getText().toString().equals(CommonHelper.getCurrencyFormatString(85500.0)));
    }

    @Test
    public void requestIsRejected() throws Exception {
        signIn("user-aung");
        UUID guid = requestFor(MIN, 3000);
        WalletRequestActivity activity = openRequests();
        waitFor(() -> activity.list.size() == 1);

        chooseRowMenu(activity, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait checks the status because the list size stays 1; status 2 is shown as
        // "Rejected" and the wallet stays at 10000.
        waitFor(() -> activity.list.size() == 1 && !activity.isLoading && activity.list.get(0).getStatus() == 2);
        assertEquals("Rejected", text(row(activity.recyclerView, 0), R.id.tvStatus));
        assertEquals(10000, server.state().driver(MIN).walletAmount, 0);
    }

    @Test
    public void wrongApprovalCodeIsRefused() throws Exception {
        signIn("user-aung");
        UUID guid = requestFor(MIN, 3000);
        WalletRequestActivity activity = openRequests();
        waitFor(() -> activity.list.size() == 1);

        chooseRowMenu(activity, 0, 0);
        Dialog approve = ShadowDialog.getLatestDialog();
        ((TextView) approve.findViewById(R.id.etCode)).setText("1234");
        approve.findViewById(R.id.btnSave).performClick();
        // A refused code raises a new alert over the still-open approval dialog. The request stays
        // at status 0 and the wallet is unchanged.
        waitFor(() -> ShadowDialog.getLatestDialog() != approve);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Wrong code.", message.getText().toString());
        assertTrue(approve.isShowing());
        assertEquals(0, server.state().walletRequest(guid).status);
        assertEquals(10000, server.state().driver(MIN).walletAmount, 0);
    }

    /**
     * Each trip lasts one second and is for Min, with the given amount as its income; the other
     * arguments are fixed.
     */
    Trip trip(Date start, double amount) {
        return new Trip(0, null, MIN, EXCELLENT, "KTS-103", "3C-3003", start,
                new Date(start.getTime() + 1000), 4.5, 0, amount, false, new ArrayList<>(), new ArrayList<>(), "", "", "", 0, null, 0);
    }

    @Test
    public void dailySummaryListsTheDaysDriverTotals() throws Exception {
        signIn("user-aung");
        ApiService api = app.getApiService();
        Date now = new Date();
        // One trip falls just before now and one two days earlier. The default summary therefore
        // expects one row with one trip and 3000 in income.
        assertTrue(api.addTripKts(trip(new Date(now.getTime() - 1000), 3000)).execute().body().isSuccess());
        assertTrue(api.addTripKts(trip(daysAgo(now, 2), 2000)).execute().body().isSuccess());

        DailyWalletSummaryActivity activity = Robolectric.buildActivity(DailyWalletSummaryActivity.class).setup().get();
        waitFor(() -> activity.list.size() == 1);
        View row = row(activity.binding.recyclerView, 0);
        assertEquals("KTS-103", text(row, R.id.tvDriverId));
        assertEquals("1", text(row, R.id.tvTotalTrip));
        assertEquals(CommonHelper.getCurrencyFormatString(3000.0), text(row, R.id.tvTotalIncome));

        activity.binding.btnCalendar.performClick();
        waitFor(() -> true);
        pickDate(activity, daysAgo(now, 2));
        // The wait checks the income because the row count stays 1 after the date changes, while
        // the total moves from 3000 to 2000.
        waitFor(() -> activity.list.size() == 1 && activity.list.get(0).getTotalIncome() == 2000);
        assertEquals(CommonHelper.getCurrencyFormatString(2000.0), text(row(activity.binding.recyclerView, 0), R.id.tvTotalIncome));
    }
}
