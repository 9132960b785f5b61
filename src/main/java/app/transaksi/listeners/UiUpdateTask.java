/*
 * Posted by BaseTransactionActivity to the UI thread, this runnable swaps the fragment shown in
 * the activity's container and sets the toolbar title. The constructor's argument order chooses
 * the mode. (title, fragment) gives kind 0, a replace with no back stack entry, which
 * replaceFragment uses. (fragment, title) gives kind 1, a replace added to the back stack, which
 * pushFragment uses. Each title set on the toolbar is appended to host.titles.
 */
package app.transaksi.listeners;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final BaseTransactionActivity host;
    public final String title;
    public final Fragment fragment;

    /**
     * Replace mode: the title is set first, and the swap is not added to the back stack.
     */
    public UiUpdateTask(BaseTransactionActivity host, String title, Fragment fragment) {
        kind = 0;
        this.host = host;
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Push mode: the swap is added to the back stack, and the title is set after the commit.
     */
    public UiUpdateTask(BaseTransactionActivity host, Fragment fragment, String title) {
        kind = 1;
        this.host = host;
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The title is recorded only when a toolbar exists. A null container skips only
                // the fragment swap, so the title still changes.
                if (host.toolbar != null) {
                    host.toolbar.setTitle(title);
                    host.titles.add(title);
                }

                if (host.container != null) {
                    FragmentManager fm = host.getSupportFragmentManager();
                    FragmentTransaction tx = fm.beginTransaction();
                    tx.replace(host.container.getId(), fragment);
                    tx.commit();
                }
                break;
            }
            default: {
                if (host.container != null) {
                    FragmentManager fm = host.getSupportFragmentManager();
                    FragmentTransaction tx = fm.beginTransaction();
                    tx.replace(host.container.getId(), fragment);
                    // The back stack entry is named by fragment.getTag(); this replace call sets
                    // no tag, so the name is whatever tag the fragment already had.
                    tx.addToBackStack(fragment.getTag());
                    tx.commit();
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
