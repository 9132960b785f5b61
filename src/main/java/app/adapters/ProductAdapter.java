/*
 * Lists products with their codes under section header rows and shows six shimmering skeleton
 * cards while loading. setItems keeps a copy in items2, and the ListFilter replaces it through
 * setFilterResult. Unlike the operator list, these cards show no promo or points, and no tap
 * handling is set up for them.
 */
package app.adapters;

import filters.ListFilter;

import items.ListItem;

import androidx.recyclerview.widget.o0_2;

import androidx.recyclerview.widget.g1_2;
import android.content.Context;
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
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;


import java.util.ArrayList;

public final class ProductAdapter extends LoadingListAdapter implements Filterable {
    /**
     * Filter returned by getFilter; it sends its results back through setFilterResult.
     */
    public final ListFilter filter = new ListFilter(this, 1);
    /**
     * Copy made in setItems. getItemCount(), getItemViewType() and onBindViewHolder() all read this copy.
     */
    public ArrayList items2 = new ArrayList();

    public ProductAdapter(Context context, o0_2 listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        // While loading, the count is fixed at 6, which gives six skeleton rows.
        return loading ? 6 : items2.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows the type falls back to 1, so loading skeletons over an empty list inflate
        // as product cards.
        return items2.size() == 0 ? 1 : ((ListItem) items2.get(position)).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.list_daftarproduk_header, parent, false);
                // Header rows reuse HvcHeaderHolder and its title view.
                return new HvcHeaderHolder(v);
            }
            case 1: {
                v = inflater.inflate(R.layout.list_daftarproduk_card, parent, false);
                return new ProductHolder(v);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  int position) {
        Context context = this.context;
        try {
            switch (holder.getItemViewType()) {
                case 0: {
                    HvcHeaderHolder header = (HvcHeaderHolder) holder;
                    // Header text is written only after loading, because items2 may hold nothing
                    // at that position yet.
                    if (!loading) {
                        String title = String.valueOf(((ListItem) items2.get(position)).title);
                        header.title.setText(title);
                    }
                    break;
                }

                case 1: {
                    ProductHolder item = (ProductHolder) holder;

                    ShimmerFrameLayout shimmer = item.shimmer;
                    if (loading) {
                        shimmer.startShimmer();
                    } else {
                        shimmer.stopShimmer();
                        // Stopping and clearing the shimmer ends the skeleton look before real
                        // values are bound.
                        shimmer.setShimmer(null);

                        ProductModel data = (ProductModel) ((ListItem) items2.get(position)).data;

                        MaterialTextView title = item.title;
                        title.setText(String.valueOf(data.getNamaproduk()));
                        title.setBackground(null);

                        MaterialTextView desc = item.desc;
                        desc.setText(data.getDeskripsi());
                        desc.setBackground(null);

                        MaterialTextView price = item.price;
                        // Unlike the operator list, the price is formatted with the adapter's
                        // context.
                        price.setText(CurrencyFormatter.formatPriceWithContext(context, data.getHarga()));
                        price.setBackground(null);

                        MaterialTextView code = item.code;
                        code.setText(String.valueOf(data.getKodepproduk()));

                        RelativeLayout itemContainer = item.itemContainer;
                        // An out-of-stock product gets the kosong background even if it is also
                        // flagged gangguan; the last branch clears a background left on a reused
                        // card.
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
        } catch (Exception ignored) {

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
        items2 = new ArrayList(items);
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        // The filter's list is used as given, not copied, and the whole list is redrawn.
        items2 = rows;
        notifyDataSetChanged();
    }
}
