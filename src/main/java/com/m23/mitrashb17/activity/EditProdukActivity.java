/*
 * Lists products for editing and reuses the rewards screen layout and its recycler view id.
 * onCreate wires the toolbar and attaches a MixedListAdapter2 built from the produkList field. It
 * then sets the adapter's callback and sends the product request last, with MultiActionCallback
 * kind 6 as its handler.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import app.callback.MultiActionCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import f.b_2;
import androidx.appcompat.app.AppCompatActivity;

import app.adapters.MixedListAdapter2;

import java.util.ArrayList;

import app.network.ApiRequest;

import com.android.volley.RequestQueue;

public class EditProdukActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList produkList;
    public MixedListAdapter2 produkAdapter;
    public MaterialToolbar toolbar;
    public RequestQueue apiService;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // activity_hadiah is shared with HadiahActivity, so the ids looked up below must exist in
        // that layout.
        setContentView(R.layout.activity_hadiah);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.recyclerview_hadiah);
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setTitle(getString(R.string.edit_produk));

        toolbar.setNavigationOnClickListener(new b_2(8, this));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        produkAdapter = new MixedListAdapter2(produkList, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(produkAdapter);

        // The callback is assigned before the request is sent, so it is in place before any reply
        // can arrive.
        produkAdapter.callback = new o0_2(9, this);

        new ApiRequest(this, apiService, new MultiActionCallback(6, this), 15);
    }
}
