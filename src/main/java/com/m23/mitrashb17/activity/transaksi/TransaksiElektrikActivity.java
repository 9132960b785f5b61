/*
 * Runs a purchase flow that starts on a number-entry screen while, at the same time, asking the
 * server for the menu's operators so that screen can match numbers to them. After a number is
 * chosen, the menu's type picks the next screen: type 1 shows products of the first operator in
 * the list, and type 2 shows products across the operators given. A product and operator reaching
 * checkProductOperator are handed to c0_2 with an s1_2 callback. After authentication the
 * presenter, if set, loads with a CallbackDispatcher of kind 1.
 */
package com.m23.mitrashb17.activity.transaksi;

import base.NavigationClickListener;

import com.m23.mitrashb17.models.responses.OperatorsResponse;

import org.json.JSONObject;
import dialog.AlertDialog;
import app.util.CommonUtils;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.android.volley.RequestQueue;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.s1_2;


import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;

import core.AppContainer;

import filter.FilterOption;

import app.transaksi.MultiProdukFragment;
import app.transaksi.NomorFragment;
import app.transaksi.NomorListener;
import app.transaksi.ProductSelectFragment;

import interfaces.PaymentHost;
import interfaces.ProductOperatorChecker;

import app.network.ApiRequest;

import transaction.InquiryTask;

import java.util.ArrayList;

public class TransaksiElektrikActivity extends BaseTransactionActivity implements NomorListener, ProductOperatorChecker, PaymentHost {

    public KategoriMenuModel menu;
    public String nomor;
    public InquiryTask presenter;
    /**
     * Volley queue taken from the shared AppContainer and used for the operator request.
     */
    public RequestQueue ipAccount;
    public Fragment currentFragment;
    /**
     * Kept so the operator reply can reach the number screen after onCreate has returned.
     */
    public NomorFragment pilihOperatorFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_elektrik);

        // app prefs
        AppPrefs.applyTheme(this);

        // from intent
        menu = getIntent().getParcelableExtra("menu");

        // get fragment container
        container = (FrameLayout) findViewById(R.id.fragment_container);

        // get toolbar
        toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(21, this));

        // Created before the operator request is sent, so onOperatorsResponse finds it set.
        pilihOperatorFragment = NomorFragment.newInstance(menu, menu.getNama());
        replaceFragment(pilihOperatorFragment, menu.getNama());

        // setup services
        AppContainer appContainer = AppContainer.getInstance(this);
        ipAccount = (RequestQueue) appContainer.requestQueue;

        // Sent after the number screen is placed, so that screen is already up while the operators
        // load.
        new ApiRequest(menu.getOperators(), this, ipAccount, new o0_2(25, this));

    }

    @Override
    public final void onSelected(String nomor, ArrayList operator) {
        this.nomor = nomor;

        // Any other type creates no new fragment. On a first selection currentFragment then stays
        // null and nothing is pushed.
        switch (menu.getType()) {
            case 1:
                // Type 1 uses only the first operator, so the list must hold at least one
                // OperatorModel.
                currentFragment = ProductSelectFragment.newInstance(
                        menu,
                        ((OperatorModel) operator.get(0)),
                        nomor
                );
                break;
            case 2:
                currentFragment = MultiProdukFragment.newInstance(
                        menu,
                        nomor,
                        operator
                );
                break;
        }

        if (currentFragment != null) {
            // The title follows the same choice: the operator name for type 1, the number for type
            // 2, and empty otherwise.
            pushFragment(currentFragment
                    , (menu.getType() == 1 ? ((OperatorModel) operator.get(0)).getOperatornama()
                            : menu.getType() == 2 ? nomor : ""));
        }

    }

    /** onAuthenticated: the interface's name for attachPresenter. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        attachPresenter(filterOption);
    }

    public final void attachPresenter(FilterOption filterOption) {
        if (presenter != null) {
            presenter.load(filterOption, new CallbackDispatcher(1, this));
        }
    }

    @Override
    public final void checkProductOperator(ProductModel produk, OperatorModel operator) {
        // The product and operator go to c0_2 together with an s1_2 callback (kind 19) that holds
        // this activity and the product; e() starts it.
        new c0_2(produk, operator, this,
                new s1_2(TransaksiElektrikActivity.this, 19, produk)).e();
    }

    /**
     * Reply of getOperators (o0_2 kind 25, on Volley's thread): the number screen matches the
     * typed prefix against these operators.
     */
    public void onOperatorsResponse(JSONObject response) {
        try {
            final OperatorsResponse operators = new OperatorsResponse(response, this);
            // Parsing runs on the calling thread and only the fragment update is posted to the UI
            // thread, since views may only be touched there.
            runOnUiThread(() -> pilihOperatorFragment.setOperatorList(operators.operatorList));
        } catch (Exception e) {
            // On any parse failure the error is reported and an alert is shown; the number screen
            // keeps whatever operator list it already had.
            CommonUtils.reportError(this, "TransaksiElektrikActivity GetOperatorsRequest()", e);
            new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), getString(R.string.gagal_mengambil_operator));
        }
    }
}
