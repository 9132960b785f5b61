package app.account;

import androidx.recyclerview.widget.LinearLayoutManager;

import listeners.ResponseListener;
import history.HistoryCallback;
import app.listeners.BaseEndlessScrollListener;
import app.callbacks.InboxResponseListener;

/**
 * Adds a kind and a ResponseListener to the paging behaviour inherited from
 * BaseEndlessScrollListener.
 * The listener is the reply handler of the last page: kind 0 a history tab's HistoryCallback,
 * kind 1 the inbox's InboxResponseListener; the next page is asked the same way.
 */
public final class EndlessScrollListener extends BaseEndlessScrollListener {
    public final int kind;
    public final ResponseListener callback;

    public EndlessScrollListener(ResponseListener responseListener, LinearLayoutManager linearLayoutManager, int kind) {
        super(linearLayoutManager);
        this.kind = kind;
        this.callback = responseListener;
    }

    @Override
    public void onLoadMore() {
        switch (kind) {
            case 0: {
                HistoryCallback history = (HistoryCallback) callback;
                history.fragment.loadData(history.dateFrom, history.dateTo, history.page + 1);
                break;
            }
            default: {
                InboxResponseListener inbox = (InboxResponseListener) callback;
                inbox.fragment.loadInbox(inbox.page + 1);
                break;
            }
        }
    }
}
