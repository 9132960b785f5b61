package app.adapters;

import android.view.View;

import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;

/**
 * Tap on a kolektif result row (mode 1) or on its check box (mode 0): both toggle the row's
 * selection through KolektifAdapter.onCheckChanged (only successful rows toggle).
 */
public final class KolektifClickListener implements View.OnClickListener {
    public final KolektifAdapter adapter;
    public final KolektifHolder holder;
    public final KolektifTransaksiModel model;
    public final String status;
    public final int mode;

    public KolektifClickListener(KolektifAdapter adapter, KolektifHolder holder, KolektifTransaksiModel model, String status, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.status = status;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        KolektifAdapter.onCheckChanged(adapter, holder, model, status);
    }
}
