/*
 * One class that serves many callback interfaces: type picks the behaviour, and owner is cast to
 * whatever the caller passed in. Each method reaches its dialog or holder by walking from owner,
 * so owner must match the type. Type 0 expects a ReloadClickListener, 3 a
 * ProductPriceClickListener, 4 a SearchButtonListener and 12 a DialogRunnable. A mismatch fails
 * with a ClassCastException. View updates are mostly posted with runOnUiThread as WorkRunnable or
 * DialogRunnable jobs.
 */
package app.dialog;

import dialog.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Activity;

import androidx.lifecycle.Observer;
import android.app.Dialog;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.responses.ArrayResponse;
import app.adapters.MixedListAdapter;
import com.m23.mitrashb17.models.responses.ProductListResponse;
import com.m23.mitrashb17.models.responses.ResultResponse;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import app.adapters.ItemPickCallback;
import app.adapters.MixedListAdapter2;
import listeners.ResponseListener;
import base.BaseResponse;
import requests.SearchRequest;
import app.transaksi.ResponseDispatcher;
import app.transaksi.UiActionRunnable;
import app.transaksi.listeners.ClickDispatcher;
import transaction.TransactionCallbacks;

import java.util.ArrayList;

import org.json.JSONObject;
import tasks.ProductSearchTask;
import app.tujuan.TujuanAdapterUpdate;

public final class ResultCallbackHandler implements ResponseListener, ActionCallback, Observer<String>, ItemPickCallback, InputResultListener, ListLoadListener {
    public final int type;
    public final Object owner;

    public ResultCallbackHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Only type 0 reacts, by re-enabling the button that its ReloadClickListener disabled before
     * sending. Every type returns null.
     */
    @Override
    public Boolean onError(VolleyError error) {
        switch (type) {
            case 0:
                ((MaterialButton) ((com.bumptech.glide.f_2) ((ReloadClickListener) owner).owner.target).j).setEnabled(true);
                break;
        }
        return null;
    }

    /**
     * Type 1 does nothing and is the type PriceEditor gives its failure alert. Every other type
     * casts owner to RegisterHolder and calls dismiss on its field a.
     */
    @Override
    public void onAction() {
        switch (type) {
            case 1:
                break;
            default:
                ((RegisterHolder) owner).a.dismiss();
                break;
        }
    }

