package app.dialog;

import dialog.AlertDialog;

import android.content.DialogInterface;

import com.m23.mitrashb17.models.common.App;

/**
 * Dismiss listener of the dialogs DialogRunnable builds; the kind says which: 0 the category
 * filter sheet (its listener applies the checks), 1 the item-pick dialog, 2 the image message and
 * 3 the one-button alert (both free the one-alert-at-a-time counter App.l), 4 the alert with a
 * listener (told onDismiss when it is an OnDismissCallback).
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final DialogRunnable owner;
    public final int kind;

    public DismissAction(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                Object listener = ((android.support.v4.media.b_2) owner.target).e;
                if (listener instanceof OnDismissCallback) {
                    ((OnDismissCallback) listener).onDismiss();
                }
                return;
            }
            case 2:
                ((App) ((android.content.Context) ((com.bumptech.glide.f_2) owner.target).c).getApplicationContext()).l--;
                return;
            case 3:
                ((App) ((android.content.Context) ((AlertDialog) owner.target).c).getApplicationContext()).l--;
                return;
            case 4: {
                Object listener = ((AlertDialog) owner.target).payload;
                if (listener instanceof OnDismissCallback) {
                    ((OnDismissCallback) listener).onDismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}
