/*
 * Holder for one operator row in an OperatorListAdapter. It looks up the shimmer placeholder, name
 * text and operator image once, so binding code can fill them without searching again. The whole
 * row is clickable, and taps go to a HolderClickListener that gets this holder, the code 13 and
 * the owning adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.Tools;

public final class OperatorViewHolder extends g1_2 {

    public final OperatorListAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView operatorImage;
    public final TextView nameText;


    public OperatorViewHolder(OperatorListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        nameText = itemView.findViewById(R.id.text_nama);
        operatorImage = itemView.findViewById(R.id.imageview_operator);
        new Tools().getbase();
        // The listener is on itemView, so a tap anywhere in the row counts, not only on the image
        // or name.
        itemView.setOnClickListener(new HolderClickListener(this, 13, adapter));
    }
}
