/*
 * Caches the views of a point history row so binding can reach them without searching the view
 * tree again, and makes the whole row clickable. The click goes to a RowClickListener tagged 11,
 * which holds this holder and the owning HistoryCardAdapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class PointHistoryViewHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final MaterialTextView jumlahText;
    public final MaterialTextView keteranganText;
    public final MaterialTextView redeemedLabel;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView waktuText;

    public PointHistoryViewHolder(HistoryCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is cast straight to its widget class, so the row layout must contain every
        // one of these ids with these classes, or construction throws.
        View child = view.findViewById(R.id.shimmer_frame);
        this.shimmerLayout = (ShimmerFrameLayout) child;
        child = view.findViewById(R.id.text_waktu);
        this.waktuText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_keterangan);
        this.keteranganText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_jumlah);
        this.jumlahText = (MaterialTextView) child;
        child = view.findViewById(R.id.label_redeemed);
        this.redeemedLabel = (MaterialTextView) child;
        // The listener is set on the root view, so a tap anywhere on the row counts, not only on a
        // button.
        view.setOnClickListener(new RowClickListener(this, 11, adapter));
    }
}
