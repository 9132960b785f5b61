/*
 * Two-outcome listener: confirm or cancel, as called by DialogButtonListener.
 */
package app.dialog;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
