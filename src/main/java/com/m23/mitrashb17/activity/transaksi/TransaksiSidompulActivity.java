/*
 * Hosts a Sidompul purchase with two entry paths. A direct open with "nomor" and "products" extras
 * shows an HvcProdukFragment titled with the paket_terbaik string. Otherwise a NomorFragment leads
 * to onSelected, which pushes an HvcProdukFragment for the entered number. onCreate also keeps the
 * shared Volley RequestQueue from AppContainer in navigator. submitSidompulProduct pairs a chosen
 * product with an operator from OperatorModel.newDigiposOperator and passes both to c0_2. fetch
 * reruns the request field only when it has been set.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.ClickDispatcher;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import com.android.volley.RequestQueue;

import filter.FilterOption;

import listeners.HvcProdukHost;
import interfaces.PaymentHost;

import java.util.ArrayList;

import transaction.InquiryTask;

import app.transaksi.NomorFragment;
import app.transaksi.NomorListener;
import app.transaksi.HvcProdukFragment;

public class TransaksiSidompulActivity extends BaseTransactionActivity implements NomorListener, HvcProdukHost, PaymentHost {

    public static final int DEFAULT_TYPE = 0;

    public KategoriMenuModel kategoriMenu;

    public InquiryTask request;
    /**
     * Holds the Volley queue taken from AppContainer.requestQueue; the cast assumes that field
     * really holds a RequestQueue.
     */
    public RequestQueue navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_digipos);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);

        toolbar = findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(4, this));

        // The local name container shadows the inherited container field, which was already set
        // from the layout above.
        final AppContainer container = AppContainer.getInstance(this);
        navigator = (RequestQueue) container.requestQueue;

        Intent intent = getIntent();
        // Both extras must be present for the direct path; otherwise the number screen is shown.
        boolean directOpen = intent.hasExtra("nomor") && intent.hasExtra("products");
        if (directOpen) {
            nomor = getIntent().getExtras().getString("nomor");
            ArrayList productList = getIntent().getExtras().getParcelableArrayList("products");
            HvcProdukFragment fragment = new HvcProdukFragment();
            Bundle bundle = new Bundle();
            // The list read under "products" is passed on under the key "produks".
            bundle.putParcelableArrayList("produks", productList);
            bundle.putString("nomor", nomor);
            bundle.putParcelable("menu", kategoriMenu);
            fragment.setArguments(bundle);
            replaceFragment(fragment, getString(R.string.paket_terbaik));
        } else {
            final String title = kategoriMenu.getNama();

            NomorFragment nomorFragment = NomorFragment.newInstance(kategoriMenu, title);
            nomorFragment.isReady = true;
            replaceFragment(nomorFragment, kategoriMenu.getNama());
        }
    }

    public String nomor;

    @Override
    public final void onSelected(String nomor, ArrayList list) {
        // Only the number and the menu go into the bundle; the list argument is not forwarded to
        // this fragment.
        HvcProdukFragment fragment = new HvcProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", kategoriMenu);
        fragment.setArguments(bundle);

        this.nomor = nomor;

        pushFragment(fragment, kategoriMenu.getNama());
    }


    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        // Does nothing while request is null; otherwise it reruns with the new filter and reports
        // to CallbackDispatcher index 7.
        if (request != null) {
            request.execute(
                    filter,
                    new CallbackDispatcher(7, this)
            );
        }
    }

    public final void submitSidompulProduct(SidompulProdukModel produk) {
        // No operator is chosen on this screen, so the operator paired with the product comes from
        // OperatorModel.newDigiposOperator.
        OperatorModel defaultOperator = OperatorModel.newDigiposOperator(this);
        // The product goes both into c0_2 and into the s1_2 callback, which is built with the
        // value 27.
        new c0_2(produk, defaultOperator, this,
                new s1_2(this, 27, produk)
        ).e();
    }

}
