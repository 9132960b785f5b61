/*
 * Runs a purchase where a product is chosen for a number. The first fragment depends on the menu
 * type: 41 gets a TransaksiNominalFragment with product detail off, 42 and 43 get a
 * NominalProdukFragment, and any other type shows nothing. Each selection goes through
 * processSelection, which either executes an InquiryTask at once or builds a c0_2 for the product.
 * transactionHandler is kept from that first execute so that onAuthenticated can run the same task
 * again.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.s1_2;

import app.callback.MultiActionCallback;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.NominalListener;
import app.transaksi.listeners.BaseTransactionActivity;

import base.NavClickListener;

import transaction.InquiryTask;

import app.transaksi.InquiryActionListener;
import app.transaksi.TransaksiNominalFragment;
import app.transaksi.ProductChoiceListener;
import app.transaksi.NominalProdukFragment;

import app.listeners.TransaksiNominalListener;
import interfaces.PaymentHost;

import filter.FilterOption;

public class NewTransaksiNominalActivity extends BaseTransactionActivity implements InquiryActionListener, TransaksiNominalListener, PaymentHost, ProductChoiceListener {
    /**
     * Number from the last selection. onProductChosen reuses it because it arrives with only a
     * product.
     */
    public String pendingNumber;
    public InquiryTask transactionHandler;
    public ProductModel product;
    public OperatorModel operator;
    public KategoriMenuModel menu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik_pilih_produk);
        AppPrefs.setupWindow(this);
        Fragment fragment;

        toolbar = findViewById(R.id.topAppBar);
        menu = getIntent().getParcelableExtra("menu");
        container = findViewById(R.id.fragment_container_item);

        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavClickListener(15, this));

        switch (menu.getType()) {
            case 41: {
                TransaksiNominalFragment nominalFragment = new TransaksiNominalFragment();
                Bundle args = new Bundle();
                args.putParcelable("menu", menu);
                nominalFragment.setArguments(args);
                nominalFragment.showProductDetail = false;
                fragment = nominalFragment;
                break;
            }

            case 42:
            case 43: {
                NominalProdukFragment produkFragment = new NominalProdukFragment();
                Bundle args = new Bundle();
                args.putParcelable("menu", menu);
                produkFragment.setArguments(args);
                fragment = produkFragment;
                break;
            }
            // Unknown menu types leave the container empty instead of failing.
            default:
                fragment = null;
                break;
        }
        if (fragment != null) {
            replaceFragment(fragment, menu.getNama());
        }
    }

    /** submit: the interface's name for onProductSelected. */
    @Override
    public void submit(String nomor, ProductModel product, OperatorModel operator) {
        onProductSelected(nomor, product, operator);
    }

    /**
     * Only the operator is stored. The product travels to processSelection as an argument and is
     * not written to the product field.
     */
    public final void onProductSelected(String nomor, ProductModel product, OperatorModel operator) {
        this.operator = operator;
        processSelection(nomor, product, false);
    }

    /**
     * A product with jenisproduk 3 always takes the inquiry path, and on a type 43 menu every
     * product does unless forceDetail is set. Example: on menu 43, submit passes false and goes to
     * the inquiry, while onProductChosen passes true, so a non-3 product gets the c0_2 detail.
     */
    public final void processSelection(String nomor, ProductModel product, boolean forceDetail) {
        pendingNumber = nomor;
        if (product.getJenisproduk() == 3 || (menu.getType() == 43 && !forceDetail)) {
            // The inquiry starts only when c0_2.b returns true for this activity and product.
            if (c0_2.b(this, product)) {
                transactionHandler = new InquiryTask(nomor, product, menu, null, 5, 0, 0, this);
                // The first execute gets FilterOption(3) and NominalListener index 1.
                // onAuthenticated later reuses this task with the user's FilterOption and index 0.
                transactionHandler.execute(new FilterOption(3), new NominalListener(this, 1));
            }
        } else {
            c0_2 detail = new c0_2(product,
                    operator,
                    this,
                    new s1_2(this, 13, product));
            detail.e();
        }
    }

    @Override
    public final void onProductChosen(ProductModel product) {
        processSelection(pendingNumber, product, true);
    }

    @Override
    public final void onConfirm() {
        c0_2 detail = new c0_2(product,
                operator,
                this,
                new MultiActionCallback(26, this));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        if (transactionHandler != null) {
            // Does nothing until processSelection has created a task.
            transactionHandler.execute(pin, new NominalListener(this, 0));
        }
    }
}
