/*
 * Finds the views of one commission-history card once at creation and registers the row tap. The
 * click listener reads the position at tap time, so a recycled holder always serves the row it is
 * bound to.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Card of the commission history (list_komisi_card): time, description, amount and the "redeemed" label. A tap hands the row to the adapter's listener.
 */
public final class FixedViewHolder extends g1_2 {
    /**
     * The adapter whose items, loading flag and listener the tap reads.
     */
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView waktuText;
    public final MaterialTextView keteranganText;
    public final MaterialTextView jumlahText;
    public final MaterialTextView redeemedLabel;

    public FixedViewHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        waktuText = itemView.findViewById(R.id.text_waktu);
        keteranganText = itemView.findViewById(R.id.text_keterangan);
        jumlahText = itemView.findViewById(R.id.text_jumlah);
        redeemedLabel = itemView.findViewById(R.id.label_redeemed);
        // Kind 11 takes RowClickListener's default branch: the tap reaches the listener only when
        // the adapter is not loading, the row is not a placeholder and a listener is set.
        itemView.setOnClickListener(new RowClickListener(this, 11, adapter));
    }
}
