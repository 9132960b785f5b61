/*
 * Hosts a Rita purchase that either opens straight on a product list or first asks for a number.
 * If the launching intent carries both "nomor" and "products", the number and list go directly
 * into a RitaProdukFragment. Otherwise a NomorFragment is shown, and onSelected later pushes a
 * RitaProdukFragment for the entered number. fetch reruns the request field with a new filter.
 * This class never assigns request, so fetch acts only once something else has set it.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.content.Intent;
import android.os.Bundle;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.ClickDispatcher;
import app.transaksi.listeners.TransaksiListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import filter.FilterOption;

import interfaces.PaymentHost;

import java.util.ArrayList;

import transaction.InquiryTask;

import app.transaksi.NomorFragment;
import app.transaksi.NomorListener;
import app.transaksi.RitaProdukFragment;
import transaksi.RitaProdukHost;

public class TransaksiRitaActivity extends BaseTransactionActivity implements NomorListener, RitaProdukHost, PaymentHost {

    public KategoriMenuModel kategoriMenu;

    public InquiryTask request;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_digipos);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);

        toolbar = findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(3, this));

        AppContainer.getInstance(this);

        Intent intent = getIntent();
        // Both extras are needed; with only one of them the number screen is shown and that extra
        // is ignored.
        boolean directOpen = intent.hasExtra("nomor") && intent.hasExtra("products");
        if (directOpen) {
            nomor = getIntent().getExtras().getString("nomor");
            // The list read under the intent key "products" is handed to the fragment under the
            // key "produks".
            ArrayList productList = getIntent().getExtras().getParcelableArrayList("products");
            RitaProdukFragment fragment = new RitaProdukFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("produks", productList);
            bundle.putString("nomor", nomor);
            bundle.putParcelable("menu", kategoriMenu);
            fragment.setArguments(bundle);
            // On this path the fragment is titled with the number itself rather than the menu
            // name.
            replaceFragment(fragment, nomor);
        } else {
            final String title = kategoriMenu.getNama();

            NomorFragment nomorFragment = NomorFragment.newInstance(kategoriMenu, title);
            nomorFragment.isReady = true;
            replaceFragment(nomorFragment, kategoriMenu.getNama());
        }

    }

    @Override
    public final void onSelected(String nomor, ArrayList list) {
        // The list argument is not put in the bundle, so this fragment gets only the number and
        // the menu; the direct-open path also supplies "produks".
        RitaProdukFragment fragment = new RitaProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putParcelable("menu", kategoriMenu);
        fragment.setArguments(bundle);

        // Keeps the most recently entered number on the activity, overwriting any number from a
        // direct open.
        this.nomor = nomor;

        pushFragment(fragment, kategoriMenu.getNama());
    }

    public String nomor;

    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        // No-op while request is null; otherwise it reruns with the filter and reports to
        // TransaksiListener index 5.
        if (request != null) {
            request.execute(
                    filter,
                    new TransaksiListener(5, this)
            );

        }
    }


}
