/*
 * Buys a product for a number. With more than one operator an operator picker comes first;
 * otherwise the flow starts at a NomorProdukFragment for the menu. onProductOperatorSelected
 * stores the number, product and operator. It executes an InquiryTask for jenisproduk 3 products
 * when c0_2.b allows it, and builds a c0_2 with a DetailCallback for any other product. onConfirm
 * and onAuthenticated continue from the stored product, operator and task.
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

import app.transaksi.ProductOperatorListener;
import app.transaksi.NomorProdukFragment;
import app.transaksi.OperatorSelectListener2;
import app.transaksi.InquiryActionListener;
import app.transaksi.OperatorPickerFragment;

import interfaces.PaymentHost;

import filter.FilterOption;

import callbacks.DetailCallback;

public class NewTransaksiPilihOperator extends BaseTransactionActivity implements ProductOperatorListener,
        OperatorSelectListener2,
        PaymentHost,
        InquiryActionListener {

    public String selectedNumber;
    public InquiryTask transactionHandler;
    public ProductModel product;
    public OperatorModel operator;
    public KategoriMenuModel menu;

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
        toolbar.setNavigationOnClickListener(new NavClickListener(16, this));
        // With one operator or none, the product fragment is built from the menu alone.
        if (menu.getOperators().size() > 1) {
            OperatorPickerFragment newFragment = OperatorPickerFragment.newInstance(menu);
            newFragment.listener = this;
            fragment = newFragment;
        } else {
            fragment = NomorProdukFragment.newInstance(menu);
        }
        replaceFragment(fragment, menu.getNama());
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        // The chosen operator and the menu go to the product fragment, which is titled with the
        // operator's name.
        pushFragment(NomorProdukFragment.newInstance(operator, menu), operator.getOperatornama());
    }

    @Override
    public final void onProductOperatorSelected(String productNumber, ProductModel product, OperatorModel operator2) {
        // Stored before branching, so both paths and the later onConfirm see the same selection.
        selectedNumber = productNumber;
        this.product = product;
        operator = operator2;
        if (product.getJenisproduk() == 3) {
            // c0_2.b receives null here instead of the product.
            if (c0_2.b(this, null)) {
                transactionHandler = new InquiryTask(productNumber, product, menu, null, 5, 0, 0, this);
                // The first run uses FilterOption(3) and an s1_2 of index 14 holding the number.
                // The authenticated run reuses this task with MultiActionCallback 27.
                transactionHandler.execute(new FilterOption(3), new s1_2(this, 14, productNumber));
            }
        } else {
            c0_2 detail = new c0_2(product,
                    operator2,
                    this,
                    new DetailCallback(this, productNumber, product, 13));
            detail.e();
        }
    }

    @Override
    public final void onConfirm() {
        // Rebuilds the detail from the stored product and operator, this time with an o0_2 of
        // index 22.
        c0_2 detail = new c0_2(product,
                operator,
                this,
                new o0_2(22, this));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        // No effect until a jenisproduk 3 selection has created a task.
        if (transactionHandler != null) {
            transactionHandler.execute(pin, new MultiActionCallback(27, this));
        }
    }
}
