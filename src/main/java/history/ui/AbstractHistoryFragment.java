/*
 * Base Fragment for the history screens, holding the shared views, loader, adapter and view model.
 * Each subclass's onCreateView sets loader, itemClass, flags and adapter, calls bindViews before
 * touching the bound views, and calls setupListeners last because that method starts the first
 * load at once. Every load goes through loadData, which passes the HistoryLoader a HistoryCallback
 * for one page and date range. groupByDate turns a batch of records into ListItem rows, adding
 * date header rows unless flatList is set.
 */
package history.ui;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryBaseModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.LoadingListAdapter;

import app.transaksi.listeners.ClickDispatcher;

import core.AppContainer;


import items.ListItem;

import androidx.lifecycle.ViewModelProvider;

import app.account.EndlessScrollListener;

import viewmodels.HistoryViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import history.HistoryCallback;

public class AbstractHistoryFragment<T> extends Fragment {

    /**
     * Builds a day/month/year string for the day daysAgo days before now. Fields are not
     * zero-padded, and one is added to Calendar's zero-based month, so month index 0 prints as 1.
     * Calendar.add rolls back into earlier months and years as needed.
     */
    public static String daysAgoDate(int daysAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return cal.get(Calendar.DAY_OF_MONTH) + "/"
                + (cal.get(Calendar.MONTH) + 1) + "/"
                + cal.get(Calendar.YEAR);
    }

    public RecyclerView recyclerView;
    public EndlessScrollListener summaryAdapter;
    public HistoryLoader loader;
    public Class itemClass;
    public LoadingListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Subclasses set these; flatList decides whether groupByDate inserts date header rows.
     */
    public boolean showTotals = false;
    public boolean flatList   = false;
    /**
     * Set in onAttach and read by bindViews and by the subclasses' onCreateView, so those calls
     * must come after attach.
     */
    public Context context;
    public RequestQueue session;
    public HistoryViewModel viewModel;
    public MaterialCardView summaryCard;
    public MaterialCardView todayCard;
    public MaterialCardView sevenDayCard;
    public MaterialCardView thirtyDayCard;
    public MaterialCardView datePickerCard;
    public TextView countText;
    public TextView totalText;
    public TextView dateText;
    public TextView filterText;
    public LinearLayout emptyLayout;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public final void resetAdapter() {
        // Removing every scroll listener means none added for the previous range stays attached.
        // The items are then emptied and the change announced before the loading flag is set.
        recyclerView.clearOnScrollListeners();
        LoadingListAdapter adapterItem = adapter;
        adapterItem.items.size();
        adapterItem.items.clear();
        adapterItem.notifyDataSetChanged();
        adapterItem.loading = Boolean.TRUE;
    }

    /**
     * Wraps each incoming record in a ListItem, and in grouped mode every record must be a
     * HistoryBaseModel or the cast throws. Example: incoming dates A, A, B, where
     * ListItem.containsDate finds A in currentItems, give item, item, header B, item.
     */
    public final ArrayList groupByDate(ArrayList incomingItems, ArrayList currentItems) {

        if (flatList) {
            ArrayList<ListItem> flatResult = new ArrayList<>();
            for (Object item : incomingItems) {
                flatResult.add(new ListItem(item));
            }
            return flatResult;
        }

        ArrayList<ListItem> result = new ArrayList<>();
        String lastDate = "";

        for (Object item : incomingItems) {
            HistoryBaseModel model = (HistoryBaseModel) item;

            // A header is considered only when a record's date differs from the previous record's,
            // so consecutive records with one date share a single header.
            if (!lastDate.equals(model.getTanggal())) {
                boolean dateExistsInList = false;

                // An empty current list skips the containsDate lookup, so each date change in a
                // fresh list gets a header.
                if (currentItems.size() != 0) {
                    dateExistsInList = ListItem.containsDate(model.getTanggal(), currentItems);
                }

                // A date header is only added when the list does not already contain it
                if (!dateExistsInList) {
                    result.add(new ListItem(model.getTanggal()));
                }
            }

            result.add(new ListItem(item));
            lastDate = model.getTanggal();
        }

        return result;
    }

    /**
     * The context must be a ViewModelStoreOwner for the view-model lookup. This method must run before
     * setupListeners, which uses the cards it finds.
     */
    public final void bindViews(View view) {
        viewModel      = (HistoryViewModel) new ViewModelProvider((ViewModelStoreOwner) context).get(HistoryViewModel.class);
        recyclerView   = (RecyclerView) view.findViewById(R.id.transaksi_recyclerview);
        session        = AppContainer.getInstance(context).requestQueue;
        emptyLayout    = (LinearLayout) view.findViewById(R.id.empty_list_layout);
        todayCard      = (MaterialCardView) view.findViewById(R.id.hariini_card);
        sevenDayCard   = (MaterialCardView) view.findViewById(R.id.hari7_card);
        thirtyDayCard  = (MaterialCardView) view.findViewById(R.id.hari30_card);
        datePickerCard = (MaterialCardView) view.findViewById(R.id.pilihtanggal_card);
        dateText       = (TextView) view.findViewById(R.id.text_totalhistory_tanggal);
        totalText      = (TextView) view.findViewById(R.id.text_totalhistory_total);
        countText      = (TextView) view.findViewById(R.id.text_totalhistory_jumlah);
        summaryCard    = (MaterialCardView) view.findViewById(R.id.include4);
        filterText     = (TextView) view.findViewById(R.id.filter_text);

        AppPrefs.applyTextStyle(context, totalText);

        // Vertical and not reversed, so rows run top to bottom in list order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void setupListeners() {
        // today is computed once here and stored in every shortcut listener, so all three
        // shortcuts keep it as their end date. loader must already be assigned, because the page-1
        // load for today runs immediately.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
        final String today   = sdf.format(new Date());
        loadData(today, today, 1);

        // Modes: 0=today, 1=last-7-days, other=last-30-days
        todayCard.setOnClickListener(new DateShortcutClickListener(this, today, 0));
        sevenDayCard.setOnClickListener(new DateShortcutClickListener(this, today, 1));
        thirtyDayCard.setOnClickListener(new DateShortcutClickListener(this, today, 2));

        datePickerCard.setOnClickListener(new ClickDispatcher(7, this));
    }

    public final void loadData(String from, String to, int page) {
        // Scroll listeners are cleared before each request, and the callback receives the same
        // page and range that were requested.
        recyclerView.clearOnScrollListeners();
        loader.loadHistory(page, from, to, new HistoryCallback(this, page, from, to));
    }
}
