package app.tabs;

import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import app.transaksi.TransaksiVoucherFragment;

/**
 * Tab listener of the voucher screen (TransaksiVoucherFragment, kind 1): the selected tab is the
 * input mode the payment reads, 0 = numbers typed one by one, 1 = a number range.
 */
public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final TransaksiVoucherFragment fragment;

    public TabListener(int kind, TransaksiVoucherFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TransaksiVoucherActivity) fragment.listener).pageIndex = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
