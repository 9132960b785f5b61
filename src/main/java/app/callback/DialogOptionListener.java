/*
 * Carries out the option a user picks in a list dialog, based on kind and the tapped item. Kind 0
 * acts on a downline UserModel by option index: edit, transfer balance, or toggle active status.
 * Kind 1 sends a request for a HadiahModel. Kinds 2 and 3 send an ApiRequest2 for a kolektif item
 * and at once post a DialogRunnable to the UI thread. The default kind sends a request for a saved
 * destination number, removes that number from the destination field's lists and the picker's
 * data, then refreshes. Requests go to a RequestQueue taken from the holder, and none of these
 * branches waits for the response before updating the UI.
 */
package app.callback;

import transaction.TransactionCallbacks;
import tasks.ProductSearchTask;
import dialog.AlertDialog;
import com.android.volley.RequestQueue;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ImageButton;

import androidx.recyclerview.widget.s1_2;

import app.dialog.DialogRunnable;
import app.dialog.ResultCallbackHandler;
import app.network.ApiRequest2;
import app.network.TransaksiRequest;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.DownlineListActivity;
import com.m23.mitrashb17.activity.EditDownlineActivity;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.activity.TransferSaldoActivity;
import com.m23.mitrashb17.models.objects.HadiahModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;
import app.tujuan.NomorTujuanHandler;
import app.helper.NomorTujuanListener;
import app.helper.NomorTujuanView;
import app.widget.TujuanListRunnable;
import app.transaksi.ResponseDispatcher;
import app.transaksi.UiActionRunnable;
import app.transaksi.listeners.ClickDispatcher;
import requests.SearchRequest;

