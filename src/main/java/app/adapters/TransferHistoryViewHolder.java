/*
 * Caches the views of a transfer history row in a HistoryCardAdapter list, so binding can fill
 * them without searching the view tree again, and makes the whole row clickable.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TransferHistoryViewHolder extends g1_2 {
    public final HistoryCardAdapter adapter;
    public final MaterialTextView currencyLabel;
    public final MaterialTextView idrsText;
    public final MaterialTextView jumlahText;
    public final MaterialTextView namaText;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView waktuText;

    public TransferHistoryViewHolder(HistoryCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is cast straight to its widget class, so the layout must contain every one
        // of these ids, including label_currency, or construction throws.
        View child = view.findViewById(R.id.shimmer_frame);
        this.shimmerLayout = (ShimmerFrameLayout) child;
        child = view.findViewById(R.id.text_waktu);
        this.waktuText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_nama);
        this.namaText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_idrs);
        this.idrsText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_jumlah);
        this.jumlahText = (MaterialTextView) child;
        child = view.findViewById(R.id.label_currency);
        this.currencyLabel = (MaterialTextView) child;
        // The listener goes on the root view, so any tap on the row counts. Its RowClickListener
        // is tagged 28 and holds this holder and the adapter.
        view.setOnClickListener(new RowClickListener(this, 28, adapter));
    }
}
