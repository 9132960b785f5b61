/*
 * On a click, takes the fragment's host, casts host.owner to PaymentMethodDialog, dismisses that
 * dialog, then passes the chosen PaymentMethodModel to the dialog's callback. host must be set and
 * its owner must be a PaymentMethodDialog, or the click ends in a NullPointerException or
 * ClassCastException.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import app.dialog.PaymentMethodDialog;
import app.dialog.ResultCallbackHandler;

import com.m23.mitrashb17.models.objects.PaymentMethodModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kind 0 (the ticket card) chooses the ticket, any other kind (1, the saldo card) the balance.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodFragment fragment;

    public TicketClickListener(PaymentMethodFragment paymentMethodFragment, int n) {
        this.kind = n;
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        switch (n) {
            default: {
                ResultCallbackHandler result = paymentMethodFragment.host;
                PaymentMethodModel model = PaymentMethodModel.getSaldoModel();
                PaymentMethodDialog dialog = (PaymentMethodDialog)result.owner;
                Dialog dialog2 = dialog.getDialog();
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog bsd = (BottomSheetDialog)dialog2;
                    // behavior is created lazily. getBehavior() creates it first so the read below does
                    // not hit null.
                    boolean dismissible = bsd.getBehavior().isHideable() && bsd.getDismissWithAnimation();
                }
                // The dialog is dismissed before the callback runs, so the callback sees a dialog
                // that is already closing.
                dialog.dismiss();
                dialog.callback.onPaymentMethodChosen(model);
                break;
            }
            case 0: {
                ResultCallbackHandler result = paymentMethodFragment.host;
                // Same steps as the default branch, except the model comes from getTiketModel().
                PaymentMethodModel model = PaymentMethodModel.getTiketModel();
                PaymentMethodDialog dialog = (PaymentMethodDialog)result.owner;
                Dialog dialog2 = dialog.getDialog();
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog bsd = (BottomSheetDialog)dialog2;
                    boolean dismissible = bsd.getBehavior().isHideable() && bsd.getDismissWithAnimation();
                }
                dialog.dismiss();
                dialog.callback.onPaymentMethodChosen(model);
                break;
            }
        }
    }
}
