/*
 * History page for HistoryTransferModel records, with showTotals set and date headers kept. A
 * CallbackDispatcher is the loader and a TransaksiListener goes to the card adapter, the reverse
 * of the Inbox, Komisi, Payment, Redeem, Rekap and Saldo pages.
 */
package history.ui;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransferModel;

import app.adapters.HistoryCardAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.TransaksiListener;

public class TransferHistoryFragment extends AbstractHistoryFragment<HistoryTransferModel> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_page, container, false);

        itemClass  = HistoryTransferModel[].class;
        showTotals = true;
        flatList   = false;

        // Set before setupListeners, which needs it for the first load.
        loader = new CallbackDispatcher(26, this);

        bindViews(view);

        adapter = new HistoryCardAdapter(context, new TransaksiListener(24, this),
                7);
        recyclerView.setAdapter(adapter);

        setupListeners();
        return view;
    }
}
