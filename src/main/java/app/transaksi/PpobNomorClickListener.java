/*
 * Click handler for NomorProdukFragment2: mode 0 checks the typed number and starts an inquiry on
 * the host activity, and any other mode asks resultHandler to check the contact permission.
 */
package app.transaksi;

import android.view.View;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import views.ViewInflater;
import filter.FilterOption;
import transaction.InquiryTask;

public final class PpobNomorClickListener implements View.OnClickListener {

    public final int mode;
    public final NomorProdukFragment2 fragment;

    public PpobNomorClickListener(final NomorProdukFragment2 fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final NomorProdukFragment2 fragment = this.fragment;
                // Numbers shorter than four characters by ViewInflater.textLength are refused with
                // an error on the field, so "081" fails and "0812" passes; null text skips the
                // check.
                if (fragment.inputLayout.getEditText().getText() != null && ViewInflater.textLength(fragment.inputLayout) < 4) {
                    fragment.inputLayout.setError("Nomor Tujuan minimal 4 Digit");
                } else {
                    final String nomor = String.valueOf(fragment.inputLayout.getEditText().getText());
                    // The host must be a TransaksiPpobCariProdukActivity; the number and the new
                    // InquiryTask are stored on it before execute runs.
                    final TransaksiPpobCariProdukActivity host = (TransaksiPpobCariProdukActivity) fragment.host;
                    if (c0_2.b(host, host.product)) {
                        host.nomor = nomor;
                        (host.request = new InquiryTask(nomor, host.product, host.kategoriMenu, null, 5, 0, 0, host)).execute(new FilterOption(3), new s1_2(host, 24, nomor));
                    }
                }
                return;
            }
            default: {
                // The end icon lands here with mode 1.
                this.fragment.resultHandler.checkContactPermission();
                return;
            }
        }
    }
}
