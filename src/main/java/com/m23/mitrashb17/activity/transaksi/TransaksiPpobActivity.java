/*
 * Runs a PPOB purchase that starts from a number entry screen. onCreate reads the "menu"
 * KategoriMenuModel from the launching intent and shows a PpobNomorFragment for it. The extra must
 * be present, because its name and image URL are read at once. When the fragment reports a number,
 * onNomorSubmitted builds one InquiryTask and runs it. Later fetch calls reuse that same task with
 * another filter. onConfirm hands the product and operator fields to c0_2 along with a
 * TransaksiListener.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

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
import app.transaksi.NomorCallback;
import app.transaksi.PpobNomorFragment;

public class TransaksiPpobActivity extends BaseTransactionActivity implements NomorCallback, PaymentHost, InquiryActionListener {

    public InquiryTask request;
    public KategoriMenuModel kategoriMenu;

    public String nomor;

    public ProductModel product;
    public OperatorModel operator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_ppob);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);

        toolbar = findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);
        // Each activity in this package passes its own index, 0 to 6, to ClickDispatcher together
        // with itself.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));

        String title = kategoriMenu.getNama();
        String imgurl = kategoriMenu.getImgurl();

        PpobNomorFragment fragment = PpobNomorFragment.newInstance(
                kategoriMenu,
                title,
                imgurl
        );

        replaceFragment(fragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onNomorSubmitted(String nomor) {
        // If c0_2.b returns false for this activity with a null product, the number is not stored
        // and no inquiry is started.
        if (!c0_2.b(this, null))
            return;

        this.nomor = nomor;

        // The product id comes from the menu itself, turned into a string with String.valueOf, and
        // not from a chosen ProductModel.
        final String pid = String.valueOf(kategoriMenu.getProduk());
        request = new InquiryTask(nomor, pid, kategoriMenu, null, 5, 0, 0, this);

        request.execute(
                new FilterOption(3),
                new s1_2(this, 23, nomor)
        );
    }

    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        // This expects request to have been created by onNomorSubmitted, and runs that same
        // InquiryTask again with the given filter.
        request.execute(
                filter,
                new CallbackDispatcher(4, this)
        );
    }

    @Override
    public final void onConfirm() {
        new c0_2(product, operator, this,
                new TransaksiListener(2, this)
        ).e();
    }
}
