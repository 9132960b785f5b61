/*
 * Deferred or UI-thread work for several account screens, where mode decides what obj is: modes 0
 * and 1 take a HomeCallback, mode 2 an InboxCallback and any other mode an AccountActionListener.
 * Modes 1 and 2 stop a pull-to-refresh spinner, mode 0 refreshes the category list and counts
 * category replies, and the last mode sends ApiRequest kind 4 for a TopupMessageFragment's
 * ticketId.
 */
package app.account;

import android.content.Context;

import app.network.ApiRequest;
import com.m23.mitrashb17.R;

public final class HomeTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Holds the callback or listener that run casts it to for the chosen mode; an object of the
     * wrong type throws ClassCastException there.
     */
    public final Object recordId;

    public HomeTaskRunnable(int kind, Object obj) {
        this.kind = kind;
        this.recordId = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.recordId;
        switch (kind) {
            case 0: {
                var callback = (HomeCallback)obj;
                var kategoriAdapter = callback.fragment.kategoriAdapter;
                kategoriAdapter.notifyDataSetChanged();
                HomeFragment homefrag;
                HomeFragment homeFragment = callback.fragment;
                // homeCallback is the kind 6 instance set in onCreateView, and it points back at
                // the same fragment.
                HomeCallback homeCallback = homeFragment.homeCallback;
                // Counts finished loads; the refresh indicator stops on the fourth one.
                int retryCount = callback.fragment.homeCallback.fragment.retryCount;
                // Example: the first three replies raise the counter to 1, 2 and 3; the fourth
                // finds 3, stops the spinner and resets the counter to 0.
                if (retryCount == 3) {
                    homefrag = homeCallback.fragment;
                    homefrag.refreshLayout.setRefreshing(false);
                    homefrag.retryCount = 0;
                } else {
                    homefrag = homeCallback.fragment;
                    homefrag.retryCount = retryCount + 1;
                }
                break;
            }
            case 1:
                HomeCallback homeCallback = (HomeCallback) obj;
                HomeFragment fragment = homeCallback.fragment;
                // Posted by HomeCallback.onRefresh 5000 ms after a pull.
                fragment.refreshLayout.setRefreshing(false);
                break;
            case 2:
                InboxCallback inboxCallback = (InboxCallback) obj;
                InboxFragment inboxFragment = inboxCallback.inboxFragment;
                // Posted by InboxCallback.onRefresh 5000 ms after a pull.
                inboxFragment.refreshLayout.setRefreshing(false);
                break;
            default:
                AccountActionListener accountActionListener = (AccountActionListener) obj;
                TopupMessageFragment topupMessageFragment = ((TopupMessageClickListener)accountActionListener.owner).owner;
                Context context = topupMessageFragment.context;
                // Built from the small logo and two fixed strings, and handed to
                // RedeemResponseCallback together with the request.
                android.support.v4.media.b_2 progressDialog = new android.support.v4.media.b_2(R.drawable.main_logo_light_small, context, "Loading", "Membatalkan tiket...");
                // The request carries the fragment's session and ticketId, and its reply goes to
                // RedeemResponseCallback mode 1.
                new ApiRequest(4, topupMessageFragment.context, topupMessageFragment.session, new RedeemResponseCallback(topupMessageFragment, progressDialog, 1), topupMessageFragment.ticketId);
                break;
        }
    }
}
