/*
 * Drives a PPOB purchase in three steps: an OperatorPickerFragment for the "menu" category, then a
 * NomorProdukFragment for the chosen operator, then an inquiry. onProductOperatorSelected stores
 * the number, product and operator and creates the InquiryTask. fetch reruns that task with a new
 * filter. onConfirm passes the stored product and operator to c0_2. Both rely on a product having
 * been selected first.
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
import app.transaksi.NomorProdukFragment;
import app.transaksi.OperatorPickerFragment;
import app.transaksi.OperatorSelectListener2;
import app.transaksi.ProductOperatorListener;

public class TransaksiPpobPilihOperatorActivity extends BaseTransactionActivity implements OperatorSelectListener2, ProductOperatorListener, InquiryActionListener, PaymentHost {

    public KategoriMenuModel kategoriMenu;
    public InquiryTask request;

    public ProductModel product;
    public OperatorModel operator;
    public String nomor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_ppob);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);

        toolbar = findViewById(R.id.topAppBar);

        AppPrefs.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(2, this));

        OperatorPickerFragment fragment = OperatorPickerFragment.newInstance(kategoriMenu);
        // Wires this activity in as the fragment's listener; only the menu goes through
        // newInstance.
        fragment.listener = this;

        replaceFragment(fragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);
    }

    @Override
    public final void onOperatorSelected(OperatorModel model) {
        NomorProdukFragment nomorProdukFragment = NomorProdukFragment
                .newInstanceWithOperator(model, kategoriMenu);
        // The number-and-product screen is shown with its filter turned off and is titled with the
        // operator's name.
        nomorProdukFragment.enableFilter = false;
        pushFragment(nomorProdukFragment, model.getOperatornama());
    }

    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        // Without an earlier onProductOperatorSelected, request is null and nothing runs; results
        // go to TransaksiListener index 4 rather than a CallbackDispatcher.
        if (request != null)
            request.execute(
                    filter,
                    new TransaksiListener(4, this)
            );
    }

    @Override
    public final void onProductOperatorSelected(String nomor, ProductModel produk, OperatorModel operator) {
        // If c0_2.b rejects the chosen product, the earlier product, operator and number stay as
        // they were and no new inquiry is made.
        if (!c0_2.b(this, produk))
            return;

        // These are written before the request is built, so a later onConfirm uses the same
        // product, operator and number that the inquiry was run for.
        this.product = produk;
        this.operator = operator;
        this.nomor = nomor;

        // Here the InquiryTask gets the ProductModel itself, whereas the number-first screen
        // passes a product id string.
        request = new InquiryTask(nomor, produk, kategoriMenu, null, 5, 0, 0, this);

        request.execute(
                new FilterOption(3),
                new s1_2(this, 25, nomor)
        );
    }

    @Override
    public final void onConfirm() {
        new c0_2(product, operator, this, new CallbackDispatcher(6, this)).e();
    }

}
