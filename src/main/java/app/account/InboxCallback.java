/*
 * Handles taps and pull-to-refresh for the inbox list of InboxFragment. A refresh empties the
 * adapter and reloads page 1, while a tap opens transaction details only for items that carry a
 * transaction id.
 */
package app.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HistoryCardAdapter;
import items.ListItem;
import app.listeners.HistoryDataListener;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.models.objects.InboxModel;


public final class InboxCallback implements HistoryDataListener, SwipeRefreshLayout.OnRefreshListener {
    public final InboxFragment inboxFragment;

    public InboxCallback(InboxFragment inboxFragment) {
        this.inboxFragment = inboxFragment;
    }

    @Override
    public void onRefresh() {
        InboxFragment inboxFragment = this.inboxFragment;
        HistoryCardAdapter mImpl = inboxFragment.inboxItems;
        // Scroll listeners are removed first, so the emptied list cannot make
        // EndlessScrollListener ask for a page after the old one.
        inboxFragment.recyclerView.clearOnScrollListeners();
        mImpl.items.size();
        mImpl.items.clear();
        mImpl.notifyDataSetChanged();
        mImpl.loading = Boolean.TRUE;
        inboxFragment.loadInbox(1);
        // HomeTaskRunnable mode 2 stops the spinner after 5000 ms; the reply does not stop it.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(2, this), 5000);
    }

    @Override
    public void onItemClick(ListItem listItem) {
        Intent intent;
        // A tap on an item whose transaction id is null or empty does nothing.
        if ((((InboxModel)listItem.data).getIdtransaksi() != null) && !((InboxModel)listItem.data).getIdtransaksi().isEmpty()) {
            InboxFragment inboxFragment = this.inboxFragment;
            intent = new Intent(inboxFragment.context, TransaksiDetailActivity.class);
            intent.putExtra("idtrx", ((InboxModel)listItem.data).getIdtransaksi());
            inboxFragment.startActivity(intent);
        }
    }
}
