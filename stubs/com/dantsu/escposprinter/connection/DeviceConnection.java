/*
 * Stand-in for the ESC/POS thermal printer library (com.dantsu.escposprinter): a connection to a
 * printer that takes bytes. Only the members the app and the other stand-in classes use.
 */
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;

public abstract class DeviceConnection {
    /** What was sent to the printer so far, so that a run can read what would be printed. */
    protected final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    protected boolean connected;

    public DeviceConnection connect() throws EscPosConnectionException {
        connected = true;
        return this;
    }

    public void disconnect() {
        connected = false;
    }

    public void write(byte[] bytes) {
        sent.write(bytes, 0, bytes.length);
    }

    public byte[] getSent() {
        return sent.toByteArray();
    }
}
