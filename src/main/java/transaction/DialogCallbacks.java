package transaction;

import app.dialog.ActionCallback;
import app.dialog.DialogActionListener;
import dialog.DismissCallback;

import com.m23.mitrashb17.models.responses.TransactionResponse;

/**
 * Dialog confirm/retry/dismiss callbacks with TransactionResponse context.
 */
public final class DialogCallbacks implements ActionCallback, DialogActionListener, DismissCallback {

    /**
     * No method in this class reads kind, so every kind behaves the same.
     */
    public final int kind;
    public final TransactionController controller;
    public final TransactionResponse response;

    public DialogCallbacks(TransactionController controller, TransactionResponse response, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.response = response;
    }

    @Override
    public final void onConfirm() {
        // Sets host state to 1 before submitting again.
        InquiryTask host = controller.host;
        host.state = 1;
        host.submit();
    }

    @Override
    public final void onRetry() {
        TransactionController ctrl = controller;
        TransactionResponse resp = response;
        // Reports result 1 with the stored response values.
        ctrl.resultListener.onProductSelected(1, (String) resp.message,
            resp.saldo, resp.data, resp.product, resp.operator);
    }

    @Override
    public final void onDismiss() {
        // Reports result 0 with saldo and idTrx "0".
        controller.resultListener.onProductSelected(0, (String) response.message, "0", "0", null, null);
    }

}
