/*
 * Runs the group-admin screen and the group wallet screen against ServerTestBase's stub server,
 * after signing in through signIn. The admin tests open GroupAdminActivity, wait for its single
 * existing admin row, open the add dialog and drive it by phone number. A known number fills the
 * driver's name, and saving adds a row and adds the driver to the EXCELLENT group's admins in the
 * server state; removal goes through a confirm dialog. The wallet test first posts a trip and a
 * top-up through the API, then opens GroupWalletActivity for EXCELLENT and checks its totals and
 * rows.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Trip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Group admins (assign, remove, unknown phone) and the group wallet, against the stub server.
 */
public class GroupAdminWalletTest extends ServerTestBase {

    /**
     * Fixed ids in the stub server's data. EXCELLENT is the group whose admins and wallet are
     * checked; MIN is the driver found by the searched phone and used in the posted trip and
     * top-up.
     */
    static final UUID EXCELLENT = UUID.fromString("6a1e0000-0000-4000-8000-000000000001");
    static final UUID MIN = UUID.fromString("d0000000-0000-4000-8000-000000000003");

    GroupAdminActivity openAdmins() throws Exception {
        signIn("user-aung");
        GroupAdminActivity activity = Robolectric.buildActivity(GroupAdminActivity.class).setup().get();
        // Waiting for the one loaded admin row first means the later counts of 2 and 1 measure
        // only what the test adds or removes.
        waitFor(() -> activity.binding.layoutAdmin.getChildCount() == 1);
        activity.binding.btnAdd.performClick();
        return activity;
    }

    static void searchPhone(Dialog dialog, String phoneNo) {
        ((TextView) dialog.findViewById(R.id.etPhoneNo)).setText(phoneNo);
        dialog.findViewById(R.id.ivSearch).performClick();
    }

    @Test
    public void adminIsAssignedAndThenRemoved() throws Exception {
        GroupAdminActivity activity = openAdmins();
        Dialog dialog = ShadowDialog.getLatestDialog();
        searchPhone(dialog, "09420000003");
        TextView tvName = dialog.findViewById(R.id.tvName);
        // The name arrives from the server search asynchronously; saving before it would meet the
        // "Search a driver first" refusal seen in the next test.
        waitFor(() -> tvName.getText().toString().startsWith("Min Min"));
        dialog.findViewById(R.id.btnSave).performClick();
        LinearLayout rows = activity.binding.layoutAdmin;
        waitFor(() -> rows.getChildCount() == 2);
        // Saving also closes the add dialog.
        assertFalse(dialog.isShowing());
        assertTrue(server.state().group(EXCELLENT).admins.contains(MIN));

        // Row order is not fixed, so the row to delete is picked by the name shown in it.
        View minRow = ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString().equals("Min Min")
                ? rows.getChildAt(0) : rows.getChildAt(1);
        minRow.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertFalse(server.state().group(EXCELLENT).admins.contains(MIN));
    }

    @Test
    public void unknownPhoneIsRefused() throws Exception {
        GroupAdminActivity activity = openAdmins();
        Dialog addDialog = ShadowDialog.getLatestDialog();
        searchPhone(addDialog, "09999999999");
        // The refusal shows as a new dialog, so the test waits until the latest dialog is no
        // longer the add dialog and then reads that dialog's platform message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != addDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No driver has this phone number.", message.getText().toString());

        // Saving with no driver found only shows a toast; the row count and the server's admin
        // list both stay at their single admin.
        addDialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Search a driver first", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.binding.layoutAdmin.getChildCount());
        assertEquals(1, server.state().group(EXCELLENT).admins.size());
    }

    @Test
    public void groupWalletShowsTheRangesTripAndTopUp() throws Exception {
        signIn("user-aung");
        ApiService api = app.getApiService();
        Date end = new Date();
        // A trip for MIN in EXCELLENT that ends now and began 1,200,000 ms (20 minutes) earlier,
        // with 3000 as the amount that its wallet row shows later.
        Trip trip = new Trip(0, null, MIN, EXCELLENT.toString(), "KTS-103", "3C-3003", new Date(end.getTime() - 1200000), end,
                4.5, 0, 3000, false, new ArrayList<>(), new ArrayList<>(), "", "", "", 0, null, 0);
        assertTrue(api.addTripKts(trip).execute().body().isSuccess());
        assertTrue(api.addWallet(MIN, 5000, "7788").execute().body().isSuccess());

        Intent intent = new Intent(app, GroupWalletActivity.class)
                .putExtra("GroupGuid", EXCELLENT.toString()).putExtra("GroupName", "Excellent");
        GroupWalletActivity activity = Robolectric.buildActivity(GroupWalletActivity.class, intent).setup().get();
        RecyclerView recyclerView = activity.binding.recyclerView;
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 2);

        // Members of Excellent: 50,000 + (10,000 - 200 commission + 5,000 top-up) + 500
        assertEquals(CommonHelper.getCurrencyFormatString(65300.0), activity.binding.tvBalance.getText().toString());
        assertEquals("1", activity.binding.tvTotalTrip.getText().toString());
        assertEquals("3", activity.binding.tvTotalMember.getText().toString());
        assertEquals(CommonHelper.getCurrencyFormatString(200.0), activity.binding.tvCommissionMinus.getText().toString());
        assertEquals("Excellent", activity.binding.tvGroupName.getText().toString());

        // RecyclerView creates child rows only on layout, so it is measured and laid out on a 1000
        // by 2000 area before its children are read.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        String rows = "";
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            // A row with layoutTrip visible is a trip row, read as driver name and amount; any
            // other row is read by its wallet type.
            rows += row.findViewById(R.id.layoutTrip).getVisibility() == View.VISIBLE
                    ? ((TextView) row.findViewById(R.id.tvDriverName)).getText() + " " + ((TextView) row.findViewById(R.id.tvAmount)).getText() + ";"
                    : ((TextView) row.findViewById(R.id.tvWalletType)).getText() + ";";
        }
        // The joined row text is the failure message, so a mismatch shows every row that was read.
        assertTrue(rows, rows.contains("Min Min " + CommonHelper.getCurrencyFormatString(3000.0) + ";"));
        assertTrue(rows, rows.contains("Top up " + CommonHelper.getCurrencyFormatString(5000.0) + ";"));
    }
}
