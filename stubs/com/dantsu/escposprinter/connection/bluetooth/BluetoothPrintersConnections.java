/*
 * Stand-in for the ESC/POS thermal printer library (com.dantsu.escposprinter): the paired Bluetooth
 * devices, each as a printer connection.
 */
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothPrintersConnections {

    /** One connection per paired device; empty when the device has no Bluetooth adapter. */
    @SuppressLint("MissingPermission")
    public BluetoothConnection[] getList() {
        ArrayList<BluetoothConnection> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    list.add(new BluetoothConnection(device));
                }
            }
        }
        return list.toArray(new BluetoothConnection[0]);
    }
}
