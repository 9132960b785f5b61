/*
 * Shows the products of a menu category in a list so their prices can be edited, and loads them
 * one of two ways. When the intent carries an "operator", the operator card shows that operator's
 * name and image. loadOperator then asks for that operator's products, and the reply reaches
 * onProdukResponse, which refills the adapter on the UI thread. Without an operator the card is
 * hidden and the category's own products are requested instead. The "menu" extra is required, and
 * the activity finishes when the intent has no extras.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import dialog.AlertDialog;
import org.json.JSONObject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.models.responses.ProdukByOperatorResponse;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import app.callback.EditHargaProdukClickListener;
import app.callback.MultiActionCallback;
import app.callback.ProductSelectionCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.ProductListAdapter;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.network.ApiRequest;

import com.android.volley.RequestQueue;

public class EditHargaProdukActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public KategoriMenuModel kategoriMenu;
    public RequestQueue apiService;
    public MaterialToolbar toolbar;
    public ProductListAdapter adapter;
    public ProductSelectionCallback produkListener;
    /**
     * Raw lists: operators is read from the "operators" extra, and products is replaced by each
     * successful operator reply.
     */
    public ArrayList products, operators;
    public MaterialCardView operatorCard;
    public ImageView operatorImage;
    public TextView operatorName;
    public OperatorModel operator;
    public ProductModel product;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_edit_harga_produk);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.recyclerview_produk);
        operatorName = findViewById(R.id.text_operator);
        operatorCard = findViewById(R.id.operator_card);
        operatorImage = findViewById(R.id.image_operator);
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setNavigationOnClickListener(new EditHargaProdukClickListener(this, 0));

        // finish() only marks the activity as finishing and does not stop onCreate, so the
        // isFinishing check below is what keeps kategoriMenu from being read when no extras came.
        if (getIntent().getExtras() != null)
            kategoriMenu = getIntent().getExtras().getParcelable("menu");
        else finish();
        if (isFinishing()) return;

        toolbar.setTitle(kategoriMenu.getNama());

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        produkListener = new ProductSelectionCallback(0, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // In this branch the adapter is tied to the chosen operator, and its rows are filled later
        // by onProdukResponse.
        if (getIntent().hasExtra("operator")) {
            operator = getIntent().getExtras().getParcelable("operator");
            operators = getIntent().getExtras().getParcelableArrayList("operators");

            operatorCard.setOnClickListener(new EditHargaProdukClickListener(this,1));

            adapter = new ProductListAdapter(this, produkListener, operator, kategoriMenu);
            recyclerView.setAdapter(adapter);

            loadOperator();

        } else {
            // Without an operator the card has nothing to show, and products are requested by the
            // category's produk value instead of an operator id.
            operatorCard.setVisibility(View.GONE);

            adapter = new ProductListAdapter(this, produkListener, kategoriMenu, 0);
            recyclerView.setAdapter(adapter);

            new ApiRequest(26, this,
                    apiService, new MultiActionCallback(5, this),
                    kategoriMenu.getProduk());
        }
    }

    /**
     * Reads the operator field, so it must be set before this is called. Glide loads the image
     * asynchronously into the view, and the request is keyed by the operator id.
     */
    public final void loadOperator() {
        operatorName.setText(operator.getOperatornama());

        Glide.with(this).load(operator.getOperatorurlimage()).into(operatorImage);

        runOnUiThread(new h_2(24, this));
        new ApiRequest(27, this, apiService, new o0_2(8, this),
                operator.getOperatorid());
    }

    /**
     * getProdukByOperator reply (o0_2 kind 8, network thread): the operator's products fill the
     * list.
     */
    public final void onProdukResponse(JSONObject jsonObject) {
        try {
            ProdukByOperatorResponse response = new ProdukByOperatorResponse(jsonObject, this);
            // A null success value fails the unboxing here and lands in the catch below, which
            // gives the generic error dialog.
            if ((Boolean) response.success) {
                products = response.produkList;
                // products is assigned on the network thread, but the adapter is only touched
                // inside this UI-thread block.
                runOnUiThread(() -> {
                    adapter.updateOperatorData(operator, products);
                    adapter.notifyDataSetChanged();
                });
            } else {
                // A refused request shows the server's message under the fetch-failed title, and
                // the list keeps its previous rows.
                new AlertDialog(R.drawable.alert_image, this, getString(R.string.gagal_mengambil_produk), (String) response.message);
            }
        } catch (Exception e) {
            // Parse or cast failures are logged to Crashlytics and reported with fixed strings,
            // since no server message is available in this path.
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialog(this, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.gagal_mengambil_produk);
        }
    }
}
