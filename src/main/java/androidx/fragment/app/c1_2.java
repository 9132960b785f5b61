/*
 * Carries one bulk voucher result onto the UI thread, where run sends the voucher screen back or
 * adds a row. The owner's target must be a TransaksiVoucherActivity, and that activity's
 * detailFragment must exist when run executes.
 */
package androidx.fragment.app;

import app.transaksi.listeners.CallbackDispatcher;

import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * UI-thread step of a bulk voucher result (kind 4): 502 steps back, any other result becomes a
 * row of the voucher screen's result list.
 */
public final class c1_2 implements Runnable {
    public final CallbackDispatcher owner;
    public final int result;
    public final String code;
    public final String idTrx;
    public final String saldo;
    public final ProductModel product;
    public final int kind;

    public c1_2(CallbackDispatcher owner, int result, String code, String idTrx, String saldo, ProductModel product, int kind) {
        this.owner = owner;
        this.result = result;
        this.code = code;
        this.idTrx = idTrx;
        this.saldo = saldo;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException if the dispatcher targets any other screen.
        TransaksiVoucherActivity activity = (TransaksiVoucherActivity) owner.target;
        if (result == 502) {
            activity.onBackPressed();
            return;
        }
        // The numeric result is stored as text, so a result of 1 becomes "1" in the row.
        activity.detailFragment.addKolektifItem(new KolektifTransaksiModel(code, String.valueOf(result), idTrx, saldo, product));
    }
}
