package app.dialog;

import com.m23.mitrashb17.models.objects.PaymentMethodModel;

/**
 * Callback of PaymentMethodDialog: told the payment method the user picked.
 */
public interface ProgressListener {
    void onPaymentMethodChosen(PaymentMethodModel paymentMethod);
}
