/*
 * Holds a transaction row for HistoryCardAdapter, caching the shimmer frame, the time,
 * description, amount and balance texts, and two currency labels.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TransactionViewHolder2 extends androidx.recyclerview.widget.g1_2 {

    public final HistoryCardAdapter listener;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView timeText, descriptionText, amountText, balanceText, currencyLabel1, currencyLabel2;

    public TransactionViewHolder2(HistoryCardAdapter listener, View v) {
        super(v);
        this.listener = listener;
        shimmer = v.findViewById(R.id.shimmer_frame);
        timeText = v.findViewById(R.id.text_waktu);
        descriptionText = v.findViewById(R.id.text_keterangan);
        amountText = v.findViewById(R.id.text_jumlah);
        balanceText = v.findViewById(R.id.text_sisasaldo);
        currencyLabel1 = v.findViewById(R.id.label_currency1);
        currencyLabel2 = v.findViewById(R.id.label_currency2);
        // The whole row is clickable and is routed to a RowClickListener built from this holder,
        // the code 23 and the adapter.
        v.setOnClickListener(new RowClickListener(this, 23, listener));
    }
}
