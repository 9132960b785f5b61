/*
 * Handles the edit and delete buttons of a kolektif number row. Both branches ignore the tap while
 * the adapter is loading or when holder.c() gives -1. They then take the model from the adapter's
 * items at that index, which after a search is the filtered list the rows show. Edit builds a
 * KolektifRequest from the callback owner's state and posts it to the UI thread; delete asks for
 * confirmation and passes the model to a DialogOptionListener on Ya.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialog.DialogRunnable;
import app.dialog.DismissClickListener;
import app.dialog.KolektifRequest;
import app.dialog.ResultCallbackHandler;
import app.callback.DialogOptionListener;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.KolektifListNomorModel;
import androidx.appcompat.app.AlertDialog;
import transaction.TransactionCallbacks;

import java.util.ArrayList;

public final class NomorActionClickListener implements View.OnClickListener {
    // 0: edit button, 1: delete button
    public final int action;
    public final NomorViewHolder holder;

    public NomorActionClickListener(NomorViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int adapterPosition = this.holder.c();
                MixedListAdapter adapter = this.holder.adapter;
                if (!adapter.loading.booleanValue() && adapterPosition != -1) {
                    TransactionCallbacks transactionCallbacks = (TransactionCallbacks) adapter.listener;
                    if (transactionCallbacks != null) {
                        ArrayList arrayList = adapter.items;
                        if (arrayList != null) {
                            KolektifListNomorModel currentModel = (KolektifListNomorModel) arrayList.get(adapterPosition);
                            // The callback's owner must be a DialogRunnable whose target is a
                            // dialog.AlertDialog; these casts throw ClassCastException otherwise.
                            dialog.AlertDialog screenState = (dialog.AlertDialog) ((DialogRunnable) transactionCallbacks.owner).target;
                            Context context = (Context) screenState.c;
                            KolektifRequest request = new KolektifRequest(false, context, currentModel, (KolektifListModel) screenState.g, new ResultCallbackHandler(10, transactionCallbacks));
                            // The request is posted only when a context exists, is an Activity
                            // (the cast requires it) and is not destroyed, so a tap after the
                            // screen closes does nothing.
                            if (context != null) {
                                Activity activity = (Activity) context;
                                if (!activity.isDestroyed()) {
                                    activity.runOnUiThread(new DialogRunnable(14, request));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int adapterPosition = this.holder.c();
                MixedListAdapter adapter = this.holder.adapter;
                if (!adapter.loading.booleanValue() && adapterPosition != -1) {
                    TransactionCallbacks transactionCallbacks = (TransactionCallbacks) adapter.listener;
                    if (transactionCallbacks != null) {
                        ArrayList arrayList = adapter.items;
                        if (arrayList != null) {
                            KolektifListNomorModel currentModel = (KolektifListNomorModel) arrayList.get(adapterPosition);
                            AlertDialog.Builder builder = new AlertDialog.Builder((Context) ((dialog.AlertDialog) ((DialogRunnable) transactionCallbacks.owner).target).c);
                            builder.setTitle("Hapus");
                            // The confirmation names the entry; Tidak dismisses through
                            // DismissClickListener, and only Ya hands the model to
                            // DialogOptionListener.
                            builder.setMessage("Yakin Ingin Menghapus List " + currentModel.getNama());
                            builder.setNegativeButton("Tidak", new DismissClickListener(1, transactionCallbacks));
                            builder.setPositiveButton("Ya", new DialogOptionListener(transactionCallbacks, currentModel, 3));
                            builder.show();
                        }
                    }
                }
                return;
            }
        }
    }
}
