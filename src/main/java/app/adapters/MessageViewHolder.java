/*
 * Holds a message-history row for a HistoryCardAdapter. It caches the shimmer frame and the name,
 * message, status, time, price and currency text views, then makes the whole row clickable through
 * a RowClickListener built from this holder, the code 14 and the adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class MessageViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final HistoryCardAdapter listener;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView nameText, statusText, timeText, messageText, priceText, priceCurrencyText;

    public MessageViewHolder(HistoryCardAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        nameText = itemView.findViewById(R.id.text_nama);
        messageText = itemView.findViewById(R.id.text_pesan);
        statusText = itemView.findViewById(R.id.text_status);
        timeText = itemView.findViewById(R.id.text_waktu);
        priceText = itemView.findViewById(R.id.text_harga);
        priceCurrencyText = itemView.findViewById(R.id.price_currency);
        // The click handler sits on the root view, so a tap anywhere on the row triggers it.
        itemView.setOnClickListener(new RowClickListener(this, 14, listener));
    }
}
