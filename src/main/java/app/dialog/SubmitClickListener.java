package app.dialog;

import android.view.View;

import app.network.ApiRequest;
import core.AppContainer;
import listeners.ResponseListener;
import app.network.TransaksiRequest;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KolektifListModel;

/**
 * OK (kind 0) and cancel (kind 1) of the kolektif list name editor (PrintRequest, DialogRunnable
 * 10): OK sends addKolektifList (add mode) or updateKolektifList with the typed name; both close
 * the sheet.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final DialogRunnable owner;
    public final int kind;

    public SubmitClickListener(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PrintRequest request = (PrintRequest) owner.target;
        if (kind == 0) {
            String nama = kotlinx.coroutines.internal.n_2.c((TextInputLayout) request.k);
            if (request.g) {
                new ApiRequest(0, request.c, AppContainer.getInstance(request.c).requestQueue, (ResponseListener) request.listener, request.menuId, nama);
            } else {
                new TransaksiRequest(request.menuId, ((KolektifListModel) request.i).getId(), nama, request.c, AppContainer.getInstance(request.c).requestQueue, (ResponseListener) request.listener, 9);
            }
        }
        request.b.dismiss();
    }
}
