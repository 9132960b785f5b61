/*
 * Holder for one transaction card in a HistoryCardAdapter. It caches the shimmer placeholder, id,
 * description and time text views. Taps anywhere on the row go to a RowClickListener that gets
 * this holder, the code 7 and the adapter, so the listener can find the tapped entry through the
 * holder.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passed on to the click listener so it can work with the adapter's data.
     */
    public final HistoryCardAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView idText;
    public final MaterialTextView descText;
    public final MaterialTextView timeText;

    public TransactionViewHolder(HistoryCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        timeText = itemView.findViewById(R.id.text_waktu);
        descText = itemView.findViewById(R.id.text_keterangan);
        idText = itemView.findViewById(R.id.text_idtrx);
        itemView.setOnClickListener(new RowClickListener(this, 7, adapter));
    }
}
