/*
 * Starts a PPOB purchase at the operator choice. onCreate reads the "menu" extra, which must be
 * present, and shows a PilihOperatorFragment. That fragment gets this activity as its host and the
 * menu in its arguments. fetch and onConfirm act only on the public request, product, operator and
 * nomor fields, which this class never assigns itself. So fetch does nothing until something else
 * sets request.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.ClickDispatcher;
import app.transaksi.listeners.TransaksiListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import filter.FilterOption;

import interfaces.PaymentHost;

import transaction.InquiryTask;

import app.transaksi.InquiryActionListener;
import app.transaksi.PilihOperatorFragment;
import listeners.PilihOperatorHost;
import app.transaksi.PpobHost;

public class TransaksiPpobCariProdukActivity extends BaseTransactionActivity implements InquiryActionListener, PilihOperatorHost, PpobHost, PaymentHost {

    public KategoriMenuModel kategoriMenu;

    public InquiryTask request;

    public ProductModel product;
    public OperatorModel operator;
    public String nomor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_ppob_cari_produk);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);

        toolbar = findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(1, this));

        PilihOperatorFragment fragment = new PilihOperatorFragment();
        // The host is set directly on the fragment's field, while the arguments bundle carries
        // only the menu.
        fragment.host = this;
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", kategoriMenu);
        fragment.setArguments(bundle);

        replaceFragment(fragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onConfirm() {
        // Uses whatever product and operator the fields hold at this moment, with
        // TransaksiListener index 3 as the callback.
        new c0_2(product, operator, this,
                new TransaksiListener(3, this)
        ).e();
    }

    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        // A null request makes this a no-op, so an authentication that arrives before any inquiry
        // exists starts nothing.
        if (request != null) {
            request.execute(filter,
                    new CallbackDispatcher(5, this)
            );

        }
    }

}
