/*
 * Stand-in for the ESC/POS thermal printer library (com.dantsu.escposprinter): a printer reached
 * over Bluetooth. Here the connection only keeps what is written to it (see DeviceConnection).
 */
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class BluetoothConnection extends DeviceConnection {
    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public DeviceConnection connect() throws EscPosConnectionException {
        if (device == null) {
            throw new EscPosConnectionException("Perangkat Bluetooth tidak ditemukan");
        }
        return super.connect();
    }
}
