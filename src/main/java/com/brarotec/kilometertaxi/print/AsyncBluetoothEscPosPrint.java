/*
 * Chooses the Bluetooth connection for each print and leaves connecting, printing and reporting to
 * AsyncEscPosPrint.
 */
package com.brarotec.kilometertaxi.print;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

/**
 * Prints on a Bluetooth printer: the one the printer data names, or else the first bonded device.
 */
public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {
    public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        super(context, onPrintFinished);
    }

    @Override
    protected DeviceConnection getConnection(AsyncEscPosPrinter printerData) {
        DeviceConnection connection = printerData.getPrinterConnection();
        // A connection given in the printer data wins over any lookup.
        if (connection != null) return connection;
        BluetoothConnection[] connections = new BluetoothPrintersConnections().getList();
        // A null list means no printer was found; print() in the base class then reports
        // ERROR_NO_PRINTER.
        return connections == null ? null : connections[0];
    }
}
