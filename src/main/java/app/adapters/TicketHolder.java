/*
 * Holds the nominal, time and status views and the shimmer frame of one ticket card for
 * MixedListAdapter2. Each tap sends the item view and the value of c(), read at tap time, to the
 * adapter's toTicketDetail.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class TicketHolder extends g1_2 {
    public final MixedListAdapter2 adapter;
    public final ShimmerFrameLayout shimmer;

    public final MaterialTextView nominal;
    public final MaterialTextView time;
    public final MaterialTextView status;

    public TicketHolder(MixedListAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        shimmer = itemView.findViewById(R.id.shimmer_frame);

        nominal = itemView.findViewById(R.id.tiket_nominal);
        time = itemView.findViewById(R.id.tiket_waktu);
        status = itemView.findViewById(R.id.tiket_status);

        itemView.setOnClickListener(v -> adapter.toTicketDetail(itemView, c()));
    }
}
