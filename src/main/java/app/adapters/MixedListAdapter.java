/*
 * One adapter serves three lists, fixed by which constructor runs: downline member cards, named
 * kolektif lists, or the numbers inside a kolektif list with edit and delete buttons. viewType
 * selects the layout and holder in onCreateViewHolder, the binding in onBindViewHolder, and the
 * ListFilter variant built in the constructor. items holds the rows shown and allItems the
 * unfiltered data; setItems fills both and ends loading, and searches read getFilterSource and
 * write back through setFilterResult. The listener is stored as Object and cast where it is used,
 * as NomorActionClickListener does for TransactionCallbacks.
 */
package app.adapters;

import filters.ListFilter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import views.ViewInflater;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiActionCallback;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import transaction.TransactionCallbacks;

import java.util.ArrayList;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, ListFilter.Target {
    // 0: downline cards, 1: kolektif lists, 2: numbers of a kolektif list
    public final int viewType;
    public ArrayList allItems;
    public final Context context;
    public final ListFilter filter;
    public ArrayList items;
    public Boolean loading;
    /**
     * Either a MultiActionCallback or a TransactionCallbacks, depending on the constructor.
     */
    public final Object listener;

    /**
     * Downline mode: items and allItems stay null until setItems, which is also the only method
     * here that clears loading, so the six placeholders keep the null list from being read.
     */
    public MixedListAdapter(Context context, MultiActionCallback callback) {
        this.filter = new ListFilter(this, 3);
        this.viewType = 0;
        this.context = context;
        this.listener = callback;
        this.loading = Boolean.TRUE;
    }

    /**
     * Saved-list mode starts with data, so loading is FALSE; items and allItems are separate
     * copies of the argument, so narrowing items by a search leaves allItems whole.
     */
    public MixedListAdapter(ArrayList allItems, Context context, TransactionCallbacks listener) {
        this.allItems = new ArrayList();
        this.items = new ArrayList();
        this.filter = new ListFilter(this, 5);
        this.viewType = 1;
        this.allItems = new ArrayList(allItems);
        this.items = new ArrayList(allItems);
        this.context = context;
        this.listener = listener;
        this.loading = Boolean.FALSE;
    }

    /**
     * Number mode: items starts empty and allItems stays null until setItems or a first filter
     * result sets it.
     */
    public MixedListAdapter(Context context, TransactionCallbacks listener) {
        this.items = new ArrayList();
        this.filter = new ListFilter(this, 6);
        this.viewType = 2;
        this.context = context;
        this.listener = listener;
        this.loading = Boolean.TRUE;
    }

    // While loading, six shimmer placeholder rows are shown
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.loading.booleanValue() ? 6 : this.items.size();
            case 1:
                return this.loading.booleanValue() ? 6 : (this.items == null ? 0 : this.items.size());
            default:
                return this.loading.booleanValue() ? 6 : this.items.size();
        }
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Each holder gets this adapter so its click handlers can read loading, items and listener at
     * the moment of a tap.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                View itemView = ViewInflater.inflate(parent, R.layout.list_downline_card, parent, false);
                return new DownlineHolder(this, itemView);
            case 1:
                View itemView2 = ViewInflater.inflate(parent, R.layout.list_kolektif_list, parent, false);
                return new SavedNumberHolder(this, itemView2);
            default:
                View itemView3 = ViewInflater.inflate(parent, R.layout.list_kolektif_nomor, parent, false);
                return new NomorViewHolder(this, itemView3);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                DownlineHolder myHolder = (DownlineHolder) holder;
                if (this.loading.booleanValue()) {
                    myHolder.shimmer.startShimmer();
                    return;
                }
                try {
                    myHolder.shimmer.stopShimmer();
                    myHolder.shimmer.setShimmer(null);
                    myHolder.nameText.setText(String.valueOf(((UserModel) this.items.get(position)).getNama()));
                    myHolder.nameText.setBackground(null);
                    myHolder.nomorText.setText(((UserModel) this.items.get(position)).getId());
                    myHolder.nomorText.setBackground(null);
                    myHolder.markupText.setText(CurrencyFormatter.format(this.context, ((UserModel) this.items.get(position)).getMarkup()));
                    myHolder.markupText.setBackground(null);
                    myHolder.saldoText.setText(CurrencyFormatter.format(this.context, ((UserModel) this.items.get(position)).getSaldo()));
                    myHolder.saldoText.setBackground(null);
                    myHolder.komisiText.setText(CurrencyFormatter.format(this.context, ((UserModel) this.items.get(position)).getKomisi()));
                    myHolder.komisiText.setBackground(null);
                    // 0 is View.VISIBLE; the three labels are shown on every bind of a loaded
                    // card.
                    myHolder.labelMarkup.setVisibility(0);
                    myHolder.labelSaldo.setVisibility(0);
                    myHolder.labelKomisi.setVisibility(0);
                    // Active members get a white card and inactive ones the kosong colour; both
                    // branches set it, so a recycled card never keeps the previous member's
                    // colour.
                    if (((UserModel) this.items.get(position)).getAktif()) {
                        myHolder.card.setCardBackgroundColor(this.context.getColor(R.color.white));
                        return;
                    } else {
                        myHolder.card.setCardBackgroundColor(this.context.getColor(R.color.kosong));
                        return;
                    }
                } catch (Exception e2) {
                    return;
                }
            case 1:
                SavedNumberHolder myHolder2 = (SavedNumberHolder) holder;
                if (this.loading.booleanValue()) {
                    myHolder2.shimmer.startShimmer();
                    return;
                }
                myHolder2.shimmer.stopShimmer();
                myHolder2.shimmer.setShimmer(null);
                myHolder2.nameText.setText(String.valueOf(((KolektifListModel) this.items.get(position)).getNama()));
                return;
            default:
                NomorViewHolder myHolder3 = (NomorViewHolder) holder;
                if (this.loading.booleanValue()) {
                    myHolder3.shimmer.startShimmer();
                    return;
                }
                myHolder3.shimmer.stopShimmer();
                myHolder3.shimmer.setShimmer(null);
                try {
                    KolektifListNomorModel model = (KolektifListNomorModel) this.items.get(position);
                    myHolder3.namaText.setText(String.valueOf(model.getNama()));
                    myHolder3.nomorText.setText(String.valueOf(model.getNomor()));
                    return;
                } catch (Exception e32) {
                    Log.d("kambing", String.valueOf(position));
                    Log.d("kambing", String.valueOf(this.allItems.size()));
                    return;
                }
        }
    }

    /**
     * Mode 0 keeps the caller's list itself as allItems while modes 1 and 2 copy it; items is
     * always a fresh copy. No notify call is made here, so the caller must notify the adapter for
     * the new rows to show.
     */
    public final void setItems(ArrayList newItems) {
        switch (this.viewType) {
            case 0:
                this.allItems = newItems;
                this.items = new ArrayList(newItems);
                this.loading = Boolean.FALSE;
                return;
            case 1:
                this.allItems = new ArrayList(newItems);
                this.items = new ArrayList(newItems);
                this.loading = Boolean.FALSE;
                return;
            default:
                this.allItems = new ArrayList(newItems);
                this.items = new ArrayList(newItems);
                this.loading = Boolean.FALSE;
                return;
        }
    }

    /**
     * The search runs over the full list (allItems) where the mode keeps one, else over items.
     */
    @Override
    public ArrayList getFilterSource() {
        // In number mode before setItems, allItems is null, so a search runs over items.
        return this.allItems != null ? this.allItems : this.items;
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        // The first result saves the current items as the full list, so later searches still start
        // from every row: with 10 rows and allItems null, a search matching 3 stores the 10 in
        // allItems and shows 3, and the next search scans the 10 again.
        if (this.allItems == null) {
            this.allItems = this.items;
        }
        this.items = rows;
        notifyDataSetChanged();
    }
}
