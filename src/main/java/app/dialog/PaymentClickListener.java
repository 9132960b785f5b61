package app.dialog;

import android.view.View;

/**
 * OK (kind 0) and cancel (kind 1) of the payment confirmation (PrintRequest): closes it and tells
 * its DialogActionListener.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final DialogRunnable owner;
    public final int kind;

    public PaymentClickListener(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PrintRequest request = (PrintRequest) owner.target;
        request.b.dismiss();
        if (request.listener instanceof DialogActionListener) {
            if (kind == 0) {
                ((DialogActionListener) request.listener).onConfirm();
            } else {
                ((DialogActionListener) request.listener).onCancel();
            }
        }
    }
}
