/*
 * Drives the price list screen under Robolectric against the stub server, signed in as user-aung.
 * It checks the rows shown for the first price group and after switching groups, and takes a
 * distance, a time and an extra charge each through add, edit and delete. It also checks that a
 * refused save keeps the edit form open, and that fuel prices are listed. The private helpers
 * chain the form steps: add clicks an add icon, picks the DownTown group, types each field and
 * saves, then waits for one more row. The form is passed to add as a supplier, so the activity's
 * dialog field is read only after the add icon is clicked.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.kilometertaxi.ServerTestBase;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.enums.PriceGroup;
import com.brarotec.taxidriver.databinding.ItemFuelPriceBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubs.server.State;

public class PriceListActivityTest extends ServerTestBase {

    /**
     * The user is signed in before the activity is built, so the screen starts with a current
     * user; setup() runs the create, start and resume steps.
     */
    private PriceListActivity open() throws Exception {
        signIn("user-aung");
        return Robolectric.buildActivity(PriceListActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Dialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * The chooser opens from the form's group card, and the matching item is searched for in the
     * newest dialog. Tags are compared by identity, which holds for enum constants; if no item
     * carries DownTown, nothing is clicked and the form keeps its current group.
     */
    private static void pickDownTown(Dialog form) {
        form.findViewById(R.id.cvPriceGroup).performClick();
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.layoutItems);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i).getTag() == PriceGroup.DownTown) items.getChildAt(i).performClick();
        }
    }

    /**
     * The click only starts the save; the test then waits until the given condition holds before
     * going on.
     */
    private static void save(Dialog form, BooleanSupplier done) {
        form.findViewById(R.id.btnSave).performClick();
        waitFor(done);
    }

    /** Adds a DownTown charge through the form; returns its new row. */
    private static View add(View addIcon, Supplier<Dialog> form, LinearLayout rows, int[] ids, String... values) {
        // The child count before the click is the index the new row should take, since the wait
        // expects exactly one more child; the row is read back at that index.
        int n = rows.getChildCount();
        addIcon.performClick();
        pickDownTown(form.get());
        // ids and values are paired by index, so values needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) type(form.get(), ids[i], values[i]);
        save(form.get(), () -> rows.getChildCount() == n + 1);
        assertFalse(form.get().isShowing());
        return rows.getChildAt(n);
    }

    /** Opens the row's edit form and retypes only the price; the other fields are saved as prefilled. */
    private static void editPrice(View row, Dialog form, String price) {
        row.findViewById(R.id.layoutEdit).performClick();
        type(form, R.id.etPrice, price);
        // The form counts as done once it closes. The row's price text must then equal the typed
        // string exactly, so a value typed as "1,800" is shown the same way.
        save(form, () -> !form.isShowing());
        assertEquals(price, text(row, R.id.tvPrice));
    }

    private static void delete(View row) {
        row.findViewById(R.id.layoutDelete).performClick();
        // Deletion is complete once the row view has been detached from its layout.
        waitFor(() -> row.getParent() == null);
    }

    @Test
    public void opensTheFirstGroupAndSwitchesGroup() throws Exception {
        PriceListActivity a = open();
        assertEquals("Price list", ((TextView) a.findViewById(R.id.textViewTitleText)).getText().toString());
        // Excellent: header + 6 distance tiers, header + 2 time tiers, 3 extra charges.
        assertEquals(2, a.layoutGroup.getChildCount());
        assertEquals(7, a.layoutDistance.getChildCount());
        assertEquals(3, a.layoutTime.getChildCount());
        assertEquals(3, a.layoutExtra.getChildCount());
        assertEquals(View.VISIBLE, a.ivAddDistance.getVisibility());

        // Switching to the second group reloads all three lists. Counting one header each as in
        // the first group, this group has 2 distance tiers, 1 time tier and 2 extra children, with
        // "Airport" at index 1.
        a.layoutGroup.getChildAt(1).findViewById(R.id.ivGroupImage).performClick();
        assertEquals(3, a.layoutDistance.getChildCount());
        assertEquals(2, a.layoutTime.getChildCount());
        assertEquals(2, a.layoutExtra.getChildCount());
        assertEquals("Airport", text(a.layoutExtra.getChildAt(1), R.id.tvName));
    }

    @Test
    public void addsEditsAndDeletesOneChargeOfEachKind() throws Exception {
        PriceListActivity a = open();
        State state = server.state();

        // This adds a 1000 to 2000 tier at 350. The row shows the upper bound with a thousands
        // separator: "2,000".
        View row = add(a.ivAddDistance, () -> a.addDistanceDialog, a.layoutDistance, new int[]{R.id.etFrom, R.id.etTo, R.id.etPrice}, "1000", "2000", "350");
        DistanceCharge dc = (DistanceCharge) row.getTag();
        assertEquals("2,000", text(row, R.id.tvTo));
        editPrice(row, a.addDistanceDialog, "400");
        // Only the price was retyped, so the from and to values checked here are the prefilled
        // ones that survived the save.
        assertEquals(1000.0, dc.getFromKilo(), 0);
        assertEquals(2000.0, dc.getToKilo(), 0);
        assertEquals(1, (int) dc.getGroupId());
        // Deletion is checked in two places: the app's cached list and the stub server's state,
        // matched by guid.
        delete(row);
        assertFalse(app.getDistanceCharges().contains(dc));
        assertTrue(state.distanceCharges.stream().noneMatch(c -> c.distanceChargeGuid.equals(dc.getDistanceChargeGuid())));

        // Time tiers are in minutes, here 600 to 700.
        row = add(a.ivAddTime, () -> a.addTimeDialog, a.layoutTime, new int[]{R.id.etFrom, R.id.etTo, R.id.etPrice}, "600", "700", "30");
        TimeCharge tc = (TimeCharge) row.getTag();
        editPrice(row, a.addTimeDialog, "35");
        assertEquals(600, (int) tc.getFromMinute());
        assertEquals(700, (int) tc.getToMinute());
        delete(row);
        assertFalse(app.getTimeCharges().contains(tc));
        assertTrue(state.timeCharges.stream().noneMatch(c -> c.timeChargesGuid.equals(tc.getTimeChargesGuid())));

        row = add(a.ivAddExtraCharge, () -> a.addExtraChargeDialog, a.layoutExtra, new int[]{R.id.etName, R.id.etDisplayOrder, R.id.etPrice}, "Night", "4", "1500");
        ExtraCharge ec = (ExtraCharge) row.getTag();
        // The price is typed with a grouping comma.
        editPrice(row, a.addExtraChargeDialog, "1,800");
        assertEquals("Night", ec.getName());
        assertEquals(4, (int) ec.getDisplayOrder());
        // ec was read from the row's tag before the edit and now reports 1800.0. So "1,800" was
        // parsed without its separator, and the edit wrote into the object the tag holds.
        assertEquals(1800.0, ec.getPrice(), 0);
        delete(row);
        assertFalse(app.getExtraCharges().contains(ec));
        assertTrue(state.extraCharges.stream().noneMatch(c -> c.extraChargeGuid.equals(ec.getExtraChargeGuid())));
    }

    @Test
    public void refusedSaveShowsTheServerMessageAndKeepsTheForm() throws Exception {
        PriceListActivity a = open();
        // Child 1 is the first tier after the header. Its upper bound appears as "2" in the row
        // but "2.00" in the form.
        View row = a.layoutDistance.getChildAt(1);
        assertEquals("2", text(row, R.id.tvTo));
        row.findViewById(R.id.layoutEdit).performClick();
        Dialog form = a.addDistanceDialog;
        assertEquals("2.00", ((EditText) form.findViewById(R.id.etTo)).getText().toString());

        // An empty upper bound is refused with a toast, checked straight after the click without
        // waiting.
        type(form, R.id.etTo, "");
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Require to kilo!", ShadowToast.getTextOfLatestToast());

        // 0-5 overlaps the 2-10 tier: the server refuses, the form stays, nothing changes.
        type(form, R.id.etTo, "5");
        // The wait ends when an AlertDialog becomes the newest dialog; it carries the server's
        // refusal message.
        save(form, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Overlaps the tier from 2.0 to 10.0.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // After the refusal, the form is still showing, and neither the row's tag nor its text has
        // changed.
        assertTrue(form.isShowing());
        assertEquals(2.0, ((DistanceCharge) row.getTag()).getToKilo(), 0);
        assertEquals("2", text(row, R.id.tvTo));
    }

    @Test
    public void listsFuelPrices() {
        // No sign-in is done here. The list fills asynchronously, so the test waits for its two
        // rows.
        FuelPriceActivity a = Robolectric.buildActivity(FuelPriceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 2);
        ItemFuelPriceBinding row = ItemFuelPriceBinding.bind(rv.getChildAt(0));
        assertEquals("Yangon", row.tvDivision.getText().toString());
        // Prices are shown with thousands separators.
        assertEquals("2,450", row.tv92Price.getText().toString());
        assertEquals("2,700", row.tvPDieselPrice.getText().toString());
    }
}
