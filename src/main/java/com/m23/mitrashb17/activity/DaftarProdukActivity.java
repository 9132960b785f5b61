/*
 * Product list screen: a toolbar, a search field and a vertical list backed by ProductAdapter.
 * onCreate styles the views, starts an ApiRequest of kind 10 whose reply is passed to a
 * MultiActionCallback of kind 1, and routes each change in the search text to a b3_2 of kind 2.
 * Toolbar navigation uses an ActionClickListener of kind 7.
 */
package com.m23.mitrashb17.activity;

import app.adapters.ProductAdapter;

import android.os.Bundle;

import androidx.appcompat.widget.b3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MultiActionCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import app.network.ApiRequest;

import com.android.volley.RequestQueue;
import base.ActionClickListener;

public class DaftarProdukActivity extends AppCompatActivity {
  public MaterialToolbar toolbar;
  public TextInputLayout searchInput;
  public RecyclerView productRecyclerView;
  public RequestQueue session;
  public ProductAdapter productAdapter;

  @SuppressWarnings("deprecation")
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // finish() runs after the default back handling.
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_daftar_produk);

    toolbar = findViewById(R.id.topAppBar);
    searchInput = findViewById(R.id.input_cari);
    productRecyclerView = findViewById(R.id.recyclerview_produk);

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleInput(this, searchInput);

    session = AppContainer.getInstance(this).requestQueue;

    toolbar.setTitle("Daftar Produk");
    toolbar.setNavigationOnClickListener(new ActionClickListener(7, this));
    // The adapter receives an o0_2 of kind 3 as its second argument.
    productAdapter = new ProductAdapter(this, new o0_2(3, this));
    productRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    productRecyclerView.setAdapter(productAdapter);
        // The request object is not stored; the activity learns of the reply only through the
        // callback passed here.
        new ApiRequest(this, session, new MultiActionCallback(1, this), 10);
        searchInput.getEditText().addTextChangedListener(new b3_2(2, this));
  }
}
