/*
 * Holds the views of one inbox card for HistoryCardAdapter's viewType 1 list: a shimmer frame and
 * three text fields found by id, plus a click handler on the whole card.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class InboxListCardHolder extends androidx.recyclerview.widget.g1_2 {
   public final HistoryCardAdapter parentAdapter;
   public final ShimmerFrameLayout shimmerLayout;
   public final MaterialTextView timeText;
   public final MaterialTextView descriptionText;
   public final MaterialTextView idText;

   public InboxListCardHolder(HistoryCardAdapter adapter, View view) {
      super(view);
      parentAdapter = adapter;
      shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_frame);
      timeText = (MaterialTextView) view.findViewById(R.id.text_waktu);
      descriptionText = (MaterialTextView) view.findViewById(R.id.text_keterangan);
      idText = (MaterialTextView) view.findViewById(R.id.text_idtrx);
      // The whole card is the click target; the listener receives this holder, the constant 8 and
      // the adapter, not the bound model.
      view.setOnClickListener(new RowClickListener(this, 8, adapter));
   }
}
