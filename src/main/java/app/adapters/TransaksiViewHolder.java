/*
 * Caches the product code, product name, total, price and currency text views and the shimmer
 * frame of one history row for HistoryCardAdapter, and makes the whole row clickable.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TransaksiViewHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final MaterialTextView currency;
    public final MaterialTextView harga;
    public final MaterialTextView kodeProduk;
    public final MaterialTextView produk;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView total;

    public TransaksiViewHolder(HistoryCardAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.shimmer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_frame);
        this.kodeProduk = (MaterialTextView) v.findViewById(R.id.transaksi_kode_produk);
        this.produk = (MaterialTextView) v.findViewById(R.id.transaksi_produk);
        this.total = (MaterialTextView) v.findViewById(R.id.transaksi_total);
        this.harga = (MaterialTextView) v.findViewById(R.id.transaksi_harga);
        this.currency = (MaterialTextView) v.findViewById(R.id.price_currency);
        // The listener is attached to the root view rather than to a button and is given this
        // holder, the value 19 and the adapter, so a tap anywhere on the row reaches it.
        v.setOnClickListener(new RowClickListener(this, 19, adapter));
    }
}
