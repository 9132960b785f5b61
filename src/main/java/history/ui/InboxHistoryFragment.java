/*
 * History page for InboxModel records on the shared history layout. The loader is set before
 * bindViews, the adapter after it because setAdapter needs the bound recyclerView, and
 * setupListeners runs last because it starts the first load through the loader.
 */
package history.ui;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.InboxModel;

import app.adapters.HistoryCardAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.TransaksiListener;

public class InboxHistoryFragment extends AbstractHistoryFragment<InboxModel> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_page, container, false);

        itemClass = InboxModel[].class;
        loader    = new TransaksiListener(16, this);

        bindViews(view);

        adapter = new HistoryCardAdapter(context, new CallbackDispatcher(19, this), 0);
        // showTotals keeps its false default here, and the summary card is hidden.
        summaryCard.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

        setupListeners();
        return view;
    }
}
