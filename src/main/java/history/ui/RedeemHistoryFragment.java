/*
 * History page for HistoryRedeemModel records on the shared history layout, with showTotals set,
 * date headers kept and the summary card visible.
 */
package history.ui;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryRedeemModel;

import app.adapters.HistoryCardAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.TransaksiListener;

public class RedeemHistoryFragment extends AbstractHistoryFragment<HistoryRedeemModel> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_page, container, false);

        itemClass  = HistoryRedeemModel[].class;
        showTotals = true;
        flatList   = false;
        // Must be assigned before setupListeners, whose first loadData call uses it straight away.
        loader     = new TransaksiListener(19, this);

        bindViews(view);

        adapter = new HistoryCardAdapter(context, new CallbackDispatcher(22, this),
                4);
        // Must follow bindViews, which assigns recyclerView.
        recyclerView.setAdapter(adapter);

        setupListeners();
        return view;
    }
}
