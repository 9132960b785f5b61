/*
 * Lists the products of one category as cards, either as six shimmering placeholders or as the
 * real products. The constructor decides which: with a list, rows show name, price and duration;
 * without one, the adapter stays in placeholder mode for its whole life, since loading is final.
 * Each row's views come from ProductViewHolder, which onBindViewHolder fills or leaves shimmering.
 */
package app.adapters;

import views.ViewInflater;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.omni.OmniProdukModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;


import java.util.ArrayList;
import omni.OmniProdukListener;

public final class OmniProdukAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList items = new ArrayList();
  public final OmniProdukListener listener;
  public final Context context;
  public final Boolean loading;

  public OmniProdukAdapter(ArrayList list, Context context, OmniProdukListener listener) {
    // The given list is copied, so later changes to the caller's list do not reach this adapter.
    this.items = new ArrayList(list);
    this.listener = listener;
    this.context = context;
    this.loading = Boolean.FALSE;
  }

  /**
   * items stays the empty list and loading is true for good, so showing data needs a new adapter
   * built with a list.
   */
  public OmniProdukAdapter(Context context, OmniProdukListener listener) {
    this.listener = listener;
    this.context = context;
    this.loading = Boolean.TRUE;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ProductViewHolder(this, ViewInflater.inflate(parent, R.layout.list_omni_produk_card, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ProductViewHolder holder = (ProductViewHolder) viewHolder;
    Boolean loadingState = this.loading;

    boolean isLoading;
    try {
      // Unboxing the Boolean is guarded, and a failure leaves the row unbound.
      isLoading = loadingState;
    } catch (Exception e) {
      return;
    }

    ShimmerFrameLayout shimmerLayout = holder.shimmerLayout;
    if (isLoading) {
      try {
        shimmerLayout.startShimmer();
      } catch (Exception e) {
      }

    } else {
      MaterialTextView durasiText = holder.durasiText;
      MaterialTextView priceText = holder.priceText;
      MaterialTextView titleText = holder.titleText;

      // Any exception while binding is swallowed, so a bad model leaves the row half filled
      // instead of crashing the list.
      try {
        shimmerLayout.stopShimmer();
        shimmerLayout.setShimmer(null);
        OmniProdukModel model = (OmniProdukModel) this.items.get(position);
        titleText.setText(model.getNama());
        titleText.setBackground(null);
        LayoutInflater.from(context);
        // formatPrice turns getHarga() into the price text, and the currency label next to it is a
        // separate view.
        priceText.setText(CurrencyFormatter.formatPrice(model.getHarga()));
        priceText.setBackground(null);
        holder.pricesLayout.setBackground(null);
        durasiText.setText(model.getDurasi());
        durasiText.setBackground(null);
        // The currency label and buy button become visible only once real data is bound.
        holder.currencyText.setVisibility(View.VISIBLE);
        holder.beliButton.setVisibility(View.VISIBLE);
      } catch (Exception e) {
      }

    }
  }

  @Override
  public final int getItemCount() {
    // Six placeholder cards while loading, otherwise one card per product.
    return this.loading ? 6 : this.items.size();
  }
}
