/*
 * History page for HistoryTransaksiModel records, shown through a TransactionAdapter and loaded
 * through a CallbackDispatcher. After setupListeners starts the first load, updateFilterColor
 * colors the date picker card from the view model's filter fields.
 */
package history.ui;

import android.os.Bundle;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;

import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.TransactionAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.TransaksiListener;

import viewmodels.HistoryViewModel;

public class TransaksiHistoryFragment extends AbstractHistoryFragment<HistoryTransaksiModel> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_page, container, false);

        itemClass  = HistoryTransaksiModel[].class;
        showTotals = true;
        flatList   = false;

        bindViews(view);

        // Assigned after bindViews here, which still works because only setupListeners reads
        // loader.
        loader  = new CallbackDispatcher(25, this);
        adapter = new TransactionAdapter(context, new TransaksiListener(23, this));
        recyclerView.setAdapter(adapter);

        setupListeners();
        updateFilterColor();
        return view;
    }

    public final void updateFilterColor() {
        HistoryViewModel vm = viewModel;

        // A filter counts as active when startDate, endDate, search or type is non-empty, or when
        // status differs from "Semua Status". Each field must be non-null, since equals is called
        // on it.
        boolean hasFilter = !vm.startDate.equals("")
                || !vm.endDate.equals("")
                || !vm.search.equals("")
                || !vm.status.equals("Semua Status")
                || !vm.type.equals("");

        if (hasFilter) {
            // With an active filter the card takes the theme color and the text turns white;
            // otherwise the card is white and the text uses UnselectedState.
            datePickerCard.setCardBackgroundColor(Color.parseColor(AppPrefs.themeColor(context)));
            filterText.setTextColor(Color.WHITE);
        } else {
            datePickerCard.setCardBackgroundColor(Color.WHITE);
            filterText.setTextColor(
                    ContextCompat.getColor(context, R.color.UnselectedState));
        }
    }
}
