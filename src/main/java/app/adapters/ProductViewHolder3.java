/*
 * Holds a product row for ProdukAdapter with the same views and lookups as ProductListViewHolder:
 * shimmer frame, title, description, price, currency, promo price, promo and points texts, and a
 * buy button. The button is styled with AppPrefs.styleButton using the adapter's context. It is
 * given a HolderClickListener built from this holder, the code 24 and the adapter; that code is
 * the only difference in how the two holders are built.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

public final class ProductViewHolder3 extends androidx.recyclerview.widget.g1_2 {

    public final ProdukAdapter listener;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView titleText, descText, priceText, priceCurrencyText, promoPriceText, promoText, pointsText;
    public final MaterialButton buyButton;

    public ProductViewHolder3(ProdukAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        titleText = itemView.findViewById(R.id.produk_title);
        descText = itemView.findViewById(R.id.produk_desc);
        priceText = itemView.findViewById(R.id.produk_price);
        priceCurrencyText = itemView.findViewById(R.id.produk_price_currency);
        promoPriceText = itemView.findViewById(R.id.produk_price_promo);
        promoText = itemView.findViewById(R.id.text_promo);
        pointsText = itemView.findViewById(R.id.text_poin);
        buyButton = itemView.findViewById(R.id.btn_beli);
        // listener.context is read here, so a null adapter makes construction fail.
        AppPrefs.styleButton(listener.context, buyButton);
        buyButton.setOnClickListener(new HolderClickListener(this, 24, listener));
    }

}
