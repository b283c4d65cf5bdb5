/*
 * Runs print jobs off the main thread, one after another, and reports each outcome on the main
 * thread. execute queues the whole batch on a single worker; print() picks the connection through
 * the overridable getConnection, builds an EscPosPrinter from the job's size and writes its texts;
 * an int code carries the outcome back through mainHandler to OnPrintFinished.
 */
package com.brarotec.kilometertaxi.print;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Prints in the background: connects to the printer, formats and writes each text, disconnects,
 * then reports success or an error code on the main thread.
 */
public abstract class AsyncEscPosPrint {
    /**
     * Codes start at 1 because print() returns 0 for success.
     */
    public static final int ERROR_NO_PRINTER = 1;
    public static final int ERROR_PRINTER_DISCONNECTED = 2;
    public static final int ERROR_PARSER = 3;

    /**
     * One daemon worker, so batches from separate execute calls print in submission order and
     * never overlap on a printer.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AsyncEscPosPrint");
        thread.setDaemon(true);
        return thread;
    });

    public interface OnPrintFinished {
        void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);

        void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
    }

    protected final Context context;
    protected final OnPrintFinished onPrintFinished;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        this.context = context;
        this.onPrintFinished = onPrintFinished;
    }

    public void execute(AsyncEscPosPrinter... printersData) {
        EXECUTOR.execute(() -> {
            for (AsyncEscPosPrinter printerData : printersData) {
                int error = print(printerData);
                // One callback per job, posted as soon as that job ends, so a batch of three gives
                // three callbacks in order.
                mainHandler.post(() -> {
                    // With no listener the result is dropped.
                    if (onPrintFinished == null) return;
                    if (error == 0) onPrintFinished.onSuccess(printerData);
                    else onPrintFinished.onError(printerData, error);
                });
            }
        });
    }

    /** The connection to print on: the one the printer data names. */
    protected DeviceConnection getConnection(AsyncEscPosPrinter printerData) {
        return printerData.getPrinterConnection();
    }

    /** Runs on the background thread; 0 on success, else one of the ERROR_ codes. */
    private int print(AsyncEscPosPrinter printerData) {
        // A null entry in the batch is reported as ERROR_NO_PRINTER rather than thrown.
        if (printerData == null) return ERROR_NO_PRINTER;
        DeviceConnection connection = getConnection(printerData);
        if (connection == null) return ERROR_NO_PRINTER;
        EscPosPrinter printer = null;
        try {
            printer = new EscPosPrinter(connection, printerData.getPrinterDpi(), printerData.getPrinterWidthMM(), printerData.getPrinterNbrCharactersPerLine());
            for (String text : printerData.getTextsToPrint()) printer.printFormattedText(text);
            return 0;
        } catch (IOException e) {
            Log.e("AsyncEscPosPrint", "printer connection failed", e);
            return ERROR_PRINTER_DISCONNECTED;
        } catch (IllegalArgumentException e) {
            Log.e("AsyncEscPosPrint", "text could not be formatted", e);
            return ERROR_PARSER;
        } finally {
            // Closes through the printer when it was built; if its constructor threw, only the raw
            // connection exists to close.
            if (printer != null) printer.disconnectPrinter();
            else connection.disconnect();
        }
    }
}
