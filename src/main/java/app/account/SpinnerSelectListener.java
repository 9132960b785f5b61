/*
 * Requests the next region list when a spinner choice changes. Kind 0 reacts to a province choice
 * by asking for its cities, and kind 1 reacts to a city choice by asking for its districts; other
 * kinds do nothing. callback must be an UpdateRunnable whose target is a RegionLoadCallback, since
 * that is the only route to the fragment.
 */
package app.account;

import android.view.View;
import android.widget.AdapterView;

import com.m23.mitrashb17.models.objects.KotaModel;
import com.m23.mitrashb17.models.objects.ProvinsiModel;

import app.network.ApiRequest;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final Runnable callback;
    public final int kind;

    public SpinnerSelectListener(Runnable callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (kind) {
            case 0:
                // Position i picks the model whose id is sent. Each reply goes to a new
                // RegionLoadCallback of the next kind: 1 for cities, 2 for districts.
                RegisterDownlineFragment provinsiFragment = ((RegionLoadCallback) ((UpdateRunnable) callback).target).fragment;
                ProvinsiModel provinsi = (ProvinsiModel) provinsiFragment.provinsiSpinner.getItemAtPosition(i);
                new ApiRequest(19, provinsiFragment.context, provinsiFragment.alert, new RegionLoadCallback(provinsiFragment, 1), provinsi.getId());
                break;
            case 1:
                RegisterDownlineFragment kotaFragment = ((RegionLoadCallback) ((UpdateRunnable) callback).target).fragment;
                KotaModel kota = (KotaModel) kotaFragment.kotaSpinner.getItemAtPosition(i);
                new ApiRequest(12, kotaFragment.context, kotaFragment.alert, new RegionLoadCallback(kotaFragment, 2), kota.getId());
                break;
        }   
    }

    /**
     * No request is sent when the selection clears, so the dependent spinners keep their last
     * lists.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
