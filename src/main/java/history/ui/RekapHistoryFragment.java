/*
 * History page for HistoryRekapTransaksiModel records on its own rekap layout, which adds three
 * stat blocks and an edit card to the views that bindViews expects. It binds and labels the stat
 * views, sets flatList so that groupByDate adds no date headers, and wires the edit card. It then
 * follows the usual order: loader, bindViews, adapter, setupListeners.
 */
package history.ui;

import android.os.Bundle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryRekapTransaksiModel;

import app.adapters.HistoryCardAdapter;

import app.transaksi.listeners.CallbackDispatcher;

import app.transaksi.listeners.ClickDispatcher;

import app.transaksi.listeners.TransaksiListener;

public class RekapHistoryFragment extends AbstractHistoryFragment<HistoryRekapTransaksiModel> {

    public static final int DEFAULT_TAB = 0;

    public MaterialTextView   buyPriceLabel;
    public MaterialTextView   sellPriceLabel;
    public HorizontalScrollView statContainer;
    public MaterialCardView   editPriceCard;
    public MaterialTextView   profitTotal;
    public MaterialTextView   profitLabel;
    public MaterialTextView   sellPriceTotal;
    public MaterialTextView   buyPriceTotal;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must also contain every id that bindViews looks up, such as
        // transaksi_recyclerview and the date cards, or the later calls on those views fail.
        View view = inflater.inflate(R.layout.fragment_history_rekap_page, container, false);

        // Bind rekap-specific views
        statContainer       = (HorizontalScrollView) view.findViewById(R.id.stat_container);
        editPriceCard       = (MaterialCardView) view.findViewById(R.id.card_edit_harga);
        // Each stat block reuses the inner ids text_total and text_label, so each lookup first
        // finds the block and then searches inside it. A search of the whole view would return
        // only the first matching child.
        profitTotal         = (MaterialTextView) view.findViewById(R.id.stat_laba).findViewById(R.id.text_total);
        profitLabel         = (MaterialTextView) view.findViewById(R.id.stat_laba).findViewById(R.id.text_label);
        sellPriceTotal      = (MaterialTextView) view.findViewById(R.id.stat_hargajual).findViewById(R.id.text_total);
        sellPriceLabel      = (MaterialTextView) view.findViewById(R.id.stat_hargajual).findViewById(R.id.text_label);
        buyPriceTotal       = (MaterialTextView) view.findViewById(R.id.stat_hargabeli).findViewById(R.id.text_total);
        buyPriceLabel       = (MaterialTextView) view.findViewById(R.id.stat_hargabeli).findViewById(R.id.text_label);

        // Set stat labels from string resources
        profitLabel.setText(context.getString(R.string.laba));
        sellPriceLabel.setText(context.getString(R.string.pemasukan));
        buyPriceLabel.setText(context.getString(R.string.modal));

        itemClass  = HistoryRekapTransaksiModel[].class;
        showTotals = true;
        // With flatList true, records are wrapped one to one with no header rows.
        flatList   = true;

        editPriceCard.setOnClickListener(new ClickDispatcher(8, this));

        loader = new TransaksiListener(20, this);

        bindViews(view);

        adapter = new HistoryCardAdapter(context, new CallbackDispatcher(23, this),
                5);
        recyclerView.setAdapter(adapter);

        setupListeners();
        return view;
    }
}
