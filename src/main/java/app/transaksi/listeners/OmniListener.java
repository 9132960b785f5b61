/*
 * Bridges product and payment callbacks to the TransaksiOmniActivity it holds. A selected product
 * pushes a TagihanFragment built from the activity's nomor and menu. A picked payment method
 * builds a new InquiryTask, stores it as the activity's presenter, tags it with the current
 * product's code and runs it.
 */
package app.transaksi.listeners;

import com.m23.mitrashb17.activity.transaksi.TransaksiOmniActivity;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import app.transaksi.TagihanFragment;

import callbacks.PaymentListener;
import callbacks.ProductConfirmListener;

import transaction.InquiryTask;

public final class OmniListener implements PaymentListener, ProductConfirmListener {
    public final TransaksiOmniActivity activity;

    public OmniListener(TransaksiOmniActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductSelected(int resultCode, String message, String detail, String destination, ProductModel productModel, OperatorModel operatorModel) {
        TransaksiOmniActivity transaksiOmniActivity = this.activity;
        // resultCode, productModel and operatorModel are ignored, so every call pushes a bill
        // page, titled with the menu name, whose last argument is the menu's produk value.
        TagihanFragment tagihanFragment = TagihanFragment.newInstance(transaksiOmniActivity.nomor, message, detail, destination, transaksiOmniActivity.menu.getNama(), transaksiOmniActivity.menu.getProduk());
        transaksiOmniActivity.getClass();
        transaksiOmniActivity.pushFragment(tagihanFragment, transaksiOmniActivity.menu.getNama());
    }

    /** onPaymentSelected: the interface's name for onPaymentMethodPicked. */
    @Override
    public void onPaymentSelected(PaymentMethodModel model) {
        onPaymentMethodPicked(model);
    }

    public void onPaymentMethodPicked(PaymentMethodModel model) {
        TransaksiOmniActivity transaksiOmniActivity = this.activity;
        // The inquiry and onProductSelected both use nomor. showProgress is
        // cleared before execute() so it applies to this run.
        transaksiOmniActivity.presenter = new InquiryTask(transaksiOmniActivity.nomor, String.valueOf(transaksiOmniActivity.menu.getProduk()), transaksiOmniActivity.menu, model, 6, 24, 1, transaksiOmniActivity);
        // kodeproduk2 has to be set between construction and execute(), and it reads
        // activity.product, which therefore must already be non-null when a payment method is
        // picked.
        transaksiOmniActivity.presenter.kodeproduk2 = transaksiOmniActivity.product.getKodepproduk();
        transaksiOmniActivity.presenter.showProgress = Boolean.FALSE;
        transaksiOmniActivity.presenter.execute();
    }
}
