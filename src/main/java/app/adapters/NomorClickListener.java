/*
 * Handles taps on a saved destination number row, with the action picked by the type given at
 * construction. Each action reads the row position from its holder, drops the tap when that value
 * is -1 or the adapter has no TransactionCallbacks, and then reads the ResellerNomorTujuanModel at
 * that position from the adapter's items. The callbacks' owner leads to a ProductSearchTask, and
 * its fields supply the context, the category and the dialog to close. Through a chain of
 * dispatchers, that task also reaches the SearchRequest whose input field receives the number.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.f_2;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.ResellerNomorTujuanModel;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.appcompat.app.AlertDialog;
import app.callback.DialogOptionListener;
import app.dialog.DialogRunnable;
import app.dialog.DismissClickListener;
import app.dialog.ResultCallbackHandler;
import app.transaksi.ResponseDispatcher;
import app.transaksi.UiActionRunnable;
import app.transaksi.listeners.ClickDispatcher;
import requests.SearchRequest;
import tasks.ProductSearchTask;
import transaction.TransactionCallbacks;

public final class NomorClickListener implements View.OnClickListener {
    public final int type;
    public final SavedNomorViewHolder owner;

    public NomorClickListener(SavedNomorViewHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    // type 0 puts the number into the input, 1 opens a dialog for it, others ask to delete it
    @Override
    public final void onClick(View view) {
        int type = this.type;
        SavedNomorViewHolder owner = this.owner;
        // The position and model are read when the tap happens, not stored in the listener, so the
        // action uses whatever item the row shows at that moment.
        switch (type) {
            case 0:
                {
                    int position = owner.c();
                    // A value of -1 ends the tap without touching the adapter or its items.
                    if (position != -1) {
                        MixedListAdapter2 adapter = owner.adapter;
                        TransactionCallbacks callbacks = (TransactionCallbacks) adapter.callback;
                        // With no callbacks there is no path to the search screen, so the tap is
                        // ignored.
                        if (callbacks != null) {
                            ResellerNomorTujuanModel model = (ResellerNomorTujuanModel) adapter.items.get(position);
                            String nomor = model.getNomor();
                            DialogRunnable runnable = (DialogRunnable) callbacks.owner;
                            Dialog dialog = (Dialog) ((ProductSearchTask) runnable.target).m;
                            // The task's responseDispatcher leads through ClickDispatcher and
                            // UiActionRunnable to the SearchRequest, and every one of these casts
                            // must match or the click ends in a ClassCastException.
                            ResponseDispatcher responseDispatcher = (ResponseDispatcher) ((ProductSearchTask) runnable.target).responseDispatcher;
                            ClickDispatcher dispatcher = (ClickDispatcher) responseDispatcher.target;
                            UiActionRunnable uiActionRunnable = (UiActionRunnable) dispatcher.target;
                            SearchRequest searchRequest = (SearchRequest) uiActionRunnable.target;
                            ((TujuanTransaksiEditText) searchRequest.input).setText(nomor);
                            ((TujuanTransaksiEditText) ((SearchRequest) ((UiActionRunnable) ((ClickDispatcher) (((ResponseDispatcher) ((ProductSearchTask) runnable.target).responseDispatcher).target)).target).target).input).setSelection(nomor.length());
                            // By now the input holds the number with the cursor after its last
                            // character, e.g. "08123" puts it at offset 5. The text is set before
                            // the selection because an offset past the old text length would
                            // throw. Closing the dialog then ends the pick.
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            case 1:
                {
                    int position = owner.c();
                    if (position != -1) {
                        MixedListAdapter2 adapter = owner.adapter;
                        TransactionCallbacks callbacks = (TransactionCallbacks) adapter.callback;
                        if (callbacks != null) {
                            ResellerNomorTujuanModel model = (ResellerNomorTujuanModel) adapter.items.get(position);
                            // The dialog is built from the task's context and category, the tapped
                            // model, and a ResultCallbackHandler tagged 15 that wraps the same
                            // callbacks.
                            f_2 dialog = new f_2((Context) ((ProductSearchTask) ((DialogRunnable) callbacks.owner).target).n, (KategoriMenuModel) ((ProductSearchTask) ((DialogRunnable) callbacks.owner).target).r_3, model, new ResultCallbackHandler(15, callbacks));
                            dialog.m();
                        }
                    }
                    return;
                }
            default:
                {
                    int position = owner.c();
                    if (position != -1) {
                        MixedListAdapter2 adapter = owner.adapter;
                        TransactionCallbacks callbacks = (TransactionCallbacks) adapter.callback;
                        if (callbacks != null) {
                            ResellerNomorTujuanModel model = (ResellerNomorTujuanModel) adapter.items.get(position);
                            // The confirmation is built on the task's context, and its message
                            // names the entry by getNama rather than by its number.
                            AlertDialog.Builder builder = new AlertDialog.Builder((Context) ((ProductSearchTask) ((DialogRunnable) callbacks.owner).target).n);
                            builder.setTitle("Hapus");
                            builder.setMessage("Yakin Ingin Menghapus Nomor " + model.getNama());
                            // "Tidak" gets a DismissClickListener tagged 2. "Ya" gets a
                            // DialogOptionListener tagged 4 that holds this model, so a confirmed
                            // delete acts on the entry read at tap time.
                            builder.setNegativeButton("Tidak", new DismissClickListener(2, callbacks));
                            builder.setPositiveButton("Ya", new DialogOptionListener(callbacks, model, 4));
                            builder.show();
                        }
                    }
                    return;
                }
        }

    }
}
