/*
 * Holds the views of one product card for ProductAdapter: the shimmer frame, name, description,
 * price, product code, and the container whose background marks stock state. This holder sets no
 * click listener on the card.
 */
package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class ProductHolder extends g1_2 {
    public final ShimmerFrameLayout shimmer;

    public final MaterialTextView title;
    public final MaterialTextView desc;
    public final MaterialTextView price;
    public final MaterialTextView code;

    public final RelativeLayout itemContainer;

    public ProductHolder(View itemView) {
        super(itemView);
        shimmer = itemView.findViewById(R.id.shimmer_frame);

        title = itemView.findViewById(R.id.produk_title);
        desc = itemView.findViewById(R.id.produk_desc);
        price = itemView.findViewById(R.id.produk_price);
        code = itemView.findViewById(R.id.produk_kode);

        itemContainer = itemView.findViewById(R.id.recycler_view_item);
    }
}
