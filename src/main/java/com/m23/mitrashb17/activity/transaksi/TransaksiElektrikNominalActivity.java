/*
 * Runs a flow built on a single nominal-selection screen that receives the menu in its arguments.
 * When a number, product and operator reach checkProductOperator, they are passed to c0_2 with a
 * DetailCallback of kind 18, and e() starts it. After authentication, attachPresenter loads
 * through presenter with o0_2 kind 29, but only once presenter is set.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.o0_2;


import callbacks.DetailCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;

import filter.FilterOption;

import app.transaksi.TransaksiNominalFragment;

import interfaces.NominalPresenterHost;
import interfaces.PaymentHost;

import transaction.InquiryTask;

public class TransaksiElektrikNominalActivity extends BaseTransactionActivity implements NominalPresenterHost, PaymentHost {

    public KategoriMenuModel menu;
    public InquiryTask presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik_pilih_produk);

        // app prefs
        AppPrefs.applyTheme(this);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        // The intent must carry a menu, since the screen title reads menu.getNama().
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container_item);

        // set toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(25, this));

        // fragment
        Fragment nominalFragment = new TransaksiNominalFragment();
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        nominalFragment.setArguments(args);
        replaceFragment(nominalFragment, menu.getNama());

    }

    @Override
    public final void checkProductOperator(String nomor, ProductModel produk, OperatorModel operator) {
        new c0_2(produk, operator, this, new DetailCallback(this, nomor, produk, 18))
                .e();
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    /**
     * While presenter is null, a later authentication loads nothing.
     */
    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new o0_2(29, this));
        }
    }
}
