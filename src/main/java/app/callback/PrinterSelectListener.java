/*
 * Prints the current receipt on the Bluetooth printer chosen from a list dialog. The tapped label
 * is matched by device name against BluetoothPrintersConnections, and an EscPosPrinter is opened
 * on the matching connection. The text from CetakActivity.buildPrintText is printed if the
 * activity's struk is set; otherwise a "not ready" alert appears. If a printer was opened, it is
 * disconnected afterwards whether or not printing failed.
 */
package app.callback;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.EscPosPrinter;
import dialog.AlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.CetakActivity;

public final class PrinterSelectListener implements DialogInterface.OnClickListener {
    public final CetakActivity activity;
    public final CharSequence[] labels;
    public final BluetoothPrintersConnections printerRepository;

    public PrinterSelectListener(CetakActivity activity, CharSequence[] labels, BluetoothPrintersConnections printerRepository) {
        this.activity = activity;
        this.labels = labels;
        this.printerRepository = printerRepository;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes labels, so labels must be in the same order as the items shown in the
        // dialog.
        String name = labels[which].toString();
        BluetoothConnection[] connections = printerRepository.getList();
        EscPosPrinter printer = null;
        BluetoothConnection selected = null;
        // The loop does not break, so if two devices share a name the last matching connection is
        // used.
        for (BluetoothConnection connection : connections) {
            BluetoothDevice device = connection.getDevice();
            if (device != null && device.getName() != null && connection.getDevice().getName().equals(name)) {
                selected = connection;
            }
        }
        // If no device matches the label, nothing happens and no message is shown.
        if (selected != null) {
            try {
                printer = new EscPosPrinter(selected);
            } catch (EscPosConnectionException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (printer != null) {
                try {
                    CetakActivity activity = this.activity;
                    // The struk stays null until CetakCallback stores a successful response, so
                    // picking a printer too early shows this alert.
                    if (activity.struk == null) {
                        new v1.i_2(R.drawable.alert_image, activity, "Struk Sedang Proses",
                                "Struk belum siap dan sementara diproses");
                    } else {
                        printer.printFormattedText(CetakActivity.buildPrintText(activity));
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } finally {
                    // Disconnecting in finally releases the connection after a successful print,
                    // after the not-ready alert, and after a print failure.
                    printer.disconnectPrinter();
                }
            }
        }
    }
}
