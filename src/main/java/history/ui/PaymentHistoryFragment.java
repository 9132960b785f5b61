/*
 * History page for HistoryPaymentModel records on the shared history layout; showTotals keeps its
 * false default and the summary card is hidden.
 */
package history.ui;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryPaymentModel;

import app.adapters.HistoryCardAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.TransaksiListener;

public class PaymentHistoryFragment extends AbstractHistoryFragment<HistoryPaymentModel> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_page, container, false);

        itemClass = HistoryPaymentModel[].class;
        // The loader has to be in place before setupListeners, which calls loadData at once.
        loader    = new TransaksiListener(18, this);

        bindViews(view);

        adapter = new HistoryCardAdapter(context, new CallbackDispatcher(21, this), 3);
        summaryCard.setVisibility(View.GONE);
        // Must follow bindViews, which assigns recyclerView.
        recyclerView.setAdapter(adapter);

        setupListeners();
        return view;
    }
}
