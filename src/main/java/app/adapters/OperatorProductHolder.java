/*
 * Holds the views of one product card in OperatorProductAdapter, which fills them on each bind. A
 * tap passes the item view and the value of c(), read at tap time, to the adapter's
 * payWithCallback. That method decides whether the row may reach the listener.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class OperatorProductHolder extends g1_2 {
    public final OperatorProductAdapter adapter;
    public final ShimmerFrameLayout shimmer;

    public final MaterialTextView title;
    public final MaterialTextView desc;
    public final MaterialTextView price;
    public final MaterialTextView priceCurrency;
    public final MaterialTextView pricePromo;
    public final MaterialTextView textPromo;
    public final MaterialTextView textPoin;

    public final RelativeLayout itemContainer;

    public OperatorProductHolder(OperatorProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Frame the adapter starts while loading, and stops and clears once real data is bound.
        shimmer = itemView.findViewById(R.id.shimmer_frame);

        title = itemView.findViewById(R.id.produk_title);
        desc = itemView.findViewById(R.id.produk_desc);
        price = itemView.findViewById(R.id.produk_price);
        priceCurrency = itemView.findViewById(R.id.produk_price_currency);
        // Regular price, shown struck through only for promo products.
        pricePromo = itemView.findViewById(R.id.produk_price_promo);
        textPromo = itemView.findViewById(R.id.text_promo);
        // Points label, made visible only when the category has show_points set.
        textPoin = itemView.findViewById(R.id.text_poin);

        itemContainer = itemView.findViewById(R.id.recycler_view_item);

        //listener
        itemView.setOnClickListener(v -> adapter.payWithCallback(itemView, c()));
    }
}
