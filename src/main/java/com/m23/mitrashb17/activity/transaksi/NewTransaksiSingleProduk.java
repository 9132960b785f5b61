/*
 * Runs a purchase for a menu bound to one product code. onCreate shows a SingleTransaksiFragment
 * with the menu name as its title, the menu's product code and the menu, and sets this activity as
 * its host. Nothing in this class assigns product, operator, selectedNumber or transactionHandler.
 * onConfirm and onAuthenticated therefore work with whatever was set on them from outside, and
 * onAuthenticated does nothing while the task is null.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.o0_2;

import app.callback.MultiActionCallback;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;

import base.NavClickListener;

import transaction.InquiryTask;

import app.transaksi.TransaksiHost;
import app.transaksi.SingleTransaksiFragment;
import app.transaksi.InquiryActionListener;

import interfaces.PaymentHost;

import filter.FilterOption;

public class NewTransaksiSingleProduk extends BaseTransactionActivity implements TransaksiHost, PaymentHost, InquiryActionListener {
    public KategoriMenuModel menu;
    public InquiryTask transactionHandler;
    public ProductModel product;
    public OperatorModel operator;
    public String selectedNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik);

        AppPrefs.setupWindow(this);
        menu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.topAppBar);

        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavClickListener(19, this));
        String tag = menu.getNama();

        SingleTransaksiFragment singleFragment = new SingleTransaksiFragment();
        Bundle args = new Bundle();
        args.putString("title", tag);
        args.putString("kodeproduk", menu.getProduk());
        args.putParcelable("menu", menu);
        singleFragment.setArguments(args);
        // The host is set on the instance rather than passed through the arguments bundle.
        singleFragment.host = this;
        replaceFragment(singleFragment, menu.getNama());
    }

    @Override
    public final void onConfirm() {
        // Built from the stored product and operator with an o0_2 of index 24. The authenticated
        // run uses MultiActionCallback 29.
        c0_2 detail = new c0_2(product,
                operator,
                this,
                new o0_2(24, this));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        if (transactionHandler != null) {
            transactionHandler.execute(pin, new MultiActionCallback(29, this));
        }
    }
}
