/*
 * Shows transaction history as date header rows followed by transaction cards, binding from the
 * items list inherited from LoadingListAdapter. A card shows a skeleton while loading or when its
 * item is a placeholder. Otherwise it shows product, destination, status text and colour, time and
 * price. Status codes become labels through statusMap, and taps reach the listener through
 * toTransaksiDetails.
 */
package app.adapters;

import items.ListItem;

import androidx.recyclerview.widget.g1_2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.transaksi.listeners.TransaksiListener;

import java.util.HashMap;

public final class TransactionAdapter extends LoadingListAdapter {
    /**
     * Maps status code strings to display text; read once at construction from
     * HistoryTransaksiModel.
     */
    public final HashMap statusMap;

    public TransactionAdapter(Context context, TransaksiListener listener) {
        super(context, listener);
        this.statusMap = HistoryTransaksiModel.getStatusTransaksi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                v = inflater.inflate(R.layout.list_tanggal_header, parent, false);
                return new DateHeaderHolder(v);
            }
            case 1: {
                v = inflater.inflate(R.layout.list_transaksi_card, parent, false);
                return new TransactionHolder(this, v);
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
                DateHeaderHolder header = (DateHeaderHolder) holder;

                // Header text is written only after loading, because items may hold nothing at
                // that position yet.
                if (!loading) {
                    String date = ((ListItem) items.get(position)).title;
                    header.date.setText(date);
                }
                break;
            }
            case 1: {
                TransactionHolder item = (TransactionHolder) holder;

                // Placeholder items get the skeleton even after loading; the text is blanked and
                // shimmer backgrounds are painted so a reused card shows none of its old data.
                if (loading || ((ListItem) items.get(position)).placeholder) {
                    item.shimmer.startShimmer();
                    item.shimmer.showShimmer(true);

                    item.product.setText(null);
                    item.product.setBackgroundResource(R.color.shimmerBackground);

                    item.destination.setText(null);
                    item.destination.setBackgroundResource(R.color.shimmerBackground);

                    item.status.setText(null);
                    item.time.setText(null);

                    item.price.setText(null);
                    item.price.setBackgroundResource(R.color.shimmerBackground);

                    // INVISIBLE rather than GONE keeps the label's space, so the card does not
                    // reflow when the price appears.
                    item.priceCurrency.setVisibility(View.INVISIBLE);
                } else {
                    item.shimmer.stopShimmer();
                    item.shimmer.hideShimmer();

                    HistoryTransaksiModel data = (HistoryTransaksiModel) ((ListItem) items.get(position)).data;

                    item.product.setText(data.getNamaproduk());
                    // Clearing each background undoes the skeleton fill painted in the branch
                    // above.
                    item.product.setBackground(null);

                    item.destination.setText(data.getTujuan());
                    item.destination.setBackground(null);

                    // The status is looked up by its string form; a code missing from the map
                    // gives null, which leaves the text empty.
                    item.status.setText((CharSequence) statusMap.get(String.valueOf(data.getStatus())));
                    // Status "1" is drawn green, "2" red, and any other code in the normal text
                    // colour.
                    if (data.getStatus().equals("1")) {
                        item.status.setTextColor(context.getColor(R.color.greenbackground));
                    } else if (data.getStatus().equals("2")) {
                        item.status.setTextColor(context.getColor(R.color.redbackground));
                    } else {
                        item.status.setTextColor(context.getColor(R.color.text));
                    }
                    item.time.setText(data.getJam());

                    item.price.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                    item.price.setBackground(null);

                    item.priceCurrency.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    /**
     * A tap on a transaction card: the row goes to the listener, which opens its details. Skeleton rows are not clickable.
     */
    public final void toTransaksiDetails(View view, int position) {
        // Taps are dropped when the row has no position, while loading, or when no listener is
        // set, before items is indexed.
        if (position == RecyclerView.NO_POSITION || loading || listener == null) {
            return;
        }
        ListItem item = (ListItem) items.get(position);
        if (!item.placeholder) {
            listener.onItemClick(item);
        }
    }
}
