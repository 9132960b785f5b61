/*
 * Runs a flow where the user first picks an operator and a number on one screen, then picks a
 * product for that operator on a second screen. The menu from the intent goes to the first screen
 * in its arguments, and this activity registers itself as that screen's listener. A chosen number,
 * product and operator are passed to c0_2 with a DetailCallback of kind 16. After authentication,
 * attachPresenter loads through presenter with o0_2 kind 26, but only when presenter has been set.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;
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

import app.transaksi.NomorOperatorFragment;
import app.transaksi.NomorProdukFragment;
import app.transaksi.OperatorSelectListener;
import app.transaksi.ProductOperatorListener;

import interfaces.PaymentHost;

import transaction.InquiryTask;

public class TransaksiElektrikFilterOperatorActivity extends BaseTransactionActivity
        implements OperatorSelectListener, ProductOperatorListener, PaymentHost {

    public KategoriMenuModel menu;
    public InquiryTask presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik_filter_operator);

        // app prefs
        AppPrefs.applyTheme(this);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        // Every step below reads menu.getNama(), so the intent must carry a menu.
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container_item);

        // set toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(22, this));

        // fragment
        NomorOperatorFragment operatorFragment = new NomorOperatorFragment();
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        operatorFragment.setArguments(args);
        // The operator screen reaches onOperatorSelected through this field.
        operatorFragment.operatorListener = this;
        replaceFragment(operatorFragment, menu.getNama());
    }

    @Override
    public final void onOperatorSelected(String nomor, OperatorModel operator) {
        // The product screen gets the menu, operator and number together, and its title is the
        // operator name.
        pushFragment(NomorProdukFragment.newInstanceFull(
                menu,
                operator,
                nomor
        ), operator.getOperatornama());
    }

    @Override
    public final void onProductOperatorSelected(String nomor, ProductModel produk, OperatorModel operator) {
        // The number is taken from the call rather than from a field, because this activity stores
        // none.
        new c0_2(produk, operator, this, new DetailCallback(this, nomor, produk, 16))
                .e();
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new o0_2(26, this));
        }
    }
}
