package app.dialog;

import dialog.AlertDialog;

import app.adapters.MixedListAdapter;
import app.transaksi.listeners.ClickDispatcher;

import com.m23.mitrashb17.models.responses.OperatorsResponse;

import java.util.ArrayList;

import transaction.TransactionCallbacks;

/**
 * UI-thread step that puts rows a request brought into an open sheet; owner is the callback that
 * received them. Kinds 0 and 1: the kolektif lists into the list sheet (com.bumptech.glide.f_2),
 * reached through a DialogClickListener (0) or TransactionCallbacks (1). Kind 2: the numbers into
 * a list's number sheet. Kind 3: a number was deleted, the number sheet redraws. Kind 4: the
 * operators into OperatorPickerDialog.
 */
public final class WorkRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public WorkRunnable(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1: {
                ResultCallbackHandler handler = (ResultCallbackHandler) owner;
                DialogRunnable runnable = kind == 0
                        ? ((DialogClickListener) handler.owner).target
                        : (DialogRunnable) ((TransactionCallbacks) handler.owner).owner;
                com.bumptech.glide.f_2 sheet = (com.bumptech.glide.f_2) runnable.target;
                sheet.f = payload;
                ((MixedListAdapter) sheet.e).setItems((ArrayList) payload);
                ((MixedListAdapter) sheet.e).notifyDataSetChanged();
                return;
            }
            case 2: {
                ResultCallbackHandler handler = (ResultCallbackHandler) owner;
                AlertDialog sheet = (AlertDialog) ((DialogClickListener) handler.owner).target.target;
                sheet.f = payload;
                new DialogRunnable(11, sheet).run();
                return;
            }
            case 3: {
                ResultCallbackHandler handler = (ResultCallbackHandler) owner;
                new DialogRunnable(11, ((DialogRunnable) handler.owner).target).run();
                return;
            }
            case 4: {
                OperatorPickerDialog dialog = ((OperatorPickCallback) owner).dialog;
                dialog.operatorAdapter.setItems(((OperatorsResponse) payload).operatorList);
                dialog.operatorAdapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }
}
