/*
 * Click listener for a dialog's two buttons, chosen by type. Type 0 calls the payload's onConfirm
 * and any other type calls onCancel. In both cases a null payload is skipped, and the dialog is
 * dismissed afterwards, so the callback runs before the dialog closes.
 */
package app.dialog;

import dialog.AlertDialog;

import android.app.Dialog;
import android.view.View;


public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final DialogRunnable owner;

    public DialogButtonListener(DialogRunnable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                if (((AlertDialog) owner.target).payload != null) ((DialogActionListener) ((AlertDialog) owner.target).payload).onConfirm();
                ((Dialog) ((AlertDialog) owner.target).b).dismiss();
                break;
            default:
                if (((AlertDialog) owner.target).payload != null) ((DialogActionListener) ((AlertDialog) owner.target).payload).onCancel();
                ((Dialog) ((AlertDialog) owner.target).b).dismiss();
                break;
        }
    }
}
