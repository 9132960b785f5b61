package app.dialog;

import dialog.AlertDialog;

import android.app.Activity;
import android.content.Context;

import app.adapters.MixedListAdapter;

import androidx.lifecycle.Observer;

import app.adapters.ItemPickCallback;
import app.network.ApiRequest;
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
 * again.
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
