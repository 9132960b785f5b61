/*
 * Shows the inbox as a list fetched one page at a time. onCreateView finds the views, paints the
 * spinner in the stored colors, sets up HistoryCardAdapter with an InboxCallback and requests page
 * 1. loadInbox sends each page request with an InboxResponseListener that remembers its page, and
 * EndlessScrollListener later calls loadInbox with that page plus one. Pull-to-refresh goes
 * through InboxCallback, which starts again at page 1.
 */
package app.account;

import com.android.volley.RequestQueue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HistoryCardAdapter;
import core.AppContainer;
import app.network.ApiRequest;
import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import app.listeners.BaseEndlessScrollListener;
import app.callbacks.InboxResponseListener;

public class InboxFragment extends Fragment {
    /**
     * Set in onAttach and used for the request queue, the colors, the adapter and intents.
     */
    public Context context;
    public RequestQueue requestHelper;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public LinearLayoutManager layoutManager;
    public HistoryCardAdapter inboxItems;
    public BaseEndlessScrollListener scrollListener;
    public MaterialToolbar toolbar;

    @Override
    public void onAttach(Context context) {
        // Unlike in HomeFragment, context is assigned after super.onAttach, so it is still unset while
        // super.onAttach runs.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.main_fragment_inbox, container, false);
        toolbar = (MaterialToolbar) inflate.findViewById(R.id.topAppBar);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview_inbox);
        // The shared request queue must exist before loadInbox below sends the first request.
        requestHelper = AppContainer.getInstance(context).requestQueue;
        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh);
        emptyLayout = (LinearLayout) inflate.findViewById(R.id.empty_list_layout);
        toolbar.setTitle(R.string.inbox);
        AppPrefs.applyTheme(context, toolbar);
        // Nothing catches a failure here, so a stored color that Color.parseColor rejects
        // propagates out of onCreateView.
        refreshLayout.setColorSchemeColors(new int[] {
                Color.parseColor(AppPrefs.getPrimaryColor(context)),
                Color.parseColor(AppPrefs.getSecondaryColor(context))});
        // The adapter gets its own InboxCallback for item taps, and a second instance handles
        // refresh below; this works because the callback keeps no state beyond the fragment.
        inboxItems = new HistoryCardAdapter(context,
                new InboxCallback(this), 1);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inboxItems);

        // Page 1 is requested only after the adapter and the layout manager are in place.
        loadInbox(1);
        refreshLayout.setOnRefreshListener(new InboxCallback(this));
        return inflate;
    }

    public final void loadInbox(int page) {
        // Both date bounds are today's date in the default locale, so every page request covers
        // the same single day; with SimpleDateFormat, the three-letter year pattern still prints
        // the full year.
        String formattedDate = new SimpleDateFormat("dd/MM/yyy",
                Locale.getDefault()).format(new Date());
        // All scroll listeners are removed before each request, so no earlier listener can ask for
        // another page while this one is pending.
        recyclerView.clearOnScrollListeners();
        // The page goes to ApiRequest as a String, and InboxResponseListener keeps it as an int so
        // the next request can use page + 1.
        new ApiRequest(String.valueOf(page), formattedDate, formattedDate, context, requestHelper,
                new InboxResponseListener(page, this), 14);
    }
}
