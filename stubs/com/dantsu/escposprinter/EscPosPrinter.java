/*
 * Stand-in for the ESC/POS thermal printer library (com.dantsu.escposprinter): a printer on an open
 * connection. Formatted text is sent as plain bytes with the layout tags ([L], [C], [R], <b>, ...)
 * removed; every printed text is also kept in PRINTED, so that a run can read what was printed.
 */
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EscPosPrinter {
    /** Every text printed in this process, oldest first. */
    public static final List<String> PRINTED = new ArrayList<>();

    private final DeviceConnection connection;

    public EscPosPrinter(DeviceConnection connection) throws EscPosConnectionException {
        this.connection = connection.connect();
    }

    public EscPosPrinter printFormattedText(String text) {
        String plain = text.replaceAll("\\[[LCR]]|</?[a-z]+[^>]*>", "");
        connection.write(plain.getBytes(StandardCharsets.UTF_8));
        PRINTED.add(plain);
        return this;
    }

    public void disconnectPrinter() {
        connection.disconnect();
    }
}
