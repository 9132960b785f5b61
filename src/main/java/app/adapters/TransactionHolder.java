/*
 * Holds the views of one transaction card for TransactionAdapter, looking each one up once at
 * construction. A tap passes the item view and the value of c(), read at tap time, to the
 * adapter's toTransaksiDetails. That method ignores taps while loading and on placeholder rows.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TransactionHolder extends g1_2 {
    public final TransactionAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView product;
    public final MaterialTextView destination;
    public final MaterialTextView status;
    public final MaterialTextView time;
    public final MaterialTextView price;
    public final MaterialTextView priceCurrency;

    public TransactionHolder(TransactionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        product = itemView.findViewById(R.id.transaksi_produk);
        destination = itemView.findViewById(R.id.transaksi_tujuan);
        status = itemView.findViewById(R.id.transaksi_status);
        time = itemView.findViewById(R.id.transaksi_waktu);
        price = itemView.findViewById(R.id.transaksi_harga);
        // Currency label that the adapter makes INVISIBLE during the skeleton state and VISIBLE
        // once a price is bound.
        priceCurrency = itemView.findViewById(R.id.price_currency);
        itemView.setOnClickListener(v -> adapter.toTransaksiDetails(itemView, c()));
    }
}
