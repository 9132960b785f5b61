/*
 * Handles transaction and inquiry results for NewTransaksiNominalActivity, with kind choosing
 * between a payment step (0) and an inquiry step (any other value). Both steps push fragments
 * built from the activity's pendingNumber and menu, and they use the menu name as the toolbar
 * title. The inquiry step also writes the returned product and operator back into the activity
 * before it shows the next screen.
 */
package app.transaksi.listeners;

import app.transaksi.InquiryResultFragment;
import app.transaksi.TagihanFragment;
import app.transaksi.TokenInquiryFragment;

import callbacks.PaymentListener;

import com.m23.mitrashb17.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

/**
 * Payment result handler for {@code NewTransaksiNominalActivity}; {@code kind} selects the behaviour.
 */
public final class NominalListener implements PaymentListener {

    public final int kind;
    public final NewTransaksiNominalActivity activity;

    public NominalListener(NewTransaksiNominalActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** onProductSelected: the interface's name for onTransactionResult. */
    @Override
    public void onProductSelected(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        onTransactionResult(result, idTrx, saldo, codeTransaksiBukanTagihan, product, operator);
    }

    public void onTransactionResult(int result, String idTrx, String saldo, String codeTransaksiBukanTagihan, ProductModel product, OperatorModel operator) {
        switch (kind) {
            case 0:
                // Products whose jenisproduk is not 3 finish the activity unless the result is 2.
                // Products with jenisproduk 3 instead push the bill fragment, and only on result
                // 1; any other result does nothing.
                if (activity.product.getJenisproduk() != 3) {
                    if (result != 2) {
                        activity.finish();
                    }
                } else if (result == 1) {
                    activity.pushFragment(TagihanFragment.newInstance(activity.pendingNumber, idTrx, saldo, codeTransaksiBukanTagihan, activity.menu.getNama(), activity.product.getKodepproduk()), activity.menu.getNama());
                }
                break;
            default:
                // Results other than 1 are ignored, so the current screen stays as it is.
                if (result == 1) {
                    // Both are stored on the activity before the fragment is pushed, so later
                    // steps on the activity see the product and operator that came back with this
                    // result.
                    activity.product = product;
                    activity.operator = operator;

                    // Menu type 43 shows the token inquiry with the menu's first operator; an
                    // empty operator list would throw at get(0). All other menu types show the
                    // general inquiry result.
                    if (activity.menu.getType() == 43) {
                        activity.pushFragment(TokenInquiryFragment.newInstance(activity.pendingNumber, idTrx, (String) activity.menu.getOperators().get(0), activity.menu), activity.menu.getNama());
                    } else {
                        activity.pushFragment(InquiryResultFragment.newInstance(activity.pendingNumber, idTrx, saldo, codeTransaksiBukanTagihan, activity.menu.getNama()), activity.menu.getNama());
                    }
                }
                break;
        }
    }
}
