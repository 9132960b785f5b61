package callbacks;

import transaction.*;

import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Result of a transaction sent by InquiryTask: status (1 success, 0 not processed yet, 2 failed,
 * 502 kolektif failure ...), the server message, the new saldo, the transaction id and, when the
 * server sends them, the product and operator.
 */
public interface PaymentListener {
    void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel product, OperatorModel operator);
}
