package app.dialog;

import dialog.AlertDialog;

import android.app.Activity;
import android.content.Context;

import app.adapters.MixedListAdapter;

import androidx.lifecycle.Observer;

import app.adapters.ItemPickCallback;
import app.network.ApiRequest;
import app.transaksi.KolektifFragment;
import app.transaksi.LoginRedirectCallback;
import app.transaksi.TransaksiCallback;
import core.AppContainer;
import listeners.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.responses.ArrayResponse;

import java.util.ArrayList;

import org.json.JSONObject;
import tasks.ProductSearchTask;

/**
 * Small callbacks of the dialogs DialogRunnable builds; m is the DialogRunnable of the dialog.
 * Kind 2: the typed selling price changed (PriceEditor recomputes, DialogRunnable 0). Kind 5: an
 * item was picked in the item-pick dialog (ProductSearchTask): the dialog closes and its
 * responseDispatcher gets the item. Kind 12: the numbers of a kolektif list arrived
 * (AlertDialog, refreshed by DialogRunnable 11). Kind 13: a number was added to the list of the
 * numbers sheet (AlertDialog; m is the sheet's DialogRunnable), whose numbers are then requested
 * again. Kind 14: a kolektif list was added or renamed from the list sheet (com.bumptech.glide.f_2;
 * m is the sheet's DialogRunnable): the kolektif screen takes the reply (TransaksiCallback 2),
 * then the sheet shows its lists, as after a delete (DialogRunnable 8).
 */
public final class PulsaFragment implements Observer<String>, ItemPickCallback, ResponseListener {
    public final int kind;
    public final DialogRunnable m;

    public PulsaFragment(int kind, DialogRunnable m) {
        this.kind = kind;
        this.m = m;
    }

    @Override
    public void onChanged(String value) {
        ((Activity) ((PriceEditor) m.target).b).runOnUiThread(new DialogRunnable(0, this));
    }

    @Override
    public void onItemPicked(ArrayList list, ItemCheckModel model) {
        ProductSearchTask task = (ProductSearchTask) m.target;
        task.m.dismiss();
        ((ItemPickCallback) task.responseDispatcher).onItemPicked(list, model);
    }

    @Override
    public Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 13) {
            // a number was added: the sheet's numbers are requested again
            AlertDialog sheet = (AlertDialog) m.target;
            new ApiRequest(16, (Context) sheet.c, AppContainer.getInstance((Context) sheet.c).requestQueue, new PulsaFragment(12, m), ((KolektifListModel) sheet.g).getId());
            return;
        }
        if (kind == 14) {
            com.bumptech.glide.f_2 sheet = (com.bumptech.glide.f_2) m.target;
            KolektifFragment fragment = (KolektifFragment) ((LoginRedirectCallback) sheet.d).owner.target;
            new TransaksiCallback(2, fragment).onResponse(response);
            ((Activity) (Context) sheet.c).runOnUiThread(() -> {
                sheet.f = fragment.items;
                ((MixedListAdapter) sheet.e).setItems((ArrayList) sheet.f);
                ((MixedListAdapter) sheet.e).notifyDataSetChanged();
            });
            return;
        }
        AlertDialog dialog = (AlertDialog) m.target;
        try {
            ArrayList numbers = new ArrayList();
            ArrayResponse result = new ArrayResponse(KolektifListNomorModel[].class, response, numbers, (MixedListAdapter) dialog.e, (Context) dialog.c);
            if ((Boolean) result.success) {
                dialog.f = numbers;
                ((Activity) (Context) dialog.c).runOnUiThread(new DialogRunnable(11, dialog));
            }
        } catch (Exception e) {
            app.util.CommonUtils.reportError((Context) dialog.c, "KolektifListNomor GetKolektifListNomorRequest()", e);
        }
    }
}
