/*
 * Runs a flow built on a single number-and-product screen made from the menu alone. The user's
 * pick comes back as a number, product and operator in onProductOperatorSelected. That triple goes
 * to c0_2 with a DetailCallback of kind 20, and e() starts it. After authentication,
 * attachPresenter loads through presenter with a TransaksiListener of kind 0, but only when
 * presenter is set.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;


import callbacks.DetailCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.TransaksiListener;

import filter.FilterOption;

import app.transaksi.NomorProdukFragment;
import app.transaksi.ProductOperatorListener;

import interfaces.PaymentHost;

import transaction.InquiryTask;

public class TransaksiElektrikPilihProdukActivity extends BaseTransactionActivity
        implements ProductOperatorListener, PaymentHost {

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
        // The menu must be in the intent, because the screen and its title are made from it.
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container_item);

        // set toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(27, this));

        // fragment
        replaceFragment(NomorProdukFragment.newInstanceWithMenu(menu), menu.getNama());
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    /**
     * Reached from onAuthenticated; it is skipped while presenter is null.
     */
    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new TransaksiListener(0, this));
        }
    }

    @Override
    public final void onProductOperatorSelected(String nomor, ProductModel produk, OperatorModel operator) {
        // The number is taken from the call, because this activity stores no number of its own.
        new c0_2(produk, operator, this, new DetailCallback(this, nomor, produk, 20))
                .e();
    }

}
