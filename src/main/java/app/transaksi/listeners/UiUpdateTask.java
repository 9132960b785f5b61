package app.transaksi.listeners;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.s;

/**
 * Swaps the fragment in the host's container and sets the toolbar title. kind is fixed by which
 * constructor is used.
 */
public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final BaseTransactionActivity host;
    public final String title;
    public final s fragment;

    /**
     * Title before fragment selects kind 0, which replaceFragment uses. The other argument order
     * selects kind 1, which pushFragment uses.
     */
    public UiUpdateTask(BaseTransactionActivity host, String title, s fragment) {
        kind = 0;
        this.host = host;
        this.title = title;
        this.fragment = fragment;
    }

    public UiUpdateTask(BaseTransactionActivity host, s fragment, String title) {
        kind = 1;
        this.host = host;
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The title is recorded only when a toolbar exists, so titles can hold fewer
                // entries than the number of fragments shown.
                if (host.toolbar != null) {
                    host.toolbar.setTitle(title);
                    host.titles.add(title);
                }

                if (host.container != null) {
                    m0_2 fm = host.C();
                    a_2 tx = a0.y_2.h(fm, fm);
                    tx.k(host.container.getId(), fragment);
                    tx.e(false);
                }
                break;
            }
            default: {
                if (host.container != null) {
                    m0_2 fm = host.C();
                    a_2 tx = a0.y_2.h(fm, fm);
                    tx.k(host.container.getId(), fragment);
                    // Only kind 1 passes fragment.J to the transaction before committing. Kind 0
                    // commits without it.
                    tx.c(fragment.J);
                    tx.e(false);
                }

                if (host.toolbar != null) {
                    host.toolbar.setTitle(title);
                    host.titles.add(title);
                }
                break;
            }
        }
    }
}
