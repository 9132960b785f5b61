/*
 * Shows the rewards that points can be exchanged for. onCreate attaches an empty
 * MixedListAdapter2, whose item actions go to MultiActionCallback kind 10, and then sends the
 * rewards request. The reply reaches onRewardsResponse, which swaps the rewards into the adapter
 * on the UI thread or shows an alert.
 */
package com.m23.mitrashb17.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.os.Bundle;
import dialog.AlertDialog;
import org.json.JSONObject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.models.responses.RewardsResponse;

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

import app.network.ApiRequest2;

import com.android.volley.RequestQueue;

public class HadiahActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public MixedListAdapter2 hadiahAdapter;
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
        setContentView(R.layout.activity_hadiah);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.recyclerview_hadiah);
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setTitle(getString(R.string.tukar_poin));

        toolbar.setNavigationOnClickListener(new b_2(9, this));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        // The adapter is created without items, and setItems in the reply handler supplies them.
        hadiahAdapter = new MixedListAdapter2(this, new MultiActionCallback(10, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(hadiahAdapter);

        // Request kind 4 and handler kind 13 must stay paired, since that handler routes the reply
        // to onRewardsResponse.
        new ApiRequest2(this, apiService, new o0_2(13, this),
                4);
    }

    /**
     * getRewards reply (o0_2 kind 13, network thread): the rewards fill the list.
     */
    public final void onRewardsResponse(JSONObject jsonObject) {
        try {
            RewardsResponse response = new RewardsResponse(jsonObject, this);
            // A missing success value fails the Boolean unboxing and falls to the catch, which
            // shows the generic error.
            if ((Boolean) response.success) {
                // response is a local captured by the lambda, so the UI thread reads this reply's
                // list even if another reply arrives meanwhile.
                runOnUiThread(() -> {
                    hadiahAdapter.setItems(response.rewardList);
                    hadiahAdapter.notifyDataSetChanged();
                });
            } else {
                new AlertDialog(R.drawable.alert_image, this, getString(R.string.gagal_mengambil_hadiah), (String) response.message);
            }
        } catch (Exception e) {
            // Parse failures are logged to Crashlytics and shown with fixed strings, as there is
            // no server message to display.
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialog(this, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.gagal_mengambil_hadiah);
        }
    }
}
