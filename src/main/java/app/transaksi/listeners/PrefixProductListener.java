/*
 * Serves NewTransaksiPrefixInput at two points. After an inquiry result of 1, it records the
 * returned product and operator and shows InquiryResultFragment. When a payment method is picked,
 * it builds an InquiryTask from the stored number, product and menu and runs it. Both paths write
 * their results into fields of the input activity, which is shared state between them.
 */
package app.transaksi.listeners;

import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import app.transaksi.InquiryResultFragment;

import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;

import transaction.InquiryTask;

/**
 * Handles the payment result and the chosen payment method for {@code NewTransaksiPrefixInput}.
 */
public final class PrefixProductListener implements PaymentListener, ProductConfirmListener {

    public final NewTransaksiPrefixInput input;

    public PrefixProductListener(NewTransaksiPrefixInput input) {
        this.input = input;
    }

    /** onProductSelected: the interface's name for onTransactionResult. */
    @Override
    public void onProductSelected(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        onTransactionResult(result, idTrx, saldo, codeTransaksiBukanTagihan, product, operator);
    }

    public void onTransactionResult(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        // Only result 1 changes state; any other result leaves the screen and the stored product
        // unchanged.
        if (result == 1) {
            input.product = product;
            input.operator = operator;
            // The fragment is kept in input.fragment as well as being pushed, so the activity
            // keeps a reference to the inquiry screen it is showing.
            input.fragment = InquiryResultFragment.newInstance(input.SelectedNumber, idTrx, saldo, codeTransaksiBukanTagihan, input.menu.getNama());
            input.pushFragment(input.fragment, input.menu.getNama());
        }
    }

    @Override
    public void onPaymentSelected(PaymentMethodModel option) {
        // It reads input.product, which onTransactionResult sets on result 1, so the task uses
        // whatever product was stored last.
        input.transactionHandler = new InquiryTask(input.SelectedNumber, input.product, input.menu, option, 6, 0, 1, input);

        // The task is disabled before execute() is called, the same order used for the other
        // InquiryTask calls in this document.
        input.transactionHandler.enabled = false;
        input.transactionHandler.execute();
    }
}
