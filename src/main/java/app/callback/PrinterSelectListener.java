package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import app.printer.AppContainer;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.CetakActivity;

public final class PrinterSelectListener implements DialogInterface.OnClickListener {
    public final CetakActivity activity;
    public final CharSequence[] labels;
    public final AppContainer printerRepository;

    public PrinterSelectListener(CetakActivity activity, CharSequence[] labels, AppContainer printerRepository) {
        this.activity = activity;
        this.labels = labels;
        this.printerRepository = printerRepository;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The option at index which is matched by device name. Devices with no name are skipped,
        // and when names repeat, the last matching connection wins.
        String name = labels[which].toString();
        y2.a_2[] connections = printerRepository.getDevices();
        w2.b_2 printer = null;
        y2.a_2 selected = null;
        for (y2.a_2 connection : connections) {
            BluetoothDevice device = connection.c;
            if (device != null && device.getName() != null && connection.c.getName().equals(name)) {
                selected = connection;
            }
        }
        if (selected != null) {
            try {
                // A connection failure is only reported; nothing is printed and no dialog appears.
                printer = new w2.b_2(selected);
            } catch (EscPosConnectionException e) {
                k6.d_2.a().b(e);
            }
            if (printer != null) {
                try {
                    CetakActivity activity = this.activity;
                    // While the struk is still null, a not-ready notice is shown instead of
                    // printing.
                    if (activity.struk == null) {
                        new v1.i_2(R.drawable.alert_image, activity, "Struk Sedang Proses",
                                "Struk belum siap dan sementara diproses");
                    } else {
                        printer.b(CetakActivity.buildPrintText(activity));
                    }
                } catch (Exception e) {
                    k6.d_2.a().b(e);
                }
            }
        }
    }
}