/**
 * Kind decides what holder and item must be. Kinds 0 and 1 expect a MultiActionCallback holder
 * whose owner is the activity. Kinds 2, 3 and the default expect the TransactionCallbacks of the sheet (owner = its
 * DialogRunnable, context = the request queue). The
 * item's model class differs per kind.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Cast per branch to MultiActionCallback or TransactionCallbacks; a holder that does not match
     * the kind fails with ClassCastException in onClick.
     */
    public final Object holder;
    /**
     * The tapped model; its concrete class must match the kind, because each branch casts it
     * without checking.
     */
    public final Parcelable item;

    public DialogOptionListener(Object holder, Parcelable item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object holder = this.holder;
        Parcelable item = this.item;
        switch (kind) {
            case 0:
                // Option index 0 edits the user, 1 opens a balance transfer and 2 toggles active
                // status; any other index does nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            MultiActionCallback callback = (MultiActionCallback) holder;
                            DownlineListActivity activity = (DownlineListActivity) callback.owner;
                            android.support.v4.media.b_2 progress = new android.support.v4.media.b_2(
                                    R.drawable.main_logo_light_small, activity, "", "");
                            UserModel user = (UserModel) item;
                            String id = user.getId();
                            // The value sent is the inverse of the current state: an active user
                            // sends 0 and an inactive one sends 1, so the request asks for the
                            // status to be flipped.
                            int aktif = !user.getAktif() ? 1 : 0;
                            DownlineListActivity activity2 = (DownlineListActivity) callback.owner;
                            RequestQueue session = activity2.session;
                            s1_2 requestCallback = new s1_2(this, 0, progress);
                            // The request uses the activity's own queue and mode 6, with the id
                            // and new status built above.
                            new TransaksiRequest(id, aktif, activity2, session, requestCallback, 6);
                        }
                    } else {
                        MultiActionCallback callback = (MultiActionCallback) holder;
                        DownlineListActivity activity = (DownlineListActivity) callback.owner;
                        Intent intent = new Intent(activity, TransferSaldoActivity.class);
                        // UserModel is passed as a Parcelable extra under "user", the same key the
                        // edit branch uses.
                        intent.putExtra("user", (UserModel) item);
                        ((DownlineListActivity) callback.owner).startActivity(intent);
                    }
                } else {
                    MultiActionCallback callback = (MultiActionCallback) holder;
                    DownlineListActivity activity = (DownlineListActivity) callback.owner;
                    Intent intent = new Intent(activity, EditDownlineActivity.class);
                    intent.putExtra("user", (UserModel) item);
                    ((DownlineListActivity) callback.owner).startActivity(intent);
                }
                return;
            case 1:
                {
                    // Only kind 1 dismisses the dialog itself before sending its request.
                    dialog.dismiss();
                    MultiActionCallback callback = (MultiActionCallback) holder;
                    HadiahActivity activity = (HadiahActivity) callback.owner;
                    android.support.v4.media.b_2 progress = new android.support.v4.media.b_2(
                            R.drawable.main_logo_light_small, activity, "", "");
                    String id = ((HadiahModel) item).getId();
                    HadiahActivity activity2 = (HadiahActivity) callback.owner;
                    RequestQueue apiService = activity2.apiService;
                    s1_2 requestCallback = new s1_2(this, 4, progress);
                    new TransaksiRequest(id, activity2, apiService, requestCallback);
                    return;
                }
            case 2:
                {
                    String id = ((KolektifListModel) item).getId();
                    TransactionCallbacks handler = (TransactionCallbacks) holder;
                    // The category id is read through the holder's DialogRunnable target and
                    // turned into text with String.valueOf, so a numeric id such as 12 is sent as
                    // "12".
                    String kategoriId = String.valueOf(((KategoriMenuModel) ((com.bumptech.glide.f_2) ((DialogRunnable)
                            handler.owner).target).g).getId());
                    Object action = handler.owner;
                    Context context = (Context) ((com.bumptech.glide.f_2) ((DialogRunnable) action).target).c;
                    // The holder keeps the request queue in its context field, so it is cast to
                    // RequestQueue here.
                    RequestQueue apiService = (RequestQueue) handler.context;
                    ResultCallbackHandler resultCallback = new ResultCallbackHandler(8, this);
                    // The request is sent, then DialogRunnable 8 is posted at once rather than
                    // after the response arrives.
                    new ApiRequest2(id, kategoriId, context, apiService, resultCallback);
                    ((Activity) (Context) ((com.bumptech.glide.f_2) ((DialogRunnable) action).target).c)
                            .runOnUiThread(new DialogRunnable(8, this));
                    return;
                }
            case 3:
                {
                    String id = ((KolektifListNomorModel) item).getId();
                    TransactionCallbacks handler = (TransactionCallbacks) holder;
                    // For kind 3 the DialogRunnable target is an AlertDialog, and its c field
                    // supplies the Context; kind 2 reads that Context through a different target
                    // type.
                    Context context = (Context) ((AlertDialog) ((DialogRunnable) handler.owner).target).c;
                    RequestQueue apiService = (RequestQueue) handler.context;
                    ResultCallbackHandler resultCallback = new ResultCallbackHandler(11, this);
                    // Request code 21 takes the id as its last argument; the default kind uses
                    // code 23 with the same argument order.
                    new ApiRequest2(21, context, apiService, resultCallback, id);
                    ((Activity) (Context) ((AlertDialog) ((DialogRunnable) handler.owner).target).c)
                            .runOnUiThread(new DialogRunnable(12, this));
                    return;
                }
            default:
                {
                    ResellerNomorTujuanModel model = (ResellerNomorTujuanModel) item;
                    String id = model.getId();
                    TransactionCallbacks handler = (TransactionCallbacks) holder;
                    // Here the target is a ProductSearchTask, and its n field is both the Context
                    // for the request and the Activity used for UI posts below.
                    Context context = ((ProductSearchTask) ((DialogRunnable) handler.owner).target).n;
                    RequestQueue apiService = (RequestQueue) handler.context;
                    ResultCallbackHandler resultCallback = new ResultCallbackHandler(16, this);
                    // The server request is fired first; the local removal below happens
                    // immediately and does not depend on the request succeeding.
                    new ApiRequest2(23, context, apiService, resultCallback, id);
                    Object action = handler.owner;
                    // The saved-number picker of a destination field hands over its ResponseDispatcher
                    // (17, ClickDispatcher of the field's SearchRequest): the number leaves the
                    // field's lists and the picker; the field's button hides with the last one.
                    ProductSearchTask picker = (ProductSearchTask) ((DialogRunnable) action).target;
                    // The picker's dispatcher is one of two shapes. A ResponseDispatcher leads to
                    // the field through a SearchRequest; anything else is cast to
                    // NomorTujuanListener below and must be one.
                    if (picker.responseDispatcher instanceof ResponseDispatcher) {
                        SearchRequest search = (SearchRequest) ((UiActionRunnable) ((ClickDispatcher) ((ResponseDispatcher) picker.responseDispatcher).target).target).target;
                        TujuanTransaksiEditText field = (TujuanTransaksiEditText) search.input;
                        // List.remove(Object) uses equals, so an equal model is removed once; a
                        // model that is absent leaves the list unchanged.
                        field.nomorList.remove(model);
                        field.tujuanList.remove(model);
                        if (field.nomorList.isEmpty()) ((ImageButton) search.owner).setVisibility(android.view.View.GONE);
                        // Removing from the picker's data before posting DialogRunnable 20 means
                        // that runnable already sees the shorter list.
                        picker.data.remove(model);
                        ((Activity) picker.n).runOnUiThread(new DialogRunnable(20, this));
                        return;
                    }
                    // If the dispatcher is neither a ResponseDispatcher nor a NomorTujuanListener,
                    // this cast throws ClassCastException.
                    NomorTujuanListener listener = (NomorTujuanListener) ((ProductSearchTask) ((DialogRunnable) action).target).responseDispatcher;
                    NomorTujuanHandler tujuanHandler = (NomorTujuanHandler) listener.handler;
                    ((TujuanTransaksiEditText) ((k7.x_2) ((NomorTujuanView) tujuanHandler.view).binding).p).nomorList
                            .remove(model);
                    NomorTujuanView view = (NomorTujuanView) tujuanHandler.view;
                    // When the last saved number is gone, the field's button is hidden; 8 is the
                    // value of View.GONE.
                    if (((TujuanTransaksiEditText) ((k7.x_2) view.binding).p).nomorList.size() == 0) {
                        ((ImageButton) ((k7.x_2) view.binding).n).setVisibility(8);
                    }
                    TujuanTransaksiEditText editText = (TujuanTransaksiEditText) ((k7.x_2) view.binding).p;
                    // The field's adapter is notified here on the calling thread, and a
                    // TujuanListRunnable is then posted for the listener. The ResponseDispatcher
                    // branch above does neither.
                    editText.adapter.notifyDataSetChanged();
                    ((Activity) (Context) ((k7.x_2) view.binding).m).runOnUiThread(new TujuanListRunnable(listener, 1));
                    ((ProductSearchTask) ((DialogRunnable) action).target).data.remove(model);
                    // This branch ends the same way as the other one, posting DialogRunnable 20 on
                    // the picker's activity after its data shrank.
                    ProductSearchTask target = (ProductSearchTask) ((DialogRunnable) action).target;
                    ((Activity) target.n)
                            .runOnUiThread(new DialogRunnable(20, this));
                    return;
                }
        }
    }
}
