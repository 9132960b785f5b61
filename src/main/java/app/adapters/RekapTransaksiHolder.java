/*
 * Finds the views of one transaction-recap card once at creation and wires the row tap through
 * RowClickListener, which looks the row up at tap time.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Card of the transaction recap (list_rekap_transaksi_card): product, product code, count and total price. A tap hands the row to the adapter's listener.
 */
public final class RekapTransaksiHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView rekapText;
    public final MaterialTextView kodeProduk;
    public final MaterialTextView stokText;
    public final MaterialTextView hargaText;
    /**
     * The currency sits in its own label beside the total price, so it can be set apart from the
     * amount.
     */
    public final MaterialTextView currencyLabel;

    public RekapTransaksiHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        rekapText = itemView.findViewById(R.id.transaksi_produk);
        kodeProduk = itemView.findViewById(R.id.transaksi_kode_produk);
        stokText = itemView.findViewById(R.id.transaksi_total);
        hargaText = itemView.findViewById(R.id.transaksi_harga);
        currencyLabel = itemView.findViewById(R.id.price_currency);
        // Kind 19 uses the history-card branch: the tap reaches the listener only when the adapter
        // is not loading, the row is not a placeholder and a listener is set.
        itemView.setOnClickListener(new RowClickListener(this, 19, adapter));
    }
}
