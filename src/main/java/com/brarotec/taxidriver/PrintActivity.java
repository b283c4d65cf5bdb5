/*
 * Builds a Bluetooth receipt for a finished trip and sends it to a paired ESC/POS printer. The
 * class is constructed directly with a trip and a context that must be an Activity. It is not
 * launched as a screen. PrintInvoice first passes through checkBluetoothPermissions. Inside that
 * callback, getDevice picks the printer and getAsyncEscPosPrinter lays out the receipt text. The
 * result is handed to an async print task. The permission helpers share one stored callback field,
 * and each check replaces it.
 */
package com.brarotec.taxidriver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.BaseActivity;
import com.brarotec.kilometertaxi.print.AsyncBluetoothEscPosPrint;
import com.brarotec.kilometertaxi.print.AsyncEscPosPrint;
import com.brarotec.kilometertaxi.print.AsyncEscPosPrinter;
import com.brarotec.kilometertaxi.remote.Trip;
import com.brarotec.kilometertaxi.remote.TripChargesDetail;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class PrintActivity extends BaseActivity {
    /**
     * Trip whose times, waiting minutes, distance, charges and totals are printed by PrintInvoice.
     */
    Trip trip;
    /**
     * Used for permission checks, resources and the print task. It is cast to Activity whenever a
     * permission must be requested, so it has to be an Activity.
     */
    Context context;

    public PrintActivity(Trip trip, Context context) {
        this.trip = trip;
        this.context = context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because each request asks for a single permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_BLUETOOTH || requestCode == PERMISSION_BLUETOOTH_ADMIN || requestCode == PERMISSION_BLUETOOTH_CONNECT || requestCode == PERMISSION_BLUETOOTH_SCAN) {
                // Re-running the check with the stored callback asks for the next missing
                // permission, or runs the callback once nothing is missing.
                checkBluetoothPermissions(onBluetoothPermissionsGranted);
            }
        }
    }

    // Android 12 support !
    public static final int PERMISSION_BLUETOOTH = 1;
    /**
     * Request codes 1 to 4 tag which single permission was asked for. onRequestPermissionsResult
     * accepts only these codes.
     */
    public static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    public static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    public static final int PERMISSION_BLUETOOTH_SCAN = 4;

    /**
     * Holds the callback from the latest checkBluetoothPermissions call. The nested call in
     * getDevice overwrites the one set by PrintInvoice, so only the most recent callback is
     * resumed after a grant.
     */
    public OnBluetoothPermissionsGranted onBluetoothPermissionsGranted;

    public interface OnBluetoothPermissionsGranted {
        void onPermissionsGranted();
    }

    /**
     * Asks for one missing permission at a time: BLUETOOTH then BLUETOOTH_ADMIN below API 31,
     * BLUETOOTH_CONNECT then BLUETOOTH_SCAN on API 31 and up. The request goes through the
     * caller's activity (this one is never started), so its answer reaches that activity and the
     * driver prints again once it is granted. The callback runs only once every permission for
     * that level is held, and a denial leaves it unrun.
     */
    public void checkBluetoothPermissions(OnBluetoothPermissionsGranted onBluetoothPermissionsGranted) {
        this.onBluetoothPermissionsGranted = onBluetoothPermissionsGranted;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.BLUETOOTH}, PERMISSION_BLUETOOTH);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.BLUETOOTH_ADMIN}, PERMISSION_BLUETOOTH_ADMIN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_BLUETOOTH_CONNECT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.BLUETOOTH_SCAN}, PERMISSION_BLUETOOTH_SCAN);
        } else {
            this.onBluetoothPermissionsGranted.onPermissionsGranted();
        }
    }

    /**
     * The three empty overrides stay unused here, since this class makes no API calls and requests
     * permissions through ActivityCompat directly.
     */
    @Override
    protected void callbackPermission(boolean granted, String permission, int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void apiResult(int requestCode, Response response) throws Exception {

    }

    public void PrintInvoice() {
        // The print job is built only when every Bluetooth permission is already held. Otherwise a
        // request is made and nothing prints on this call.
        checkBluetoothPermissions(() -> {
            new AsyncBluetoothEscPosPrint(context, new AsyncEscPosPrint.OnPrintFinished() {
                // Failures are only logged; the user gets no on-screen message from this class.
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Log.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                }

                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Log.i("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                }
            }).execute(this.getAsyncEscPosPrinter(getDevice(), trip));
        });

    }

    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection, Trip trip) {
        // Each separator line in the receipt is 32 characters wide, matching the last argument
        // here; keep them in step if either changes.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
        // Grouped whole numbers; for example 12345.6 prints as "12,346".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");


        String StartDate = dateFormatter.format(trip.getTripStartTime());
        String StartTime = timeFormatter.format(trip.getTripStartTime());
        String FinishDate = dateFormatter.format(trip.getTripEndTime());
        String FinishTime = timeFormatter.format(trip.getTripEndTime());
        // Splits total minutes into hours and minutes. For example, 135 minutes becomes 2 and 15,
        // printed as "02:15".
        int travelTotalMinute = CommonHelper.getDiffMinutes(trip.getTripStartTime(), trip.getTripEndTime());
        int TravelHour = travelTotalMinute / 60;
        int TravelMinute = travelTotalMinute % 60;
        // Waiting time gets the same split: 70 waiting minutes prints as "01:10".
        int waitingHour = trip.getWaitingMinute() / 60;
        int waitingMinute = trip.getWaitingMinute() % 60;

        List<TripChargesDetail> tripChargesDetail = trip.getTripChargesDetails();
        // Sorts the list returned by the trip in place using TripChargesDetail's own ordering,
        // which must be Comparable.
        Collections.sort(tripChargesDetail);
        StringBuilder tripCharges = new StringBuilder();
        for (TripChargesDetail chargesDetail : tripChargesDetail) {
            // Puts one line per charge: the name on the left and the formatted amount on the
            // right, using the parser's [L] and [R] tags.
            tripCharges.append(
                    "[L]" + chargesDetail.getName() +
                            "[R]" + decimalFormat.format(chargesDetail.getAmount()) + "\n"
            );
        }

        // Loading at medium density gives the logo a fixed pixel size whatever the phone's screen
        // density, so the printed image stays the same.
        Drawable logoDrawable = context.getResources().getDrawableForDensity(R.drawable.app_icon_yellow_128, DisplayMetrics.DENSITY_MEDIUM);

        // The text uses the ESC/POS parser's markup: [L], [C] and [R] align each column, <b>
        // prints bold, and <img> carries the logo encoded as hex for this printer.
        return printer.addTextToPrint(
                "[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, logoDrawable) + "</img>\n" +
                        "[L]\n" +
                        "[C]<b>RECEIPT INVOICE</b>\n" +
                        "[C]================================\n" +
                        "[L]Office: 09000000001, 09000000002,\n" +
                        "[C]09000000003, 09000000004,\n" +
                        "[L]\n" +
                        "[L]<b>KTS ID</b>" +
                        "[R]<b>" + trip.getDriverId() + "</b>\n" +
                        "[L]Start Time" +
                        "[R]" + StartDate + "\n" +
                        "[R]" + StartTime + "\n" +
                        "[L]Finish Time" +
                        "[R]" + FinishDate + "\n" +
                        "[R]" + FinishTime + "\n" +
                        "[L]Travel Time" +
                        "[R]" + String.format("%02d:%02d", TravelHour, TravelMinute) + "\n" +
                        "[L]Waiting Time" +
                        "[R]" + String.format("%02d:%02d", waitingHour, waitingMinute) + "\n" +
                        "[L]Travel Distance" +
                        "[R]" + trip.getTotalKm() + " km\n" +
                        tripCharges +
                        "[C]--------------------------------\n" +
                        "[R]<b>Total</b>" +
                        "[R]<b>" + decimalFormat.format(trip.getTotalAmount()) + "</b>\n" +
                        "[C]--------------------------------\n" +
                        "[C]Thank You\n" +
                        "[C]for using Sample Cab Co\n" +
                        "[C]Compalin: 09000000005, 09000000006\n" +
                        "[L]\n" +
                        "[L]\n"
        );
    }

    /*==============================================================================================
    ===========================================BLUETOOTH============================================
    ==============================================================================================*/
    private BluetoothConnection selectedDevice;

    /**
     * Get a selected Bluetooth device (It will be the first, by default)
     *
     * @return BluetoothConnection
     */
    private BluetoothConnection getDevice() {
        // The lambda runs synchronously only if all permissions are already held. After a
        // permission request, it does not run before this method returns.
        checkBluetoothPermissions(() -> {
            BluetoothConnection[] bluetoothDevicesList = (new BluetoothPrintersConnections()).getList();

            // With no paired printers, selectedDevice keeps its earlier value, which is null on
            // first use.
            if (bluetoothDevicesList != null && bluetoothDevicesList.length > 0) {
                // Slot 0 is reserved for the "Default printer" label, so device names fill indexes
                // 1 to n.
                String[] items = new String[bluetoothDevicesList.length + 1];
                items[0] = "Default printer";
                int i = 0;
                for (BluetoothConnection device : bluetoothDevicesList) {
                    // Without BLUETOOTH_CONNECT the lambda exits before selectedDevice is
                    // assigned.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    items[++i] = device.getDevice().getName();
                }
                // The first paired printer is always chosen, whatever the labels list holds.
                selectedDevice = bluetoothDevicesList[0];
            }
        });
        // May return null when no device was set, for example when permissions were just
        // requested.
        return this.selectedDevice;
    }

}
