/*
 * Holds one payment line-item row, caching its image and its name, description, price and quantity
 * text views by id so an adapter can fill them without repeated lookups. Unlike the payment-method
 * holder, it registers no click listener and keeps no adapter reference.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class PaymentItemViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final ImageView image;
    public final MaterialTextView nameText, descText, priceText, quantityText;

    public PaymentItemViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_item);
        nameText = itemView.findViewById(R.id.text_payment_item_name);
        descText = itemView.findViewById(R.id.text_payment_item_desc);
        priceText = itemView.findViewById(R.id.text_payment_item_harga);
        quantityText = itemView.findViewById(R.id.text_payment_item_quantity);
        MaterialCardView cardItem = itemView.findViewById(R.id.card_payment_item);
    }

}
