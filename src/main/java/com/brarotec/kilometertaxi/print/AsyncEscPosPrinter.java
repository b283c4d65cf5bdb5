/*
 * Bundles one print job's connection, printer size and ordered texts for AsyncEscPosPrint.
 */
package com.brarotec.kilometertaxi.print;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * What one background print needs: the printer's connection and size, and the formatted texts to
 * print in order.
 */
public class AsyncEscPosPrinter extends EscPosPrinterSize {
    /**
     * May be null; AsyncEscPosPrint then reports ERROR_NO_PRINTER, while the Bluetooth subclass
     * looks up a bonded device instead.
     */
    private final DeviceConnection printerConnection;
    private final List<String> textsToPrint = new ArrayList<>();

    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
    }

    public DeviceConnection getPrinterConnection() {
        return printerConnection;
    }

    /**
     * Returns this so texts chain; they print in the order added.
     */
    public AsyncEscPosPrinter addTextToPrint(String textToPrint) {
        textsToPrint.add(textToPrint);
        return this;
    }

    /**
     * The live list, not a copy.
     */
    public List<String> getTextsToPrint() {
        return textsToPrint;
    }
}
