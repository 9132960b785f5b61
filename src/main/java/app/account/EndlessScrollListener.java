package app.account;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.BaseEndlessScrollListener;
import app.listeners.ResponseListener;

/**
 * Adds a kind and a ResponseListener to the paging behaviour inherited from
 * BaseEndlessScrollListener.
 */
public final class EndlessScrollListener extends BaseEndlessScrollListener {
    public final int kind;
    public final ResponseListener callback;

    public EndlessScrollListener(ResponseListener responseListener, LinearLayoutManager linearLayoutManager, int kind) {
        super(linearLayoutManager);
        this.kind = kind;
        this.callback = responseListener;
    }
}
