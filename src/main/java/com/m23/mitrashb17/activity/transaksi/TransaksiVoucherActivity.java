/*
 * Runs a voucher purchase for one or more target numbers. onCreate picks the first screen from the
 * menu type: an operator picker, or the product list of the first operator. Operator and product
 * choices push further screens, and the product choice records product and operator.
 * submitSelected records how many targets were chosen, joins their numbers and passes them, with
 * the product and operator, to c0_2. fetch marks the current request cancelled and calls
 * onBackPressed. It then pushes a KolektifResultFragment built from that count and reruns the
 * request.
 */
package com.m23.mitrashb17.activity.transaksi;

import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.s1_2;

import app.transaksi.listeners.BaseTransactionActivity;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.ClickDispatcher;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import filter.FilterOption;

import host.FetchListener;
import interfaces.PaymentHost;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import transaction.InquiryTask;

import app.transaksi.KolektifResultFragment;
import app.transaksi.OperatorPickerFragment;
import app.adapters.OperatorSelectListener;
import app.transaksi.OperatorSelectListener2;
import app.transaksi.ProductSelectFragment;
import app.transaksi.TransaksiSubmitCallback;
import app.transaksi.TransaksiVoucherFragment;

import viewmodel.TransaksiViewModel;

public class TransaksiVoucherActivity extends BaseTransactionActivity implements FetchListener, TransaksiSubmitCallback,
        OperatorSelectListener2, PaymentHost, OperatorSelectListener {

    public InquiryTask request;
    public KategoriMenuModel kategoriMenu;

    public TransaksiViewModel viewModel;

    public Fragment currentFragment;
    public ProductModel product;
    public OperatorModel operator;
    public KolektifResultFragment detailFragment;
    public String tujuanSummary;

    public int retryCount;
    public int pageIndex = 0;

    /** Transaction type of the voucher payment: 9 for listed numbers, 99 for a number range. */
    public int mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaksi_voucher);

        AppPrefs.setupWindow(this);
        kategoriMenu = getIntent().getParcelableExtra("menu");

        container = findViewById(R.id.fragment_container);
        toolbar = findViewById(R.id.topAppBar);
        // Scoped to this activity, so the same TransaksiViewModel instance survives configuration
        // changes.
        viewModel =  new ViewModelProvider(this).get(TransaksiViewModel.class);

        AppPrefs.setupToolbar(this, toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(6, this));

        // Type 81 starts with the operator picker, type 80 with the products of the first operator
        switch (kategoriMenu.getType()) {
            case 81:
                currentFragment = OperatorPickerFragment.newInstance(kategoriMenu);
                break;
            case 80:
                // get(0) needs a type-80 menu to list at least one operator; an empty list throws
                // IndexOutOfBoundsException.
                String operatorid = kategoriMenu.getOperators().get(0);
                ProductSelectFragment fragment = new ProductSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("operatorid", operatorid);
                bundle.putParcelable("menu", kategoriMenu);
                fragment.setArguments(bundle);
                currentFragment = fragment;
                break;
        }
        // Any other menu type leaves currentFragment null, so no first screen is added.
        if (currentFragment != null)
            replaceFragment(currentFragment, kategoriMenu.getNama());

        AppContainer.getInstance(this);

    }

    @Override
    public final void onOperatorSelected(OperatorModel model) {
        String operatorid = model.getOperatorid();

        ProductSelectFragment fragment = new ProductSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("operatorid", operatorid);
        bundle.putParcelable("menu", kategoriMenu);
        fragment.setArguments(bundle);
        // currentFragment now tracks the product list of the chosen operator.
        currentFragment = fragment;
        pushFragment(fragment, model.getOperatornama());
    }

    @Override
    public final void showProductDetail(ProductModel produk, OperatorModel operator) {
        // Stored so that later submitSelected and fetch calls use this product and operator.
        this.product = produk;
        this.operator = operator;

        TransaksiVoucherFragment fragment = new TransaksiVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", kategoriMenu);
        // Only the menu goes to the detail screen; the product and operator stay on the activity.
        fragment.setArguments(bundle);

        pushFragment(fragment, produk.getNamaproduk());
    }

    /** onAuthenticated: the interface's name for fetch. */
    @Override
    public void onAuthenticated(FilterOption filter) {
        fetch(filter);
    }

    public final void fetch(FilterOption filter) {
        if (request != null) {
            // The existing task is flagged cancelled before the same object is executed again with
            // the new filter.
            request.cancelled = true;
            // onBackPressed runs before the push, so the result screen takes the place of the
            // current one.
            onBackPressed();

            detailFragment = null;
            // Built from tujuanSummary, the target count from the last submitSelected, which is
            // still null if none has run yet.
            detailFragment = KolektifResultFragment.newInstance(tujuanSummary, false);
            pushFragment(detailFragment, kategoriMenu.getNama());

            request.execute(
                    filter,
                    new CallbackDispatcher(8, this)
            );
        }
    }

    @Override
    public final void submitSelected(ArrayList list) {
        // The price is overwritten with detailFragment.total only when an earlier fetch has
        // created a result fragment; product must then be non-null.
        if (detailFragment != null) {
            product.setHarga(detailFragment.total);
        }

        // The target count as text, for example "3" for three targets or "0" for an empty list.
        tujuanSummary = String.valueOf(list.size());

        // Targets are joined with the "{&23}" separator
        StringBuilder builder = new StringBuilder();
        // The raw list is cast without a check, so an element that is not a KolektifTransaksiModel
        // throws ClassCastException here.
        for (KolektifTransaksiModel ktm : (ArrayList<KolektifTransaksiModel>) list) {
            // Every target except the last is followed by the separator. Targets A, B and C give
            // "A{&23}B{&23}C", and an empty list gives an empty string.
            int index = list.indexOf(ktm);
            if (index == list.size() - 1) {
                builder.append(ktm.getTujuan());
            } else {
                builder.append(ktm.getTujuan());
                builder.append("{&23}");
            }
        }

        String tujuanList = builder.toString();

        // The joined target string goes to the s1_2 callback, which is built with the value 29,
        // while product and operator go to c0_2.
        new c0_2(product, operator, this,
                new s1_2(this, 29, tujuanList)
        ).e();
    }

}
