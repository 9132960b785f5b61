/*
 * Shows a checkable list of saved names and numbers, with six shimmer placeholder rows while
 * loading is TRUE. The full data sits in items and the displayed rows in filteredItems. The
 * ListFilter built with this adapter reads items through getFilterSource and hands matches back
 * through setFilterResult, which swaps filteredItems and redraws. Each bound row gets click
 * listeners that flip the model's checked flag, and getCheckedItems later collects the checked
 * rows from filteredItems.
 */
package app.adapters;

import filters.ListFilter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import views.ViewInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckTujuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, ListFilter.Target {
    /**
     * Rows currently shown; positions passed to onBindViewHolder index this list, not items.
     */
    public ArrayList filteredItems;
    public final Context context;
    public final ListFilter filter;
    public ArrayList items;
    /**
     * Starts TRUE and nothing in this class clears it, so whoever fills the lists must set it
     * FALSE for real rows to appear.
     */
    public Boolean loading;

    public CheckTujuanAdapter(Context context) {
        this.items = new ArrayList();
        this.filteredItems = new ArrayList();
        this.filter = new ListFilter(this, 13);
        this.context = context;
        this.loading = Boolean.TRUE;
    }

    @Override
    public final int getItemCount() {
        return this.loading.booleanValue() ? 6 : this.filteredItems.size();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = ViewInflater.inflate(parent, R.layout.list_check_tujuan_kolektif, parent, false);
        return new CheckTujuanViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckTujuanViewHolder myHolder = (CheckTujuanViewHolder) holder;
        if (this.loading.booleanValue()) {
            myHolder.shimmer.startShimmer();
            return;
        }
        MaterialCheckBox currentCheckBox = myHolder.checkbox;
        myHolder.shimmer.stopShimmer();
        myHolder.shimmer.setShimmer(null);
        try {
            KolektifListNomorModel item = (KolektifListNomorModel) this.filteredItems.get(position);
            myHolder.namaText.setText(String.valueOf(item.getNama()));
            myHolder.nomorText.setText(String.valueOf(item.getNomor()));
            currentCheckBox.setTextColor(Color.parseColor(AppPrefs.getThemeColor(this.context)));
            currentCheckBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(AppPrefs.getThemeColor(this.context))));
            // Rebinding a recycled row re-syncs the checkbox with the model; toggling is handled
            // by click listeners, so this setChecked call does not toggle anything.
            currentCheckBox.setChecked(item.isChecked());
            currentCheckBox.setOnClickListener(new NomorCheckClickListener(this, item, myHolder, 0));
            myHolder.itemView.setOnClickListener(new NomorCheckClickListener(this, item, myHolder, 1));
        } catch (Exception e) {
            Log.d("kambing", String.valueOf(position));
            Log.d("kambing", String.valueOf(this.items.size()));
        }
    }

    /**
     * Only rows in filteredItems are scanned, so a checked number hidden by the current search is
     * not returned; with three of five visible rows checked, the result has three entries.
     */
    public final ArrayList<KolektifListNomorModel> getCheckedItems() {
        ArrayList<KolektifListNomorModel> checkedItems = new ArrayList<>();
        Iterator<KolektifListNomorModel> it = this.filteredItems.iterator();
        while (it.hasNext()) {
            KolektifListNomorModel item = it.next();
            if (item.isChecked()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    @Override
    public ArrayList getFilterSource() {
        return this.items;
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        this.filteredItems = rows;
        notifyDataSetChanged();
    }
}
