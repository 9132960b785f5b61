/*
 * Finds the views of one saved-name row once at creation; it attaches no click listener and keeps
 * the adapter reference for binding code.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;

/**
 * Row of the saved-name list (list_saved_nomor): the saved name.
 */
public final class SavedNamaViewHolder extends g1_2 {
    /**
     * Reference to the owning adapter; nothing in this class reads it.
     */
    public final MixedListAdapter2 adapter;
    public final ShimmerFrameLayout shimmer;
    public final TextView namaText;

    public SavedNamaViewHolder(MixedListAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        namaText = itemView.findViewById(R.id.text_nama);
    }
}
