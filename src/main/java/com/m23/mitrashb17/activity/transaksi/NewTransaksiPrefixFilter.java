/*
 * Buys a product for a number. With several operators, a NomorOperatorFragment first reports both
 * a typed number and an operator; with one or none, a NomorProdukFragment for the menu opens
 * directly. The reported operator and number open a NomorProdukFragment whose choice reaches
 * onProductOperatorSelected. Jenisproduk 3 products execute an InquiryTask when c0_2.b allows it,
 * and others get a c0_2 detail with a DetailCallback. onConfirm and onAuthenticated then continue
 * from the stored product, operator and task.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.s1_2;

import app.callback.MultiActionCallback;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;

import base.NavClickListener;

import transaction.InquiryTask;

import app.transaksi.OperatorSelectListener;
import app.transaksi.NomorOperatorFragment;
import app.transaksi.ProductOperatorListener;
import app.transaksi.NomorProdukFragment;
import app.transaksi.InquiryActionListener;

import interfaces.PaymentHost;

import filter.FilterOption;

import callbacks.DetailCallback;

public class NewTransaksiPrefixFilter extends BaseTransactionActivity implements ProductOperatorListener,
        OperatorSelectListener,
        PaymentHost,
        InquiryActionListener {

    public KategoriMenuModel menu;
    public ProductModel product;
    public OperatorModel operator;
    public InquiryTask transactionHandler;
    public String selectedNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik);

        AppPrefs.setupWindow(this);
        Fragment fragment = null;

        menu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.topAppBar);

        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavClickListener(17, this));
        if (menu.getOperators().size() > 1) {
            NomorOperatorFragment newFragment = new NomorOperatorFragment();
            Bundle args = new Bundle();
            args.putParcelable("menu", menu);
            newFragment.setArguments(args);
            // The listener is set on the instance, and onOperatorSelected receives the typed
            // number together with the operator.
            newFragment.operatorListener = this;
            fragment = newFragment;
        } else {
            fragment = NomorProdukFragment.newInstance(menu);
        }
        replaceFragment(fragment, menu.getNama());
    }

    @Override
    public final void onOperatorSelected(String nomor, OperatorModel om) {
        // The arguments go in the order menu, operator, number, and the title is the operator's
        // name.
        pushFragment(NomorProdukFragment.newInstance(menu, om, nomor), om.getOperatornama());
    }

    @Override
    public final void onProductOperatorSelected(String productNumber, ProductModel product, OperatorModel operator2) {
        this.product = product;
        operator = operator2;
        if (product.getJenisproduk() == 3) {
            if (c0_2.b(this, null)) {
                // selectedNumber changes only when the inquiry starts, so a non-3 product leaves
                // the previous number in place.
                selectedNumber = productNumber;
                transactionHandler = new InquiryTask(productNumber, product, menu, null, 5, 0, 0, this);
                // The first run uses FilterOption(3) and an s1_2 of index 15 holding the number.
                // onAuthenticated reuses the task with MultiActionCallback 28.
                transactionHandler.execute(new FilterOption(3), new s1_2(this, 15, productNumber));
            }
        } else {
            c0_2 detail = new c0_2(product,
                    operator2,
                    this,
                    new DetailCallback(this, productNumber, product, 14));
            detail.e();
        }
    }

    @Override
    public final void onConfirm() {
        // Built from the stored product and operator with an o0_2 of index 23.
        c0_2 detail = new c0_2(product,
                operator,
                this,
                new o0_2(23, this));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        if (transactionHandler != null) {
            transactionHandler.execute(pin, new MultiActionCallback(28, this));
        }
    }
}
