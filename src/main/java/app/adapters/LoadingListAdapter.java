/*
 * Base for RecyclerView adapters that can show placeholder rows while their data loads. The
 * loading flag drives getItemCount: while it is set the count is fixed at 6. setItems and
 * replaceItems clear the flag, signal the removal of those six rows and then take the new list.
 * showLoading and hideLoading instead add and remove placeholder ListItems inside the list itself.
 * As a ListFilter target, it hands its list to the filter and refreshes when a result arrives.
 */
package app.adapters;

import filters.ListFilter;

import items.ListItem;

import app.listeners.HistoryDataListener;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;


public abstract class LoadingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListFilter.Target {

    public final Context context;
    public final HistoryDataListener listener;
    public ArrayList items = new ArrayList<>();
    /**
     * Set by whichever constructor is used: true for the context-only one, false for the one given
     * a list.
     */
    public Boolean loading;

    public LoadingListAdapter(ArrayList items, Context context, HistoryDataListener listener) {
        this.items = items;
        this.context = context;
        loading = false;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // While loading, the count is 6 whatever the list holds; an empty list still yields six
        // rows.
        return loading ? 6 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On an empty list every position reports view type 1, the same type showLoading gives its
        // placeholders.
        return (items.size() == 0) ? 1 : ((ListItem) items.get(position)).viewType;
    }

    public void setItems(ArrayList items) {
        if (loading) {
            loading = false;
            // drops the 6 placeholder rows shown while loading
            notifyItemRangeRemoved(0, 6);
        }
        this.items = items;
    }

    public void replaceItems(ArrayList items) {
        if (loading) {
            loading = false;
            notifyItemRangeRemoved(0, 6);
        }
        this.items = items;
    }

    public final void showLoading() {
        for (int i = 0; i < 15; i++) {
            ListItem item = new ListItem("Loading...");
            item.placeholder = true;
            item.viewType = 1;
            items.add(item);
            // Signals one insertion per placeholder, at the index where it landed, which is the
            // end of the list.
            notifyItemRangeInserted(items.indexOf(item), 1);
        }
    }

    public final void hideLoading() {
        if (!loading) {
            Iterator<ListItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                ListItem item = iterator.next();
                if (item.placeholder) {
                    // The index is read before iterator.remove(), because indexOf can no longer
                    // find the item afterwards.
                    int startingPosition = items.indexOf(item);
                    iterator.remove();
                    notifyItemRangeRemoved(startingPosition, 1);
                }
            }
        }
    }

    public LoadingListAdapter(Context context, HistoryDataListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        loading = true;
        this.listener = listener;
    }

    /**
     * The search filter reads the whole list the adapter was given.
     */
    @Override
    public ArrayList getFilterSource() {
        return items;
    }

    /**
     * Shows the rows the search filter kept; subclasses that bind from their own copy override it.
     */
    @Override
    public void setFilterResult(ArrayList rows) {
        notifyDataSetChanged();
    }
}
