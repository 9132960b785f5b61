/*
 * Finds the views of one account-menu row once at creation and wires its tap here, so a recycled
 * holder keeps a single listener.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Row of the account menu (list_preference_menu): icon, name and subtitle. A tap hands the row to
 * the adapter's listener.
 */
public final class PreferenceMenuViewHolder extends g1_2 {
    public final ShimmerFrameLayout shimmer;
    public final ImageView iconImage;
    public final MaterialTextView nameText;
    public final MaterialTextView subtitleText;

    /**
     * The adapter is only handed to the click listener, not kept as a field.
     */
    public PreferenceMenuViewHolder(MenuListAdapter adapter, View itemView) {
        super(itemView);
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        iconImage = itemView.findViewById(R.id.menu_logo);
        nameText = itemView.findViewById(R.id.menu_title);
        subtitleText = itemView.findViewById(R.id.text_subtitle);
        // Kind 15 hands MenuListAdapter's items5 entry at the tapped position to its listener2; a
        // tap while the holder has no binding position is ignored.
        itemView.setOnClickListener(new RowClickListener(this, 15, adapter));
    }
}
