package app.transaksi.listeners;

import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;

import app.account.PinDialogFragment;
import callbacks.ProductConfirmListener;
import transaction.InquiryTask;

/**
 * Confirmation of a voucher payment for many destinations (ClickDispatcher 22, kind 7): once the
 * payment method is chosen, the bulk transaction for the joined destinations is prepared on the
 * activity and the PIN is asked; the activity sends it when the PIN comes back (onAuthenticated).
 */
public final class ConfirmAction implements ProductConfirmListener {
    public final TransaksiVoucherActivity activity;
    /** Destinations joined with "{&23}", or the first and last number of a range. */
    public final String tujuan;
    /** 9 for listed numbers, 99 for a range. */
    public final int mode;
    public final int kind;

    public ConfirmAction(TransaksiVoucherActivity activity, String tujuan, int mode, int kind) {
        this.activity = activity;
        this.tujuan = tujuan;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void onPaymentSelected(PaymentMethodModel paymentMethod) {
        activity.request = new InquiryTask(tujuan, activity.product, activity.kategoriMenu, paymentMethod, 6, mode, 1, activity);
        activity.request.host = activity;
        activity.request.bulk = true;
        PinDialogFragment pin = new PinDialogFragment();
        pin.listener = activity;
        pin.show(activity.getSupportFragmentManager(), "pin");
    }
}
