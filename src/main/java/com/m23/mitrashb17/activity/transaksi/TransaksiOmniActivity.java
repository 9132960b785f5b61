/*
 * Runs a package purchase flow. A number screen leads to a package list for that number, and a
 * chosen package is turned into a ProductModel under an operator from
 * OperatorModel.newDigiposOperator, then passed straight to confirmation. The number, product and
 * operator are kept in fields; onConfirm reads product and operator, so they must be set before it
 * runs, which onOmniProdukSelected does. The OmniListener type serves both the confirmation and
 * the presenter loads after authentication.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.android.volley.RequestQueue;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;


import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.omni.OmniProdukModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.OmniListener;

import core.AppContainer;

import filter.FilterOption;

import app.transaksi.InquiryActionListener;
import app.transaksi.NomorFragment;
import app.transaksi.NomorListener;
import app.transaksi.OmniProductFragment;

import interfaces.ConfirmListener;
import interfaces.PaymentHost;

import transaction.InquiryTask;

import java.util.ArrayList;

public class TransaksiOmniActivity extends BaseTransactionActivity implements NomorListener, InquiryActionListener, ConfirmListener, PaymentHost {

    public String ipAddress;
    public String nomor;
    public KategoriMenuModel menu;
    public InquiryTask presenter;
    public RequestQueue ipAccount;
    public Fragment currentFragment;
    public ProductModel product;
    public OperatorModel operator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the Digipos layout, which holds the container and toolbar ids read below.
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
        toolbar.setNavigationOnClickListener(new NavigationClickListener(28, this));

        // setup services
        AppContainer appContainer = AppContainer.getInstance(this);
        // Volley queue from the shared AppContainer, stored on the activity.
        ipAccount = (RequestQueue) appContainer.requestQueue;

        // show nomor fragment
        NomorFragment nomorFragment = NomorFragment.newInstance(menu, menu.getNama());
        nomorFragment.isReady = Boolean.TRUE;
        replaceFragment(nomorFragment, menu.getNama());
    }

    @Override
    public final void onSelected(String nomor, ArrayList operator) {
        // A new product screen is made on each selection, so choosing another number gives a fresh
        // screen for that number.
        Fragment productFragment = new OmniProductFragment();
        Bundle args = new Bundle();
        args.putString("nomor", nomor);
        args.putParcelable("menu", menu);
        productFragment.setArguments(args);
        // The fragment is kept in currentFragment as well as pushed.
        currentFragment = productFragment;
        this.nomor = nomor;
        pushFragment(currentFragment, menu.getNama());
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new OmniListener(this));
        }
    }

    /**
     * A package's "Beli": it becomes the product of the confirm sheet, under the menu's operator;
     * the purchase sends its code beside the menu's product (OmniListener).
     */
    @Override
    public void onOmniProdukSelected(OmniProdukModel produk) {
        // The package's code, name, duration and price fill the first four slots, and the
        // remaining values are the same for every package (0, three false flags, 0, 1).
        product = new ProductModel(produk.getKodeproduk(), produk.getNama(), produk.getDurasi(), produk.getHarga(), 0, false, false, false, 0, 1);
        operator = OperatorModel.newDigiposOperator(this);
        // Confirmation follows at once. Calling onConfirm again reuses the same product and
        // operator.
        onConfirm();
    }

    @Override
    public final void onConfirm() {
        new c0_2(product, operator, this, new OmniListener(this)).e();
    }
}
