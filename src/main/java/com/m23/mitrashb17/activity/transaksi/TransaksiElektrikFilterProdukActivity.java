/*
 * Fills one product screen for a menu's operators in two network steps. First, the menu's
 * operators are requested with a FilterProductListener. Then loadOperatorList asks for the
 * products of those operators, and onOperatorsResponse puts them on the screen. The operators list
 * is shared state: it must already hold the operators when loadOperatorList runs, and the same
 * list is handed to the fragment along with the products. After authentication, attachPresenter
 * also loads through a FilterProductListener, and only when presenter is set.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import com.m23.mitrashb17.models.responses.DaftarProdukResponse;

import org.json.JSONObject;
import dialog.AlertDialog;
import app.util.CommonUtils;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.android.volley.RequestQueue;

import androidx.recyclerview.widget.o0_2;


import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.FilterProductListener;

import core.AppContainer;

import filter.FilterOption;

import app.transaksi.NomorProdukFragment3;
import fragments.ProductFilterListener;

import interfaces.PaymentHost;

import app.network.ApiRequest;

import transaction.InquiryTask;

import java.util.ArrayList;

public class TransaksiElektrikFilterProdukActivity extends BaseTransactionActivity implements ProductFilterListener, PaymentHost {

    public KategoriMenuModel menu;
    public InquiryTask presenter;
    /**
     * Kept so the product reply can reach the fragment's adapter after onCreate has returned.
     */
    public NomorProdukFragment3 filterFragment;
    /**
     * This is a raw list. loadOperatorList casts each element to OperatorModel, so any other
     * element type fails there.
     */
    public ArrayList operators;
    public RequestQueue ipAccount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik_filter_produk);

        // app prefs
        AppPrefs.applyTheme(this);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container_item);

        // set toolbar
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(23, this));

        // setup services
        ipAccount = (RequestQueue) AppContainer.getInstance(this).requestQueue;

        // fragment
        NomorProdukFragment3 produkFragment = new NomorProdukFragment3();
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        produkFragment.setArguments(args);
        // Stored before the operator request is sent, so the later reply finds the fragment.
        filterFragment = produkFragment;
        replaceFragment(filterFragment, menu.getNama());

        // load list operator
        new ApiRequest(menu.getOperators(), this, ipAccount, new FilterProductListener(this));
    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new FilterProductListener(this));
        }
    }

    /**
     * activity.operators must be non-null. An empty list still sends a request, with no ids in it.
     */
    public static void loadOperatorList(final TransaksiElektrikFilterProdukActivity activity) {
        // collect operator ids
        ArrayList<String> operatorIds = new ArrayList<>();
        // The ids keep the order of operators: operators A then B give [idA, idB].
        for (Object o : activity.operators) {
            operatorIds.add(((OperatorModel) o).getOperatorid());
        }

        // invoke call
        new ApiRequest(operatorIds, activity, activity.ipAccount, new o0_2(27, activity));
    }

    /**
     * Reply of getProdukByOperators (o0_2 kind 27, on Volley's thread): the products of the
     * menu's operators, one section per operator, go to the filter screen.
     */
    public void onOperatorsResponse(JSONObject response) {
        try {
            // The response is parsed against the same operators list that is later handed to the
            // fragment.
            final DaftarProdukResponse produk = new DaftarProdukResponse(response, this, operators);
            // Parsing runs on Volley's thread; the fragment fields and adapter are only touched on
            // the UI thread.
            runOnUiThread(() -> {
                filterFragment.operators = operators;
                filterFragment.produkAdapter.setItems(produk.items);
                // The whole list is redrawn after the new items are set.
                filterFragment.produkAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            CommonUtils.reportError(this, "TransaksiElektrikFilterProdukActivity GetProdukByOperatorsRequest()", e);
            new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), getString(R.string.gagal_mengambil_produk));
        }
    }
}
