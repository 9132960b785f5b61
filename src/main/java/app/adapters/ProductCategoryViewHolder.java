/*
 * Holder for one product row inside a Rita product category. It caches the shimmer placeholder,
 * title, description and chip views. Every row gets an ItemClickListener of type 0, so a tap finds
 * the product at this holder's current position in the category's products list.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import app.transaksi.SidompulProductHandler;
import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;

public final class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView descText;
    public final Chip categoryChip;

    public ProductCategoryViewHolder(View itemView, SidompulProductHandler listener, RitaProdukKategoriModel item) {
        super(itemView);

        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        titleText = itemView.findViewById(R.id.produk_title);
        descText = itemView.findViewById(R.id.produk_desc);
        categoryChip = itemView.findViewById(R.id.chip);
        // The same category object is passed for each row, so rows are told apart only by the
        // position resolved at click time.
        itemView.setOnClickListener(new ItemClickListener(this, listener, item, 0));
    }
}
