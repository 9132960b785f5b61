package app.dialog;

import android.content.DialogInterface;

import transaction.TransactionCallbacks;

/**
 * "Tidak" of the delete confirmations in the kolektif and saved-number lists (kinds 1, 2): only
 * closes the question; callbacks is the list's listener.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TransactionCallbacks callbacks;

    public DismissClickListener(int kind, TransactionCallbacks callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
