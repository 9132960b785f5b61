/*
 * Shows the result rows of a collective transaction, each with its destination, mapped status,
 * message and a checkbox, and shows six shimmer placeholders while isLoading is true. Checkbox and
 * row taps are handed to KolektifClickListener with modes 0 and 1. onCheckChanged flips a row's
 * checked flag and, for rows with a product, adjusts the total on the KolektifResultFragment
 * behind the presenter before posting a UI update. Searching goes through ListFilter:
 * getFilterSource supplies a snapshot of every row seen so far, and setFilterResult swaps the
 * narrowed list into items.
 */
package app.adapters;

import filters.ListFilter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import views.ViewInflater;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;

import app.transaksi.KolektifResultFragment;
import app.transaksi.UiActionRunnable;
import app.transaksi.listeners.TransaksiListener;

import java.util.ArrayList;
import java.util.Objects;

public final class KolektifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, ListFilter.Target {
    public final ListFilter filter;
    public final Context context;
    /**
     * Starts true; while true the list shows six placeholder rows and binds no data.
     */
    public Boolean isLoading;
    public final TransaksiListener presenter;
    /**
     * Must hold every model that onCheckChanged is given, since that method looks the model up
     * here and updates the entry it finds.
     */
    public ArrayList<KolektifTransaksiModel> selectedItems = new ArrayList<>();
    public ArrayList<KolektifTransaksiModel> items = new ArrayList<>();
    /**
     * When false, no row shows an enabled checkbox, whatever its status.
     */
    public boolean selectable = true;
    public KolektifAdapter(boolean isSelectable, Context context, TransaksiListener presenter){
        filter = new ListFilter(this, 12);
        this.context = context;
        isLoading = true;
        this.presenter = presenter;
        selectable = isSelectable;
    }

    /**
     * Only rows whose shown status is "Sukses" can be toggled. The model must be in both items and
     * selectedItems: indexOf returns -1 for a missing one, and get(-1) throws
     * IndexOutOfBoundsException. The running total lives on the KolektifResultFragment held as
     * presenter.target. For example, with a total of 12000 and a product price of 5000, checking
     * gives 17000 and unchecking again gives 12000.
     */
    public static void onCheckChanged(KolektifAdapter kolektifAdapter, KolektifHolder kolektifHolder, KolektifTransaksiModel model, String status) {
        if (Objects.equals(status, "Sukses")){
            model.setChecked(!model.isChecked());
            // Mirrors the new state on the checkbox right away, without waiting for a rebind.
            kolektifHolder.checkBox.setChecked(model.isChecked());

            // indexOf matches with equals, so the flag is written into an equal entry even when it
            // is a different object from model.
            int index = kolektifAdapter.items.indexOf(model);
            kolektifAdapter.items.get(index).setChecked(model.isChecked());
            index = kolektifAdapter.selectedItems.indexOf(model);
            kolektifAdapter.selectedItems.get(index).setChecked(model.isChecked());

            TransaksiListener presenter = kolektifAdapter.presenter;
            // keep the running total of the checked products in sync
            if (model.getProductModel() != null) {
                Object fragment = presenter.target;
                // Adds the price when the row becomes checked and subtracts it when it is
                // unchecked. UiActionRunnable with code 2 is then posted with runOnUiThread on the
                // fragment's Activity.
                if (model.isChecked()) {
                    ((KolektifResultFragment) fragment).total += model.getProductModel().getHarga();
                } else {
                    ((KolektifResultFragment) fragment).total -= model.getProductModel().getHarga();
                }
                ((Activity) ((KolektifResultFragment) fragment).context).runOnUiThread(new UiActionRunnable(2, presenter));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns six placeholder rows while loading, so the shimmer shows before any data
        // arrives. Otherwise it returns one row per entry in items, which may be a filtered
        // subset.
        return isLoading ? 6 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KolektifHolder hvc = (KolektifHolder) holder;
        if (isLoading) {
            hvc.shimmer.startShimmer();
        } else {
            hvc.shimmer.stopShimmer();
            hvc.shimmer.setShimmer(null);

            // Positions index into items, which during a search holds only the matching rows.
            KolektifTransaksiModel data = items.get(position);

            String status = data.getStatus();
            // The raw status is used as a key into the status map to get the display text. If the
            // lookup throws, the raw status is kept as is.
            try {
                status = (String) HistoryTransaksiModel.getStatusTransaksi().get(String.valueOf(data.getStatus()));
            } catch (Exception ignore) {}
            // Copied into a final variable so it can be handed to the listeners below and compared
            // with "Sukses", "Gagal" and "Pending".
            String finalStatus = status;

            hvc.tujuanText.setText(String.valueOf(data.getTujuan()));
            hvc.tujuanText.setBackground(null);
            hvc.statusText.setText(finalStatus);
            hvc.statusText.setBackground(null);
            hvc.pesanText.setText(data.getPesan());
            hvc.pesanText.setBackground(null);
            hvc.background.setBackground(null);

            if (finalStatus.equals("Sukses") && selectable) {
                hvc.checkBox.setEnabled(true);
                hvc.checkBox.setVisibility(View.VISIBLE);
            } else {
                // A non-Sukses or non-selectable row gets an unchecked, disabled, invisible
                // checkbox. The setChecked that follows still applies the model's flag, so only
                // the visibility and enabled state keep it out of use.
                hvc.checkBox.setChecked(false);
                hvc.checkBox.setEnabled(false);
                hvc.checkBox.setVisibility(View.INVISIBLE);
            }
            hvc.checkBox.setChecked(data.isChecked());
            hvc.checkBox.setOnClickListener(new KolektifClickListener(this, hvc, data, finalStatus, 0));

            // Red for Gagal, yellow for Pending, and green for every other status, including
            // Sukses.
            if (finalStatus.equals("Gagal")) {
                hvc.statusText.setTextColor(context.getColor(R.color.redbackground));
            } else if (finalStatus.equals("Pending")) {
                hvc.statusText.setTextColor(context.getColor(R.color.yellowtext));
            } else {
                hvc.statusText.setTextColor(context.getColor(R.color.greenbackground));
            }

            hvc.itemView.setOnClickListener(new KolektifClickListener(this, hvc, data, finalStatus, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder and real rows use the same card layout, so one holder type serves both.
        View linearLayout = ViewInflater.inflate(parent, R.layout.list_transaksi_kolektif_card, parent, false);
        return new KolektifHolder(linearLayout);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Builds a fresh list from the current items, so while a search is active it returns only the
     * checked rows that match the search. The selectedItems field is not read here.
     */
    public ArrayList<KolektifTransaksiModel> getCheckedItems() {
        ArrayList<KolektifTransaksiModel> selectedItems = new ArrayList<>();
        for (KolektifTransaksiModel kolektifTransaksiModel : items){
            if (kolektifTransaksiModel.isChecked()){
                selectedItems.add(kolektifTransaksiModel);
            }
        }
        return selectedItems;
    }

    /**
     * The search runs over every result row received so far.
     */
    @Override
    public ArrayList getFilterSource() {
        // The snapshot is rebuilt only when it is missing or smaller than items, for example 10
        // stored and 15 now shown after more results arrive. A narrowed items list is smaller, so
        // a search never replaces the full snapshot.
        if (allItems == null || allItems.size() < items.size()) {
            allItems = new ArrayList<>(items);
        }
        return allItems;
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        // The filtered list replaces items directly, without a copy, and the whole list is
        // redrawn.
        items = rows;
        notifyDataSetChanged();
    }

    /** Every row received, kept while a search narrows items. */
    public ArrayList<KolektifTransaksiModel> allItems;
}
