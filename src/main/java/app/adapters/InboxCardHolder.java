/*
 * Finds the views of one inbox card once at creation and wires the row tap to RowClickListener,
 * which resolves the row at tap time.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Card of the inbox list (list_inbox_card): time, message and transaction id. A tap hands the row to the adapter's listener.
 */
public final class InboxCardHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView timeText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView idText;

    public InboxCardHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        timeText = itemView.findViewById(R.id.text_waktu);
        descriptionText = itemView.findViewById(R.id.text_keterangan);
        idText = itemView.findViewById(R.id.text_idtrx);
        // Kind 7 takes the history-card branch, so taps while loading, on placeholder rows or with
        // no listener set do nothing.
        itemView.setOnClickListener(new RowClickListener(this, 7, adapter));
    }
}
