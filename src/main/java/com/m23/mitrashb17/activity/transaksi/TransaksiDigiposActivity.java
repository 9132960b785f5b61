/*
 * Runs a purchase flow for one menu category. If the launch intent already carries a number and a
 * product list, it opens straight on the product list; otherwise it shows a number-entry screen
 * and pushes the product list once a number is chosen. The menu parcel from the intent is shared
 * by every screen built here and goes into each fragment's arguments, and the chosen number is
 * kept in nomor. After authentication, attachPresenter forwards the filter to the presenter's load
 * with a CallbackDispatcher of kind 0, but only once presenter has been set.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;


import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;

import core.AppContainer;

import filter.FilterOption;

import app.transaksi.HvcProdukFragment2;
import app.transaksi.NomorFragment;
import app.transaksi.NomorListener;

import interfaces.PaymentHost;
import interfaces.PresenterHost;

import transaction.InquiryTask;

import java.util.ArrayList;

public class TransaksiDigiposActivity extends BaseTransactionActivity implements NomorListener, PresenterHost, PaymentHost {

    public KategoriMenuModel menu;
    public String nomor;
    public InquiryTask presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_digipos);

        // app prefs
        AppPrefs.applyTheme(this);

        // from intent
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);
        // Each transaction screen passes its own first argument with itself: 20 here, and 21 to 29
        // on the other screens.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(20, this));

        // setup services
        AppContainer.getInstance(this);

        // intent carries nomor and products
        Intent intent = getIntent();
        // Both extras must be present to skip number entry. With only one of them the number
        // screen is shown, so a caller must send the number and the product list together.
        if (intent.hasExtra("nomor") && intent.hasExtra("products")) {
            nomor = intent.getExtras().getString("nomor");
            ArrayList produkLists = intent.getExtras().getParcelableArrayList("products");

            // show list produk
            Fragment produkFragment = new HvcProdukFragment2();
            Bundle args = new Bundle();
            // The list goes to the fragment under the key "produks", not under "products" as in
            // the intent.
            args.putParcelableArrayList("produks", produkLists);
            args.putString("nomor", nomor);
            args.putParcelable("menu", menu);
            produkFragment.setArguments(args);
            replaceFragment(produkFragment, getString(R.string.paket_terbaik));

        } else {

            // show nomor fragment
            NomorFragment nomorFragment = NomorFragment.newInstance(menu, menu.getNama());
            nomorFragment.isReady = Boolean.TRUE;
            replaceFragment(nomorFragment, menu.getNama());

        }
    }

    /**
     * Receives the number chosen on the number screen. The operator list is not used here; the
     * product screen gets only the number and the menu.
     */
    @Override
    public final void onSelected(String nomor, ArrayList operator) {
        // show list produk
        Fragment produkFragment = new HvcProdukFragment2();
        Bundle args = new Bundle();
        args.putString("nomor", nomor);
        args.putParcelable("menu", menu);
        produkFragment.setArguments(args);

        // Stored so later steps read the last chosen number; a second selection overwrites it.
        this.nomor = nomor;
        pushFragment(produkFragment, menu.getNama());
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    /**
     * Does nothing while presenter is null, so an authentication before a presenter exists loads
     * nothing.
     */
    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new CallbackDispatcher(0, this));
        }
    }
}
