/*
 * Finds the views of one balance-mutation card once at creation and wires its tap. The click
 * listener reads the binding position when tapped, so the holder can be recycled across rows.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Card of the balance mutation history (list_saldo_card): time, description, amount and the balance after it. A tap hands the row to the adapter's listener.
 */
public final class SaldoCardViewHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView waktuText;
    public final MaterialTextView keteranganText;
    public final MaterialTextView jumlahText;
    public final MaterialTextView sisaSaldoText;
    /**
     * Currency label beside the mutation amount.
     */
    public final MaterialTextView currencyMutasi;
    /**
     * Currency label beside the remaining balance; each of the two amounts carries its own label.
     */
    public final MaterialTextView currencySisaSaldo;

    public SaldoCardViewHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        waktuText = itemView.findViewById(R.id.text_waktu);
        keteranganText = itemView.findViewById(R.id.text_keterangan);
        jumlahText = itemView.findViewById(R.id.text_jumlah);
        sisaSaldoText = itemView.findViewById(R.id.text_sisasaldo);
        currencyMutasi = itemView.findViewById(R.id.label_currency1);
        currencySisaSaldo = itemView.findViewById(R.id.label_currency2);
        // Kind 23 takes RowClickListener's history-card branch, so taps are ignored while loading,
        // on placeholder rows or when no listener is set.
        itemView.setOnClickListener(new RowClickListener(this, 23, adapter));
    }
}
