/*
 * Holds a pickable row for ItemPickAdapter, caching its check image and its title and subtitle
 * texts. Taps on the card go to a RowClickListener built from this holder, the code 9 and the
 * adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class PickItemViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final ItemPickAdapter listener;

    public final MaterialTextView titleText, subtitleText;
    public final ImageView image;

    public PickItemViewHolder(ItemPickAdapter listener, View v) {
        super(v);
        this.listener = listener;
        MaterialCardView cardView = v.findViewById(R.id.card_item_pick);
        image = v.findViewById(R.id.image_check);
        titleText = v.findViewById(R.id.text_title);
        subtitleText = v.findViewById(R.id.text_subtitle);
        // Binding to the card rather than the root view limits clicks to the card area.
        cardView.setOnClickListener(new RowClickListener(this, 9, listener));
    }
}
