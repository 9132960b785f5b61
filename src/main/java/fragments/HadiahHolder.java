package fragments;

import android.view.View;

import app.network.ApiRequest;
import core.AppContainer;
import listeners.ResponseListener;
import app.network.TransaksiRequest;
import app.dialog.DialogRunnable;
import app.dialog.RegisterHolder;

/**
 * OK (kind 0) and cancel (kind 1) of the add/edit-number sheet (RegisterHolder): OK sends the
 * typed name and number (addKolektifListNomor in add mode, else updateKolektifListNomor); both
 * close the sheet.
 */
public final class HadiahHolder implements View.OnClickListener {
    public final DialogRunnable owner;
    public final int kind;

    public HadiahHolder(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RegisterHolder request = (RegisterHolder) owner.target;
        if (kind == 0) {
            String nama = kotlinx.coroutines.internal.n_2.c(request.g);
            String nomor = kotlinx.coroutines.internal.n_2.c(request.h);
            if (request.k) {
                new ApiRequest(request.list.getId(), nama, nomor, request.b, AppContainer.getInstance(request.b).requestQueue, (ResponseListener) request.listener, 2);
            } else {
                new TransaksiRequest(request.e.getId(), request.list.getId(), nama, nomor, request.b, AppContainer.getInstance(request.b).requestQueue, (ResponseListener) request.listener);
            }
        }
        request.a.dismiss();
    }
}