    /**
     * Types 6 and 9 expect a DialogClickListener owner, while 7, 10 and the default expect a
     * TransactionCallbacks owner. Types 6, 7 and 9 hand the list to a WorkRunnable on the UI
     * thread.
     */
    @Override
    public void onListLoaded(ArrayList products) {
        switch (type) {
            case 6:
                ((Activity) (Context) ((com.bumptech.glide.f_2) ((DialogRunnable) ((DialogClickListener) owner).target).target).c).runOnUiThread(new WorkRunnable(this, 0, products));
                break;
            case 7:
                ((Activity) (Context) ((com.bumptech.glide.f_2) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).c).runOnUiThread(new WorkRunnable(this, 1, products));
                break;
            case 9:
                ((Activity) (Context) ((AlertDialog) ((DialogRunnable) ((DialogClickListener) owner).target).target).c).runOnUiThread(new WorkRunnable(this, 2, products));
                break;
            case 10:
                AlertDialog sheet = (AlertDialog) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target;
                // The list is stored on the sheet before updateItemCount reads it back from the
                // same field. DialogRunnable 11 is then posted with the sheet.
                sheet.f = products;
                ((ResponseDispatcher) sheet.d).updateItemCount((KolektifListModel) sheet.g, (ArrayList) sheet.f);
                ((Activity) (Context) sheet.c).runOnUiThread(new DialogRunnable(11, sheet));
                break;
            // The default case makes the list the search task's data. Through the dispatcher
            // chain, it also becomes the suggestion list of the destination field.
            default:
                ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).data = products;
                ResponseDispatcher dispatcher = (ResponseDispatcher) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).responseDispatcher;
                ClickDispatcher clickDispatcher = (ClickDispatcher) dispatcher.target;
                ((TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).input).suggestions = (ArrayList) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).data;
                ((TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).input).suggestionAdapter.setItems(((TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).input).suggestions);
                // the field's picker and sheet list the renamed numbers from now on
                TujuanTransaksiEditText field = (TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).input;
                // Both the picker list and the sheet list now refer to the same suggestions
                // object.
                field.tujuanList = field.suggestions;
                field.nomorList = field.suggestions;
                ((Activity) (Context) ((SearchRequest) ((UiActionRunnable) clickDispatcher.target).target).context).runOnUiThread(new TujuanAdapterUpdate(dispatcher, 0));
                ((MixedListAdapter2) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).p).setItems((ArrayList) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).data);
                ((Activity) (Context) ((ProductSearchTask) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target).n).runOnUiThread(new DialogRunnable(19, ((DialogRunnable) ((TransactionCallbacks) owner).owner).target));
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Types other than 0, 10 and 12 ignore the reply.
        switch (type) {
            case 10:
                try {
                    // a number of a kolektif list was changed: the reply holds the list's numbers,
                    // which the numbers sheet takes (onListLoaded)
                    AlertDialog sheet = (AlertDialog) ((DialogRunnable) ((TransactionCallbacks) owner).owner).target;
                    ArrayList numbers = new ArrayList();
                    // numbers is handed to ArrayResponse and then used as the parsed list. On a
                    // failed reply onListLoaded is not called and the sheet keeps its old numbers.
                    if ((Boolean) new ArrayResponse(KolektifListNomorModel[].class, response, numbers, (MixedListAdapter) sheet.e, (Context) sheet.c).success) {
                        onListLoaded(numbers);
                    }
                } catch (Exception e) {
                    // Errors are rethrown unchecked, without the Crashlytics record that type 0
                    // makes.
                    throw new RuntimeException(e);
                }
                break;
            case 0:
                try {
                    // The reply is parsed first, so a parse failure leaves the dialog open. On
                    // success the dialog closes before the handler cast from d receives the items.
                    ProductListResponse listResponse = new ProductListResponse(response, (Context) ((com.bumptech.glide.f_2) ((ReloadClickListener) owner).owner.target).c);
                    ((Dialog) ((com.bumptech.glide.f_2) ((ReloadClickListener) owner).owner.target).b).dismiss();
                    ((ResultCallbackHandler) ((com.bumptech.glide.f_2) ((ReloadClickListener) owner).owner.target).d).onListLoaded(listResponse.items);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    throw new RuntimeException(e);
                }
                break;
            case 12:
                try {
                    // The success check goes through the BaseResponse type. On success,
                    // WorkRunnable 3 is posted with the response.
                    BaseResponse mSRS = new ResultResponse(response, (Context) ((AlertDialog) ((DialogRunnable) owner).target).c);
                    if ((Boolean) mSRS.success) {
                        ((Activity) (Context) ((AlertDialog) ((DialogRunnable) owner).target).c).runOnUiThread(new WorkRunnable(this, 3, mSRS));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    /**
     * Ignores type. It writes "start - end" into the holder's date field and keeps both strings,
     * which the filter sheet's OK button later passes to the search.
     */
    @Override
    public void onRangeSelected(String startDate, String endDate) {
        ((SearchFilterDialogHolder) ((SearchButtonListener) owner).owner.target).d.getEditText().setText(startDate + " - " + endDate);
        ((SearchFilterDialogHolder) ((SearchButtonListener) owner).owner.target).startValue = startDate;
        ((SearchFilterDialogHolder) ((SearchButtonListener) owner).owner.target).endValue = endDate;
    }

    /**
     * Type 3 updates the price editor. Every other type closes the search task's dialog first and
     * then forwards the pick to its responseDispatcher, when one is set.
     */
    public void onItemPicked(ArrayList list, ItemCheckModel model) {
        switch (type) {
            default:
                ((Dialog) ((ProductSearchTask) ((DialogRunnable) owner).target).m).dismiss();
                if (((ProductSearchTask) ((DialogRunnable) owner).target).responseDispatcher != null) ((ItemPickCallback) ((ProductSearchTask) ((DialogRunnable) owner).target).responseDispatcher).onItemPicked(list, model);
                break;
            // The returned list replaces the editor's choices, which ProductPriceClickListener
            // type 0 shows next time. The picked item's id becomes the product's sale-price type,
            // and DialogRunnable 1 is posted for the editor.
            case 3:
                ((PriceEditor) ((ProductPriceClickListener) owner).owner.target).o = list;
                ((PriceEditor) ((ProductPriceClickListener) owner).owner.target).k.setJenis_harga_jual(model.getId());
                ((Activity) ((PriceEditor) ((ProductPriceClickListener) owner).owner.target).b).runOnUiThread(new DialogRunnable(1, ((ProductPriceClickListener) owner).owner.target));
                break;
        }
    }

    @Override
    public void onChanged(String result) {
        // The observed value is not used. Each change posts DialogRunnable 0 wrapping a
        // PulsaFragment of type 2 built on the same owner.
        String status = (String) result;
        ((Activity) ((PriceEditor) ((DialogRunnable) owner).target).b).runOnUiThread(new DialogRunnable(0, new PulsaFragment(2, (DialogRunnable) owner)));
    }
}
