package com.m23.mitrashb17.widgets.edittext;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;
import com.m23.mitrashb17.models.responses.ResellerNomorTujuanResponse;

import org.json.JSONObject;

import java.util.ArrayList;

import app.adapters.MixedListAdapter2;
import app.adapters.SavedNomorAdapter;
import app.network.ApiRequest2;
import core.AppContainer;
import listeners.ResponseListener;
import requests.SearchRequest;
import app.transaksi.UiActionRunnable;

/**
 * Input for a destination number. Bound to a menu (bindNomorList), it loads the numbers the
 * reseller saved for that menu (getResellerNomorTujuan); once they are there the "saved numbers"
 * button shows (UiActionRunnable), and its picker lists tujuanList. nomorList holds the same
 * numbers for the add/edit/delete sheet, suggestions the picker's last result.
 */
public class TujuanTransaksiEditText extends TextInputEditText implements ResponseListener {
    public ArrayList<ResellerNomorTujuanModel> nomorList = new ArrayList<>();
    public ArrayList tujuanList = new ArrayList();
    public ArrayList suggestions = new ArrayList();
    public SavedNomorAdapter adapter;
    public MixedListAdapter2 suggestionAdapter;
    public LinearProgressIndicator progressIndicator;
    public KategoriMenuModel menu;
    public RecyclerView nomorRecycler;
    public SearchRequest searchRequest;

    public TujuanTransaksiEditText(Context context) {
        super(context);
    }

    public TujuanTransaksiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TujuanTransaksiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the saved numbers of the menu; the button stays hidden until they arrive.
     */
    public void bindNomorList(KategoriMenuModel menu, ImageButton showButton, RecyclerView list, Context context) {
        this.menu = menu;
        this.nomorRecycler = list;
        showButton.setVisibility(View.GONE);
        progressIndicator = new LinearProgressIndicator(context);
        progressIndicator.setIndeterminate(true);
        searchRequest = new SearchRequest();
        searchRequest.context = context;
        searchRequest.menu = menu;
        searchRequest.input = this;
        searchRequest.owner = showButton;
        // the saved names the picker last listed (suggestions, MixedListAdapter2's saved-name rows,
        // which have no row action); a changed saved number hands them over
        suggestionAdapter = new MixedListAdapter2(context, (app.transaksi.TransaksiCallback) null);
        new ApiRequest2(0, context, AppContainer.getInstance(context).requestQueue, this, String.valueOf(menu.getId()));
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            ResellerNomorTujuanResponse response = new ResellerNomorTujuanResponse(jsonObject, getContext());
            if ((Boolean) response.success && response.nomorTujuanList != null && !response.nomorTujuanList.isEmpty()) {
                nomorList = response.nomorTujuanList;
                tujuanList = new ArrayList(response.nomorTujuanList);
                ((Activity) searchRequest.context).runOnUiThread(new UiActionRunnable(13, searchRequest));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }
}
