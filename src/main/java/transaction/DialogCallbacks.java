package transaction;

import app.dialog.ActionCallback;
import app.dialog.DialogActionListener;
import app.dialog.OnDismissCallback;

import com.m23.mitrashb17.models.responses.TransactionResponse;

/**
 * Dialog confirm/retry/dismiss callbacks with TransactionResponse context.
 * <p>
 * Listener of the alerts TransactionController shows for a transaction result. Kind 0 is the
 * "double transaction" question: OK resends with forcetrx. Kind 7 is the "failed to send" alert:
 * OK sends again. For the status alerts (kinds 1 to 6) OK reports the stored result and cancel or
 * dismissal reports "not processed".
 */
public final class DialogCallbacks implements ActionCallback, DialogActionListener, OnDismissCallback {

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
        if (kind == 7) {
            controller.host.submit();
            return;
        }
        if (kind != 0) {
            onAction();
            return;
        }
        // Sets host state to 1 before submitting again.
        InquiryTask host = controller.host;
        host.state = 1;
        host.submit();
    }

    @Override
    public final void onCancel() {
        if (kind != 7) {
            onDismiss();
        }
    }

    @Override
    public final void onAction() {
        TransactionController ctrl = controller;
        TransactionResponse resp = response;
        // Reports result 1 with the stored response values.
        ctrl.resultListener.onProductSelected(1, (String) resp.message,
            resp.saldo, resp.idTrx, resp.product, resp.operator);
    }

    @Override
    public final void onDismiss() {
        // Reports result 0 with saldo and idTrx "0".
        controller.resultListener.onProductSelected(0, (String) response.message, "0", "0", null, null);
    }

}
