/*
 * Shows the history screen as tabs over a ViewPager: the pages come from a TransaksiPagerAdapter
 * bound to this fragment's child fragment manager, and the TabLayout builds its tabs from that
 * adapter. Toolbar and tab styling from AppPrefs is applied last, and any exception it throws is
 * dropped.
 */
package app.account;

import android.os.Bundle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.TransaksiPagerAdapter;

public class HistoryFragment extends Fragment {
    public Context context;
    public ViewPager viewPager;
    public MaterialToolbar toolbar;
    public TabLayout tabLayout;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.main_fragment_history, container, false);
        tabLayout = inflate.findViewById(R.id.history_tab);
        viewPager = inflate.findViewById(R.id.history_viewpager);
        toolbar = inflate.findViewById(R.id.topAppBar);
        toolbar.setTitle(R.string.riwayat);
        TransaksiPagerAdapter transaksiPagerAdapter = new TransaksiPagerAdapter(getChildFragmentManager());
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current page is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(transaksiPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A failure while styling leaves the default look, but the inflated view is still
        // returned.
        try {
            AppPrefs.applyToolbarStyle(context, toolbar);
            AppPrefs.applyTabStyle(context, tabLayout);
        } catch (Exception ignored) {
        }
        return inflate;
    }
}
