// Stands in for the ESC/POS thermal printer library's BluetoothPrintersConnections (not served by Maven
// Central): the devices bonded with the default Bluetooth adapter.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothPrintersConnections {
    /** One connection per bonded device; null when Bluetooth is off or nothing is bonded. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return null;
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices == null || devices.isEmpty()) return null;
        BluetoothConnection[] connections = new BluetoothConnection[devices.size()];
        int i = 0;
        for (BluetoothDevice device : devices) connections[i++] = new BluetoothConnection(device);
        return connections;
    }
}
