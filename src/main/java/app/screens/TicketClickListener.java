package app.screens;

import android.app.Dialog;
import android.view.View;

import app.dialog.PaymentMethodDialog;
import app.dialog.ResultCallbackHandler;

import com.m23.mitrashb17.models.objects.PaymentMethodModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * kind does not change behaviour. Every value takes the same path.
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
                // host must be assigned before a card is clicked, or this dereference fails.
                ResultCallbackHandler result = paymentMethodFragment.host;
                PaymentMethodModel model = PaymentMethodModel.getTiketModel();
                // owner must be a PaymentMethodDialog. Any other type throws ClassCastException.
                PaymentMethodDialog dialog = (PaymentMethodDialog)result.owner;
                Dialog dialog2 = dialog.r0;
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog bsd = (BottomSheetDialog)dialog2;
                    // behavior is created lazily. ensureBehavior runs first so the read below does
                    // not hit null.
                    if (bsd.behavior == null) {
                        bsd.ensureBehavior();
                    }
                    boolean dismissible = bsd.behavior.dismissible;
                }
                // The dialog is dismissed before the selection reaches the callback.
                dialog.b0(false, false);
                dialog.callback.onSelected(model);
                break;
            }
            case 0: {
                ResultCallbackHandler result = paymentMethodFragment.host;
                PaymentMethodModel model = PaymentMethodModel.getTiketModel();
                PaymentMethodDialog dialog = (PaymentMethodDialog)result.owner;
                Dialog dialog2 = dialog.r0;
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog bsd = (BottomSheetDialog)dialog2;
                    if (bsd.behavior == null) {
                        bsd.ensureBehavior();
                    }
                    boolean dismissible = bsd.behavior.dismissible;
                }
                dialog.b0(false, false);
                dialog.callback.onSelected(model);
                break;
            }
        }
    }
}
