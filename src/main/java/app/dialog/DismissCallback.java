package app.dialog;

/**
 * Told when an app dialog (AlertDialog) is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
