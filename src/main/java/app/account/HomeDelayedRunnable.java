/*
 * Runs a banner update on the UI thread after the kind 8 banner reply: mode 0 notifies the already
 * refilled bannerAdapter, and any other mode links a newly created adapter to the pager through
 * HomeFragment.attachTabMediator.
 */
package app.account;

public final class HomeDelayedRunnable implements Runnable {
    public final int kind;
    public final HomeCallback callback;

    public HomeDelayedRunnable(HomeCallback homeCallback, int kind) {
        this.kind = kind;
        this.callback = homeCallback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        HomeCallback homeCallback = this.callback;
        switch (kind) {
            case 0:
                homeCallback.fragment.bannerAdapter.notifyDataSetChanged();
                break;
            default:
                HomeFragment.attachTabMediator(homeCallback.fragment);
                break;
        }
    }
}
