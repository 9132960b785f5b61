/*
 * Buys a product for a typed number and the operators matched to it. onCreate shows a
 * NomorFragment and constructs an ApiRequest from the menu's operators on the shared Volley queue,
 * reporting to a PrefixInputListener. onSelected pushes a product list for the matched operators.
 * The product choice reaches onPrefixProductSelected, which executes an InquiryTask for
 * jenisproduk 3 products or builds a c0_2 detail for others. SelectedNumber, product, operator and
 * transactionHandler carry the selection between these steps.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.PrefixInputListener;
import app.transaksi.listeners.PrefixProductListener;
import app.transaksi.listeners.BaseTransactionActivity;

import base.NavClickListener;

import transaction.InquiryTask;

import java.util.ArrayList;

import app.transaksi.InquiryActionListener;
import app.transaksi.NomorListener;
import app.transaksi.MultiProdukFragment;
import app.transaksi.ProductSelectFragment;
import app.transaksi.NomorFragment;

import interfaces.PaymentHost;
import interfaces.ProductSelectListener;

import filter.FilterOption;

import app.network.ApiRequest;

import com.android.volley.RequestQueue;

import core.AppContainer;

public class NewTransaksiPrefixInput extends BaseTransactionActivity implements NomorListener,
        ProductSelectListener,
        PaymentHost,
        InquiryActionListener {

    public Fragment fragment;
    public InquiryTask transactionHandler;
    public KategoriMenuModel menu;
    public NomorFragment prefixFragment;
    public ProductModel product;
    public OperatorModel operator;
    public RequestQueue backend;
    public String SelectedNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik);

        AppPrefs.setupWindow(this);

        menu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.topAppBar);

        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavClickListener(18, this));

        prefixFragment = NomorFragment.newInstance(menu, menu.getNama());
        replaceFragment(prefixFragment, menu.getNama());

        // The queue is fetched after the first fragment is placed, and the ApiRequest is then
        // constructed with the menu's operators and this activity.
        backend = (RequestQueue) AppContainer.getInstance(this).requestQueue;
        new ApiRequest(menu.getOperators(), this, backend, new PrefixInputListener(this));
    }

    @Override
    public final void onSelected(String number, ArrayList operators) {
        SelectedNumber = number;
        // Several operators give a MultiProdukFragment titled with the number. A single operator
        // gives a ProductSelectFragment for it, and the title becomes that operator's name instead
        // of the number.
        if (operators.size() > 1) {
            fragment = MultiProdukFragment.newInstance(menu, number, operators);
        } else {
            fragment = ProductSelectFragment.newInstance(menu, (OperatorModel) operators.get(0), number);
            number = ((OperatorModel) operators.get(0)).getOperatornama();
        }

        if (fragment != null) {
            pushFragment(fragment, number);
        }
    }

    /** onSelected: the interface's name for onPrefixProductSelected. */
    @Override
    public void onSelected(ProductModel product, OperatorModel operator) {
        onPrefixProductSelected(product, operator);
    }

    public final void onPrefixProductSelected(ProductModel product, OperatorModel operator) {
        this.product = product;
        this.operator = operator;
        if (product.getJenisproduk() == 3) {
            // c0_2.b receives null here. The inquiry uses the number saved by the earlier
            // onSelected, not one passed with the product.
            if (c0_2.b(this, null)) {
                String numberPrefix = SelectedNumber;
                transactionHandler = new InquiryTask(numberPrefix, product, menu, null, 5, 0, 0, this);
                // PrefixProductListener handles both this inquiry result and onConfirm's detail.
                // PrefixInputListener serves both the onCreate request and the authenticated run.
                transactionHandler.execute(new FilterOption(3), new PrefixProductListener(this));
            }
        } else {
            c0_2 detail = new c0_2(product,
                    operator,
                    this,
                    new s1_2(this, 16, product));
            detail.e();
        }
    }

    @Override
    public final void onConfirm() {
        c0_2 detail = new c0_2(product,
                operator,
                this,
                new PrefixProductListener(this));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        if (transactionHandler != null) {
            transactionHandler.execute(pin, new PrefixInputListener(this));
        }
    }
}
