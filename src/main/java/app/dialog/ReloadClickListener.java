/*
 * Click handler for a dialog whose state is read from its owner's target, chosen by type. Type 0
 * disables a button and sends a TransaksiRequest built from a category id, a destination id and a
 * text field's value. The request's type 0 ResultCallbackHandler re-enables the button on error;
 * on a reply it dismisses the dialog and passes the parsed items on. Any other type only
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;

import core.AppContainer;
import app.network.TransaksiRequest;

public final class ReloadClickListener implements View.OnClickListener {
    public final int type;
    public final DialogRunnable owner;

    public ReloadClickListener(DialogRunnable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                ((MaterialButton) ((com.bumptech.glide.f_2) owner.target).j).setEnabled(false);
                new TransaksiRequest(String.valueOf(((KategoriMenuModel) ((com.bumptech.glide.f_2) owner.target).f).getId()), ((ResellerNomorTujuanModel) ((com.bumptech.glide.f_2) owner.target).e).getId(), kotlinx.coroutines.internal.n_2.c((TextInputLayout) ((com.bumptech.glide.f_2) owner.target).h), (Context) ((com.bumptech.glide.f_2) owner.target).c, AppContainer.getInstance((Context) ((com.bumptech.glide.f_2) owner.target).c).requestQueue, new ResultCallbackHandler(0, this), 10);
                break;
            default:
                ((Dialog) ((com.bumptech.glide.f_2) owner.target).b).dismiss();
                break;
        }
    }
}
