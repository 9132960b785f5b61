package callbacks;

import com.m23.mitrashb17.models.objects.PaymentMethodModel;

/**
 * Callback of the product confirmation (androidx.appcompat.widget.c0_2): told which payment
 * method was chosen for the product (null = pay from saldo).
 */
public interface ProductConfirmListener {
    void onPaymentSelected(PaymentMethodModel paymentMethod);
}
