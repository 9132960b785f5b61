package app.dialog;

import dialog.AlertDialog;

/**
 * Told when an app dialog (AlertDialog) is dismissed.
 */
public interface OnDismissCallback {
    void onDismiss();
}
