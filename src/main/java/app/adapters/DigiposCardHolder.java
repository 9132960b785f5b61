/*
 * Looks up every view of one Digipos product card once, when the holder is created, so binding
 * code fills them through fields instead of searching the view tree again. The buy button is
 * styled and wired here once, so a recycled holder keeps a single click listener.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

/**
 * Card of a Digipos product (list_digipos_produk_card): name, duration and quota chips, price with
 * promo price and points, and a buy button that hands the row to ProdukAdapter's listener.
 */
public final class DigiposCardHolder extends g1_2 {

    /**
     * The owning adapter: its context styles the buy button, and the buy click reads the row from
     * it.
     */
    public final ProdukAdapter adapter;

    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView titleText, descText, priceText, priceCurrencyText, promoPriceText, promoText, pointsText;
    public final ChipGroup chipGroup;
    public final MaterialButton buyButton;

    public DigiposCardHolder(ProdukAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        titleText = itemView.findViewById(R.id.produk_title);
        descText = itemView.findViewById(R.id.produk_desc);
        chipGroup = itemView.findViewById(R.id.chip_group);
        priceText = itemView.findViewById(R.id.produk_price);
        priceCurrencyText = itemView.findViewById(R.id.produk_price_currency);
        promoPriceText = itemView.findViewById(R.id.produk_price_promo);
        promoText = itemView.findViewById(R.id.text_promo);
        pointsText = itemView.findViewById(R.id.text_poin);
        buyButton = itemView.findViewById(R.id.btn_beli);
        // Styling reads the adapter's context while the holder is being built.
        AppPrefs.styleButton(adapter.context, buyButton);
        // Kind 22 falls to HolderClickListener's default branch, which hands getItems() at the
        // holder's current binding position to the adapter's listener; a tap while the position is
        // NO_POSITION is dropped.
        buyButton.setOnClickListener(new HolderClickListener(this, 22, adapter));
    }
}
