/*
 * Lists an operator's products for purchase, grouped under operator header rows, and shows six
 * shimmering skeleton cards while loading. setItems keeps a copy in items3, and the ListFilter
 * swaps filtered rows into items3 through setFilterResult. Counting, view types, binding and taps
 * all read items3. Product cards show name, description, price, a struck-through regular price on
 * promo, optional points and stock state; taps reach the listener through payWithCallback.
 */
package app.adapters;

import filters.ListFilter;

import items.ListItem;

import androidx.recyclerview.widget.g1_2;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.transaksi.TransaksiCallback;

import java.util.ArrayList;

public final class OperatorProductAdapter extends LoadingListAdapter implements Filterable {
    /**
     * Filter returned by getFilter; it sends its results back through setFilterResult.
     */
    public final ListFilter filter = new ListFilter(this, 8);
    /**
     * Rows actually shown; setItems or a filter result replaces the whole list.
     */
    public ArrayList items3 = new ArrayList();
    public final KategoriMenuModel category;
    public ArrayList filteredItems;

    public OperatorProductAdapter(
            Context context,
            TransaksiCallback callback,
            KategoriMenuModel category
    ) {
        super(context, callback);
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // While loading, the count is fixed at 6 whatever the data holds, which gives six
        // placeholder rows.
        return loading ? 6 : items3.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows the type falls back to 1, so loading skeletons over an empty list inflate
        // as product cards.
        return items3.size() == 0 ? 1 : ((ListItem) items3.get(position)).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.list_operator_header, parent, false);
                return new OperatorHeaderHolder(v);
            }
            case 1: {
                v = inflater.inflate(R.layout.list_produk_card, parent, false);
                return new OperatorProductHolder(this, v);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                OperatorHeaderHolder header = (OperatorHeaderHolder) holder;
                // Header text is written only after loading, because items3 may hold nothing at
                // that position yet.
                if (!loading) {
                    String label = ((ListItem) items3.get(position)).title;
                    header.label.setText(label);
                }
                break;
            }

            case 1: {
                OperatorProductHolder item = (OperatorProductHolder) holder;

                ShimmerFrameLayout shimmer = item.shimmer;
                // A loading card only starts its shimmer; none of its text views are written.
                if (loading) {
                    shimmer.startShimmer();
                } else {
                    ProductModel data = (ProductModel) ((ListItem) items3.get(position)).data;
                    shimmer.stopShimmer();
                    // Clearing the shimmer and each text background turns a skeleton card back
                    // into a normal card.
                    shimmer.setShimmer(null);

                    MaterialTextView title = item.title;
                    title.setText(String.valueOf(data.getNamaproduk()));
                    title.setBackground(null);

                    MaterialTextView desc = item.desc;
                    desc.setText(data.getDeskripsi());
                    desc.setBackground(null);

                    MaterialTextView price = item.price;
                    price.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                    price.setBackground(null);

                    // The currency label is shown only once a real price has been bound.
                    item.priceCurrency.setVisibility(View.VISIBLE);

                    // A promo card shows the promo price in the main slot and the regular price
                    // struck through beside it; e.g. harga 10000 and hargapromo 9000 put formatted
                    // 9000 in the main slot and a struck 10000 beside it.
                    if (data.getPromo()) {
                        price.setText(CurrencyFormatter.formatPrice(data.getHargapromo()));

                        MaterialTextView priceOld = item.pricePromo;
                        priceOld.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                        // OR-ing in the strike-through flag keeps any paint flags already set on
                        // the view.
                        priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        priceOld.setVisibility(View.VISIBLE);

                        item.textPromo.setVisibility(View.VISIBLE);
                    } else {
                        // A reused row drops the promo views of the product it showed before.
                        item.pricePromo.setVisibility(View.GONE);
                        item.textPromo.setVisibility(View.GONE);
                    }

                    // set poin
                    if (category.isShow_points()) {
                        // Appends " Poin" to the product's points, so 25 reads "25 Poin".
                        MaterialTextView textPoin = item.textPoin;
                        textPoin.setVisibility(View.VISIBLE);
                        textPoin.setText(data.getPoin() + " Poin");
                    }

                    RelativeLayout itemContainer = item.itemContainer;
                    // An out-of-stock product gets the kosong background even if it is also
                    // flagged gangguan; the last branch clears a background left on a reused card.
                    if (data.getKosong()) {
                        itemContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.kosong_list));
                    } else if (data.getGangguan()) {
                        itemContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.gangguan_list));
                    } else {
                        itemContainer.setBackground(null);
                    }
                }
                break;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void setItems(ArrayList items) {
        super.setItems(items);
        // A new list, so later changes to the caller's list do not reach the rows shown; the
        // superclass receives the original.
        items3 = new ArrayList(items);
    }

    /**
     * A tap on a product card: the row goes to the listener, which starts the purchase. Skeleton rows are not clickable.
     */
    public final void payWithCallback(View view, int position) {
        // Taps are dropped when the row has no position, while loading, or when no listener is
        // set, before items3 is indexed.
        if (position == RecyclerView.NO_POSITION || loading || listener == null) {
            return;
        }
        ListItem item = (ListItem) items3.get(position);
        if (!item.placeholder) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        // The filter's list is used as given, not copied, and the whole list is redrawn.
        items3 = rows;
        notifyDataSetChanged();
    }
}
