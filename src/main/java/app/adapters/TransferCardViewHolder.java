/*
 * Holds the views of one transfer history card, found once when the holder is built, so binding
 * code fills the fields without searching the layout again. A tap is routed to a RowClickListener
 * that gets this holder and the owning adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Card of the balance transfer history (list_transfer_card): time, receiver name and id, amount. A tap hands the row to the adapter's listener.
 */
public final class TransferCardViewHolder extends g1_2 {
    /**
     * Kept so code holding only this holder can reach the adapter the row belongs to.
     */
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView waktuText;
    public final MaterialTextView namaText;
    public final MaterialTextView idrsText;
    public final MaterialTextView jumlahText;
    public final MaterialTextView currencyLabel;

    public TransferCardViewHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        waktuText = itemView.findViewById(R.id.text_waktu);
        namaText = itemView.findViewById(R.id.text_nama);
        idrsText = itemView.findViewById(R.id.text_idrs);
        jumlahText = itemView.findViewById(R.id.text_jumlah);
        currencyLabel = itemView.findViewById(R.id.label_currency);
        // The listener is set once per holder and gets the holder itself, so the same listener
        // serves every row this holder is later bound to.
        itemView.setOnClickListener(new RowClickListener(this, 28, adapter));
    }
}
