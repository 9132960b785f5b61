/*
 * Runs a flow where the user first picks an operator, then a number and a product for it. The
 * operator screen reports back through its listener field to onOperatorSelected, which pushes the
 * number-and-product screen for that operator. That screen's pick reaches
 * onProductOperatorSelected and goes to c0_2 with a DetailCallback of kind 19. After
 * authentication, attachPresenter loads with a CallbackDispatcher of kind 3, but only once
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
import app.transaksi.listeners.CallbackDispatcher;

import core.AppContainer;

import filter.FilterOption;

import app.transaksi.NomorProdukFragment;
import app.transaksi.OperatorPickerFragment;
import app.transaksi.OperatorSelectListener2;
import app.transaksi.ProductOperatorListener;

import interfaces.PaymentHost;

import transaction.InquiryTask;

public class TransaksiElektrikPilihOperatorActivity extends BaseTransactionActivity
        implements OperatorSelectListener2, ProductOperatorListener, PaymentHost {

    public KategoriMenuModel menu;
    public InquiryTask presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik);

        // app prefs
        AppPrefs.applyTheme(this);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        // The intent must carry a menu; the operator screen and the toolbar title are built from
        // it.
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container);

        // get toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(26, TransaksiElektrikPilihOperatorActivity.this));

        OperatorPickerFragment pilihOperatorFragment = OperatorPickerFragment.newInstance(menu);
        // Set before the fragment is shown, so a pick on that screen finds this activity as its
        // listener.
        pilihOperatorFragment.listener = this;
        replaceFragment(pilihOperatorFragment, menu.getNama());

        //  setup services
        AppContainer.getInstance(this);

    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        // The next screen is built from the chosen operator and the menu, and its title is the
        // operator name.
        pushFragment(NomorProdukFragment.newInstanceWithOperator(operator, menu), operator.getOperatornama());
    }

    @Override
    public final void onProductOperatorSelected(String nomor, ProductModel produk, OperatorModel operator) {
        new c0_2(produk, operator, this, new DetailCallback(this, nomor, produk,19))
                .e();
    }


    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new CallbackDispatcher(3, this));
        }
    }
}
