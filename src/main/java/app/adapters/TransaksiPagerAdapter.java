/*
 * Supplies the tabs of the history screen: each position gets a fixed title and a new history
 * fragment of the matching kind. getPageTitle and getItem use the same position numbering, so a
 * tab's title and its page stay paired only while both switches keep the same order.
 */
package app.adapters;

import history.ui.AbstractHistoryFragment;
import history.ui.InboxHistoryFragment;
import history.ui.KomisiHistoryFragment;
import history.ui.PaymentHistoryFragment;
import history.ui.RedeemHistoryFragment;
import history.ui.RekapHistoryFragment;
import history.ui.SaldoHistoryFragment;
import history.ui.TransaksiHistoryFragment;
import history.ui.TransferHistoryFragment;

public final class TransaksiPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    @Override
    public final int getCount() {
        // The pager shows seven tabs, using positions 0 through 6.
        return 7;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title;
        // Positions outside the cases get an empty title instead of an error.
        switch (position) {
            case 0: {
                title = "Transaksi";
                break;
            }
            case 1: {
                title = "Rekap";
                break;
            }
            case 2: {
                title = "Bayar";
                break;
            }
            case 3: {
                title = "Mutasi";
                break;
            }
            case 4: {
                title = "Redeem";
                break;
            }
            case 5: {
                title = "Transfer";
                break;
            }
            case 6: {
                title = "Komisi";
                break;
            }
            case 7: {
                title = "Inbox";
                break;
            }
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        AbstractHistoryFragment fragment;
        // Each call builds a fresh fragment; FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position and keeps that instance afterwards.
        switch (position) {
            case 0: {
                fragment = new TransaksiHistoryFragment();
                break;
            }
            case 1: {
                fragment = new RekapHistoryFragment();
                break;
            }
            case 2: {
                fragment = new PaymentHistoryFragment();
                break;
            }
            case 3: {
                fragment = new SaldoHistoryFragment();
                break;
            }
            case 4: {
                fragment = new RedeemHistoryFragment();
                break;
            }
            case 5: {
                fragment = new TransferHistoryFragment();
                break;
            }
            case 6: {
                fragment = new KomisiHistoryFragment();
                break;
            }
            case 7: {
                fragment = new InboxHistoryFragment();
                break;
            }
            default:
                // Unknown positions give null instead of a fragment.
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * The manager passed in owns the page fragments.
     */
    public TransaksiPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

}
