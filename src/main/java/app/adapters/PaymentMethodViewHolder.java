/*
 * Holds a payment-method row for mode 0 of MenuListAdapter. It caches the shimmer frame, the
 * method image and the name and description texts. The card is made clickable through a
 * RowClickListener built from this holder, the code 15 and the adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class PaymentMethodViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final MenuListAdapter listener;

    public final ShimmerFrameLayout shimmer;
    public final ImageView image;
    public final MaterialTextView nameText, descText;

    public PaymentMethodViewHolder(MenuListAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        MaterialCardView cardMethod = itemView.findViewById(R.id.card_payment_method);
        image = itemView.findViewById(R.id.image_method);
        nameText = itemView.findViewById(R.id.text_payment_method_name);
        descText = itemView.findViewById(R.id.text_payment_item_desc);
        // The listener sits on the card rather than the root view, so only taps on the card
        // register.
        cardMethod.setOnClickListener(new RowClickListener(this, 15, listener));
    }
}
