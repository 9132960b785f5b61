package app.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.adapters.HistoryCardAdapter;
import app.items.ListItem;
import app.listeners.HistoryDataListener;
import com.m23.mitrashb17.activity.TransaksiDetailActivity;
import com.m23.mitrashb17.models.objects.InboxModel;

import java.util.ArrayList;

/**
 * Handles refresh and row taps for InboxFragment.
 */
public final class InboxCallback implements HistoryDataListener, n1.j_2 {
    public final InboxFragment inboxFragment;

    public InboxCallback(InboxFragment inboxFragment) {
        this.inboxFragment = inboxFragment;
    }

    @Override
    public void b() {
        InboxFragment inboxFragment = this.inboxFragment;
        HistoryCardAdapter mImpl = inboxFragment.inboxItems;
        ArrayList arraylist = inboxFragment.recyclerView.s0;
        if (arraylist != null) {
            arraylist.clear();
        }
        mImpl.items.size();
        mImpl.items.clear();
        mImpl.d();
        mImpl.loading = Boolean.TRUE;
        inboxFragment.loadInbox(1);
        new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(2, this), 5000);
    }

    @Override
    public void onTransaksiClicked(ListItem listItem) {
        Intent intent;
        if ((((InboxModel)listItem.data).getIdtransaksi() != null) && !((InboxModel)listItem.data).getIdtransaksi().isEmpty()) {
            InboxFragment inboxFragment = this.inboxFragment;
            intent = new Intent(inboxFragment.context, TransaksiDetailActivity.class);
            intent.putExtra("idtrx", ((InboxModel)listItem.data).getIdtransaksi());
            inboxFragment.a0(intent);
        }
    }
}
