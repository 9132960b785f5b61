/*
 * Holder for one product card in a ProdukAdapter. It caches the shimmer placeholder, title,
 * description, price, currency, point text and buy button. The buy button is styled from app
 * preferences using the adapter's context. Only the buy button reacts to taps: they go to a
 * HolderClickListener with this holder, the code 22 and the adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

public final class ProductViewHolder2 extends g1_2 {

    /**
     * Kept so the click listener and binding code can reach the adapter that owns this holder.
     */
    public final ProdukAdapter adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialButton buyButton;
    public final MaterialTextView pointText;
    public final MaterialTextView titleText;
    public final MaterialTextView priceText;
    public final MaterialTextView descText;
    public final MaterialTextView priceCurrencyText;


    public ProductViewHolder2(ProdukAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        titleText = itemView.findViewById(R.id.produk_title);
        descText = itemView.findViewById(R.id.produk_desc);
        priceText = itemView.findViewById(R.id.produk_price);
        priceCurrencyText = itemView.findViewById(R.id.produk_price_currency);
        MaterialTextView promoText = itemView.findViewById(R.id.produk_price_promo);
        MaterialTextView operatorText = itemView.findViewById(R.id.text_promo);
        pointText = itemView.findViewById(R.id.text_poin);
        buyButton = itemView.findViewById(R.id.btn_beli);
        // Reads adapter.context, so the adapter must have its context before any holder is
        // created.
        AppPrefs.setButtonStyle(adapter.context, buyButton);
        // Only the button gets a listener, so a tap elsewhere on the card does nothing.
        buyButton.setOnClickListener(new HolderClickListener(this, 22, adapter));
    }
}
