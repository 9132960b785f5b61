/*
 * Drives a transaction of one product across a list of destinations. onCreate starts with an
 * operator picker when the menu has more than one operator, otherwise with a KolektifFragment for
 * the menu. showProductFragment records the product and operator and pushes the destination
 * picker. submitSelected joins the chosen destinations, records their count and builds a c0_2 from
 * them. After authentication, onAuthenticated pushes a KolektifResultFragment and executes
 * transactionHandler with the PIN. The fields product, operator, count and nominalFragment carry
 * state between these steps.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.BaseTransactionActivity;

import base.NavClickListener;

import transaction.InquiryTask;

import java.util.ArrayList;

import app.transaksi.OperatorSelectHost;
import app.transaksi.KolektifFragment;
import app.transaksi.KolektifHost;
import app.transaksi.KolektifPilihTujuanFragment;
import app.transaksi.TransaksiSubmitCallback;
import app.transaksi.KolektifResultFragment;
import app.transaksi.OperatorSelectListener2;
import app.transaksi.OperatorPickerFragment;

import interfaces.PaymentHost;

import filter.FilterOption;

public class NewTransaksiKolektif extends BaseTransactionActivity implements
        OperatorSelectHost,
        OperatorSelectListener2,
        PaymentHost,
        TransaksiSubmitCallback,
        KolektifHost {

    public static final int DEFAULT_CODE = 0;
    /**
     * Not assigned in this class. onAuthenticated does nothing while it is null, so it must be set
     * from outside before authentication.
     */
    public InquiryTask transactionHandler;
    public KategoriMenuModel menu;
    public KolektifResultFragment nominalFragment;
    public ProductModel product;
    public OperatorModel operator;
    /**
     * Number of destinations as text. It is "0" until submitSelected runs, and onAuthenticated
     * hands it to the result fragment.
     */
    public String count = "0";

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
        toolbar.setNavigationOnClickListener(new NavClickListener(14, this));

        // More than one operator means one must be chosen first. With one or none, the
        // KolektifFragment receives only the menu and no operator.
        if (menu.getOperators().size() > 1) {
            OperatorPickerFragment newFragment = OperatorPickerFragment.newInstance(menu);
            // The picker reports its choice back through onOperatorSelected on this activity.
            newFragment.listener = this;
            fragment = newFragment;
        } else {
            KolektifFragment kolektifFragment = new KolektifFragment();
            Bundle args = new Bundle();
            args.putParcelable("menu", menu);
            kolektifFragment.setArguments(args);
            fragment = kolektifFragment;
        }
        replaceFragment(fragment, menu.getNama());
    }

    @Override
    public final void onOperatorSelected(OperatorModel operator) {
        KolektifFragment kolektifFragment = new KolektifFragment();
        Bundle args = new Bundle();
        args.putParcelable("operator", operator);
        args.putParcelable("menu", menu);
        kolektifFragment.setArguments(args);
        // The chosen operator and the menu both go into the fragment's arguments, and the
        // operator's name becomes the title.
        pushFragment(kolektifFragment, operator.getOperatornama());
    }

    public final void showProductFragment(String count, ProductModel pd, OperatorModel om) {
        product = pd;
        operator = om;
        // A new product starts without the last result page, whose total would replace its price.
        nominalFragment = null;
        KolektifPilihTujuanFragment destFragment = new KolektifPilihTujuanFragment();
        Bundle args = new Bundle();
        // The destination picker receives the count under the key "idlist".
        args.putString("idlist", count);
        destFragment.setArguments(args);
        pushFragment(destFragment, pd.getNamaproduk());
    }

    @Override
    public final void submitSelected(ArrayList listData) {

        // A recorded result page overwrites the product price with its total before the c0_2 is
        // built. showProductFragment clears nominalFragment, so a newly chosen product keeps its
        // own price.
        if (nominalFragment != null) {
            product.setHarga(nominalFragment.total);
        }

        count = String.valueOf(listData.size());
        StringBuilder tujuan = new StringBuilder();

        // Destinations are joined with the "{&23}" separator.
        for (Object o : listData) {
            KolektifTransaksiModel data = (KolektifTransaksiModel) o;
            // The last-element test uses indexOf, which finds the first equal element. For three
            // distinct destinations A, B and C the text becomes A{&23}B{&23}C, with no trailing
            // separator.
            if (listData.indexOf(data) == listData.size() - 1) {
                tujuan.append(data.getTujuan());
            } else {
                tujuan.append(data.getTujuan()).append("{&23}");
            }
        }

        String tujuanData = tujuan.toString();

        // The quantity passed is the list size, and the s1_2 gets index 10 and the joined
        // destination text.
        c0_2 detail = new c0_2(product,
                operator,
                listData.size(),
                this,
                new s1_2(this, 10, tujuanData));
        detail.e();
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        // Only with a handler present: it is marked confirmed, onBackPressed is called, and a new
        // result page for count is pushed and stored in nominalFragment. Only then does the
        // handler execute with the PIN and an o0_2 of index 21.
        if (transactionHandler != null) {
            transactionHandler.confirmed = true;
            onBackPressed();
            nominalFragment = null;
            pushFragment(nominalFragment = KolektifResultFragment.newInstance(count, false), menu.getNama());
            transactionHandler.execute(pin, new o0_2(21, this));
        }
    }
}
