/*
 * Caches the views of an OmniProdukAdapter product row and wires up its buy button. The views are
 * looked up once by id and cast to their widget classes, so the layout must provide every one of
 * these ids. The promo price, promo label and points views are found but kept only in locals, so
 * the holder exposes none of them. The button is styled before its listener is attached.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

public final class ProductViewHolder extends g1_2 {
    public final OmniProdukAdapter adapter;
    public final MaterialButton beliButton;
    public final MaterialTextView currencyText;
    public final MaterialTextView durasiText;
    public final LinearLayout pricesLayout;
    public final MaterialTextView priceText;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;

    public ProductViewHolder(OmniProdukAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View child = view.findViewById(R.id.shimmer_frame);
        this.shimmerLayout = (ShimmerFrameLayout) child;
        child = view.findViewById(R.id.produk_title);
        this.titleText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_durasi);
        this.durasiText = (MaterialTextView) child;
        child = view.findViewById(R.id.produk_price);
        this.priceText = (MaterialTextView) child;
        child = view.findViewById(R.id.produk_price_currency);
        this.currencyText = (MaterialTextView) child;
        child = view.findViewById(R.id.produk_price_promo);
        MaterialTextView pricePromoText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_promo);
        MaterialTextView promoText = (MaterialTextView) child;
        child = view.findViewById(R.id.text_poin);
        MaterialTextView poinText = (MaterialTextView) child;
        child = view.findViewById(R.id.btn_beli);
        this.beliButton = (MaterialButton) child;
        child = view.findViewById(R.id.linearLayout_prices);
        this.pricesLayout = (LinearLayout) child;
        // Styling reads adapter.context, so the adapter must already hold its context when holders
        // are created.
        AppPrefs.styleButton(adapter.context, this.beliButton);
        // Only the buy button reacts to taps, not the row. Its HolderClickListener is tagged 12
        // and holds this holder and the adapter.
        this.beliButton.setOnClickListener(new HolderClickListener(this, 12, adapter));
    }
}
