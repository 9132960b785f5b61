/*
 * Runs a bill-payment flow. A number screen submits the number, an inquiry is started for it, and
 * a chosen product is passed on with the operator for confirmation. A new inquiry task is built on
 * each accepted submission and kept in presenter, so later authentication reloads go through it
 * with o0_2 kind 28. When inquired is set and the same product code is chosen, onProductChosen
 * swaps the priced copy in, so confirmation uses the inquired price.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.s1_2;


import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;

import filter.FilterOption;

import app.transaksi.NomorCallback;
import app.transaksi.PpobNomorFragment;
import app.transaksi.ProductChoiceListener;

import interfaces.PaymentHost;

import transaction.InquiryTask;

public class TransaksiElektrikInqueryActivity extends BaseTransactionActivity
        implements NomorCallback, ProductChoiceListener, PaymentHost {

    public String nomor;
    public KategoriMenuModel menu;
    public InquiryTask presenter;
    public OperatorModel operator;
    public ProductModel produk;
    /** The product as the last inquiry priced it for this number (bill plus admin). */
    public ProductModel inquired;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik_pilih_produk);

        // app prefs
        AppPrefs.applyTheme(this);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container_item);

        // set toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(24, this));

        // fragment
        PpobNomorFragment nomorFragment = PpobNomorFragment.newInstance(
                menu,
                menu.getNama(),
                menu.getImgurl());
        // The number screen reports back through host, which lands in onNomorSubmitted.
        nomorFragment.host = this;
        replaceFragment(nomorFragment, menu.getNama());
    }

    @Override
    public final void onNomorSubmitted(String nomor) {
        this.nomor = nomor;

        // The inquiry starts only when c0_2.b(this, null) returns true. Otherwise the number is
        // stored, nothing is loaded, and presenter keeps its previous value.
        if (c0_2.b(this, null)) {
            // setup services
            presenter = new InquiryTask(
                    nomor,
                    menu.getProduk(),
                    menu,
                    null,
                    5,
                    0,
                    0,
                    this
            );

            // The first load uses FilterOption(3) with an s1_2 callback (kind 20) that holds the
            // number just stored.
            presenter.load(new FilterOption(3), new s1_2(this, 20, this.nomor));
        }
    }

    @Override
    public final void onProductChosen(ProductModel newProduct) {
        // A pick of the inquired bill is confirmed at the price its inquiry gave.
        if (inquired != null && inquired.getKodepproduk().equals(newProduct.getKodepproduk())) {
            newProduct = inquired;
        }
        // Holds the product after any swap, not the raw pick.
        this.produk = newProduct;
        new c0_2(newProduct, operator, this, new CallbackDispatcher(2, TransaksiElektrikInqueryActivity.this)).e();
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new o0_2(28, this));
        }
    }
}
