/*
 * Lists the user's downline agents with a running total, and offers an add-agent button and a
 * search field. An ApiRequest of kind 13 is issued in onCreate and again in every onResume. On
 * first launch both methods run, so two requests go out. onDownlineResponse turns a reply into
 * UserModel items and fills the adapter and count on the UI thread, or shows an error dialog.
 * Toolbar navigation uses DownlineClickListener code 0 and the add button uses code 1.
 */
package com.m23.mitrashb17.activity;

import app.adapters.MixedListAdapter;

import android.os.Bundle;
import dialog.AlertDialog;
import java.util.Arrays;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import base.BaseResponse;
import com.m23.mitrashb17.models.objects.UserModel;
import com.google.gson.Gson;
import android.widget.TextView;

import androidx.appcompat.widget.b3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.DownlineClickListener;
import app.callback.MultiActionCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import java.util.Objects;

import app.network.ApiRequest;

import com.android.volley.RequestQueue;

public class DownlineListActivity extends AppCompatActivity {
  public MaterialToolbar toolbar;
  public TextView totalAgenText;
  public MaterialButton addAgentButton;
  public RecyclerView downlineRecyclerView;
  public TextInputLayout searchInput;
  public MixedListAdapter downlineAdapter;
  public RequestQueue session;
  public static final int DEFAULT_CODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_downline_list);

    totalAgenText = findViewById(R.id.text_totalagen);
    addAgentButton = findViewById(R.id.tambahagen_btn);
    downlineRecyclerView = findViewById(R.id.recyclerview_downline);
    searchInput = findViewById(R.id.input_cari);
    toolbar = findViewById(R.id.topAppBar);

    session = AppContainer.getInstance(this).requestQueue;

    toolbar.setTitle(getString(R.string.daftar_agen));
    toolbar.setNavigationOnClickListener(new DownlineClickListener(this, DEFAULT_CODE));

    AppPrefs.applyTheme(this);
    AppPrefs.styleToolbar(this, toolbar);
    AppPrefs.styleButton(this, addAgentButton);

    downlineAdapter = new MixedListAdapter(this, new MultiActionCallback(2, this));
    downlineRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    downlineRecyclerView.setAdapter(downlineAdapter);
    // Clears any cached item views held by the list's view pool right after the adapter is
    // attached.
    downlineRecyclerView.getRecycledViewPool().clear();

    new ApiRequest(this, session, new o0_2(5, this), 13);

    addAgentButton.setOnClickListener(new DownlineClickListener(this, 1));

    // requireNonNull makes a layout without an inner EditText fail here with a
    // NullPointerException.
    Objects.requireNonNull(searchInput.getEditText()).addTextChangedListener(new b3_2(3, this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    new ApiRequest(this, session, new o0_2(5, this), 13);
  }

  /**
   * getDownline reply (o0_2 kind 5, network thread): the agents go into the list and their
   * number into the total.
   */
  public final void onDownlineResponse(JSONObject jsonObject) {
    try {
      BaseResponse response = new BaseResponse(jsonObject, this);
      // A null success value fails the Boolean unboxing with an exception, which is handled by the
      // generic catch below.
      if ((Boolean) response.success) {
        JSONArray data = ((JSONObject) response.body).getJSONArray("data");
        // Gson parses the "data" array into a UserModel array, which is wrapped in a mutable
        // ArrayList; an empty array gives an empty list and a total of "0".
        ArrayList<UserModel> downlines = new ArrayList<>(Arrays.asList(new Gson().fromJson(data.toString(), UserModel[].class)));
        // Views may only be changed on the main thread, so the list and count are set there. For
        // example, three entries in "data" show three rows and the text "3".
        runOnUiThread(() -> {
          downlineAdapter.setItems(downlines);
          downlineAdapter.notifyDataSetChanged();
          totalAgenText.setText(String.valueOf(downlines.size()));
        });
      } else {
        // On a server-side failure, the response's own message text is shown under the "gagal"
        // title.
        new AlertDialog(R.drawable.alert_image, this, getString(R.string.gagal), (String) response.message);
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      new AlertDialog(this, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
    }
  }
}
