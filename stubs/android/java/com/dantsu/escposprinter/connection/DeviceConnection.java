// Stands in for the ESC/POS thermal printer library's DeviceConnection (not served by Maven Central):
// a connection to a printer that bytes are written to.
package com.dantsu.escposprinter.connection;

import java.io.IOException;
import java.io.OutputStream;

public abstract class DeviceConnection {
    protected OutputStream outputStream;

    public abstract DeviceConnection connect() throws IOException;

    public abstract DeviceConnection disconnect();

    public boolean isConnected() {
        return outputStream != null;
    }

    public void write(byte[] bytes) throws IOException {
        if (!isConnected()) throw new IOException("printer not connected");
        outputStream.write(bytes);
        outputStream.flush();
    }
}
