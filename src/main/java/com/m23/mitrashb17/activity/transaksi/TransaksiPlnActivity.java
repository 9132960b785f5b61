/*
 * Shows two tabbed pages for one menu, a token page and a bill page, each of which receives the
 * menu in its arguments. This screen extends AppCompatActivity directly and has no fragment stack
 * or presenter; the ViewPager and TabLayout handle switching between the pages.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;

import adapters.TabPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.PlnTagihanFragment;
import app.transaksi.PlnTokenFragment;

public class TransaksiPlnActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MaterialToolbar toolbar;
    public KategoriMenuModel menu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_pln);

        // get UI
        tabLayout = (TabLayout) findViewById(R.id.tab_pln);
        viewPager = (ViewPager) findViewById(R.id.viewpager_pln);
        // The toolbar and tabs are found before applyTheme, setupToolbar and setupTabs, which are
        // given the views found here.
        toolbar = findViewById(R.id.topAppBar);

        AppPrefs.applyTheme(this);
        AppPrefs.setupToolbar(this, toolbar);
        AppPrefs.setupTabs(this, tabLayout);

        menu = getIntent().getParcelableExtra("menu");

        // Set after setupToolbar, so the menu name is the last title applied.
        toolbar.setTitle(menu.getNama());
        toolbar.setNavigationOnClickListener(new NavigationClickListener(29, this));

        // Initialize the Adapter for the tabs in the form of Fragment
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        // Adding the Fragments to the TabPagerAdapter and setting the title for each tab
        Fragment tokenFragment = new PlnTokenFragment();
        Bundle tokenArgs = new Bundle();
        tokenArgs.putParcelable("menu", menu);
        tokenFragment.setArguments(tokenArgs);
        // Pages keep the order in which they are added: the token page is index 0 and the bill
        // page is index 1, and the icons below rely on this.
        adapter.addFragment(tokenFragment, getResources().getString(R.string.token));

        Fragment tagihanFragment = new PlnTagihanFragment();
        Bundle tagihanArgs = new Bundle();
        tagihanArgs.putParcelable("menu", menu);
        tagihanFragment.setArguments(tagihanArgs);
        adapter.addFragment(tagihanFragment, getResources().getString(R.string.tagihan));

        // ViewPager raises any limit below 1 to 1, so with two pages both stay alive.
        viewPager.setOffscreenPageLimit(0);
        // Adding the Adapter to the ViewPager
        viewPager.setAdapter(adapter);
        // attach TabLayout with the ViewPager and automatically sync tab titles with the ViewPager page titles
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt works only after setupWithViewPager has made one tab per page; with two pages,
        // indexes 0 and 1 exist.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_credit_card);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_calculation);

    }

}
