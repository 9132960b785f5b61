/*
 * Shows one transaction's detail, taken either from a parcelable HistoryTransaksiModel under
 * "transaksi" or from an id under "idtrx"; with neither, it finishes. In both cases loadDetail
 * asks the server for the current detail by trxId. onDetailResponse parses the reply into a
 * TransaksiDetailResponse and rebinds the layout on the UI thread. The copy icons, print,
 * complaint and toolbar navigation go to TransaksiClickHandler modes 0 to 4, and menu items go to
 * MultiActionCallback.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import dialog.AlertDialog;
import org.json.JSONObject;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.models.responses.TransaksiDetailResponse;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.o0_2;

import app.callback.MultiActionCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HistoryTransaksiModel;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.AbstractHistoryBinding;

import app.network.ApiRequest2;

import core.AppContainer;

import com.android.volley.RequestQueue;
import app.callback.TransaksiClickHandler;

public class TransaksiDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public HistoryTransaksiModel transaksi;
    public RequestQueue session;
    public MaterialToolbar toolbar;
    public MaterialButton cetakButton;
    public MaterialButton komplainButton;
    public ImageView snCopy;
    public ImageView tujuanCopy;
    public AbstractHistoryBinding binding;
    /**
     * Id that loadDetail sends; it must be set from the model or the "idtrx" extra before
     * loadDetail runs.
     */
    public String trxId;

    public final void loadDetail(){
        o0_2 listener = new o0_2(20, this);
        new ApiRequest2(15, this, session, listener, trxId);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractHistoryBinding) DataBindingUtil.setContentView(this,R.layout.activity_transaksi_detail);
        View root = binding.getRoot();
        binding.bindModel(transaksi);

        // Init UI Components
        cetakButton = root.findViewById(R.id.btn_cetak);
        komplainButton = root.findViewById(R.id.btn_komplain);
        snCopy = root.findViewById(R.id.sn_copy);
        tujuanCopy = root.findViewById(R.id.tujuan_copy);
        toolbar = root.findViewById(R.id.topAppBar);
        toolbar.setTitle("Detail Transaksi");

        // Init session
        session = AppContainer.getInstance(this).requestQueue;

        // Set Detail
        if(getIntent().getExtras().containsKey("transaksi")) {
            transaksi = getIntent().getExtras().getParcelable("transaksi");
            trxId = transaksi.getId();
            binding.bindModel(transaksi);
            // executePendingBindings applies the passed model to the views at once, so it shows
            // while the fresh detail is still loading.
            binding.executePendingBindings();
            loadDetail();
        } else if (getIntent().getExtras().containsKey("idtrx")) {
            trxId = getIntent().getExtras().getString("idtrx");
            // With only an id, the bound fields stay empty until onDetailResponse binds the
            // downloaded model.
            loadDetail();
        } else {
            finish();
        }

        // Init Theme
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleButton(this, cetakButton);


        // Init listener
        toolbar.setOnMenuItemClickListener(new MultiActionCallback(23, this));
        snCopy.setOnClickListener(new TransaksiClickHandler(this,0));
        tujuanCopy.setOnClickListener(new TransaksiClickHandler(this,1));
        cetakButton.setOnClickListener(new TransaksiClickHandler(this,2));
        komplainButton.setOnClickListener(new TransaksiClickHandler(this,3));
        toolbar.setNavigationOnClickListener(new TransaksiClickHandler(this,4));
    }

    /**
     * getTransaksiDetail reply (o0_2 kind 20, network thread): the fresh detail is shown.
     */
    public final void onDetailResponse(JSONObject jsonObject) {
        try {
            TransaksiDetailResponse response = new TransaksiDetailResponse(jsonObject, this, 0);
            if (response.transaksi != null) {
                // The field update and rebind are posted to the UI thread because binding touches
                // views; assigning transaksi there keeps the field matching what is displayed.
                runOnUiThread(() -> {
                    transaksi = response.transaksi;
                    binding.bindModel(transaksi);
                    binding.executePendingBindings();
                });
            } else {
                // When the reply carries no transaction, the server's message is shown in a
                // failure dialog and the previously bound data stays on screen.
                new AlertDialog(R.drawable.alert_image, this, getString(R.string.gagal), (String) response.message);
            }
        } catch (Exception e) {
            // Any parsing error is reported to Crashlytics and a generic error dialog is shown;
            // the screen stays open.
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialog(this, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
        }
    }
}
