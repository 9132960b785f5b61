package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.activity.CetakActivity;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.activity.KomplainActivity;

/**
 * Controls of TransaksiDetailActivity: 0 copies the SN, 1 copies the destination number, 2 opens
 * the receipt (CetakActivity by transaction id), 3 opens a complaint about this transaction, 4 is
 * the toolbar back icon. Nothing happens before the transaction is loaded.
 */
public final class TransaksiClickHandler implements View.OnClickListener {
    public final TransaksiDetailActivity activity;
    public final int kind;

    public TransaksiClickHandler(TransaksiDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            activity.onBackPressed();
            return;
        }
        if (activity.transaksi == null) return;
        switch (kind) {
            case 0:
                CurrencyFormatter.copyToClipboard(activity, "SN", activity.transaksi.getSn());
                Toast.makeText(activity, "SN berhasil disalin", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                CurrencyFormatter.copyToClipboard(activity, "Tujuan", activity.transaksi.getTujuan());
                Toast.makeText(activity, "Nomor tujuan berhasil disalin", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The receipt is looked up by the transaction id; the product code is not part of
                // the history data.
                activity.startActivity(new Intent(activity, CetakActivity.class)
                        .putExtra("idtransaksi", activity.transaksi.getId())
                        .putExtra("kodeproduk", ""));
                break;
            default:
                activity.startActivity(new Intent(activity, KomplainActivity.class)
                        .putExtra("pesan", "Transaksi " + activity.transaksi.getId() + " (" + activity.transaksi.getNamaproduk()
                                + " ke " + activity.transaksi.getTujuan() + "): "));
                break;
        }
    }
}
