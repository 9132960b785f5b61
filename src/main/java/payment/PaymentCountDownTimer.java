package payment;

import android.os.CountDownTimer;

import viewmodel.PaymentDetailViewModel;

/**
 * Runs while a payment is pending: every second pendingInfo tells when the status is checked
 * again, and at the end the detail is asked from the server once more (whose answer starts the
 * next countdown while the payment is still pending).
 */
public class PaymentCountDownTimer extends CountDownTimer {
    public static final long CHECK_INTERVAL_MS = 30000;
    public final PaymentDetailViewModel viewModel;

    public PaymentCountDownTimer(PaymentDetailViewModel viewModel) {
        super(CHECK_INTERVAL_MS, 1000);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewModel.pendingInfo.setValue("Menunggu pembayaran, status diperiksa lagi dalam "
                + (millisUntilFinished / 1000) + " detik");
    }

    @Override
    public void onFinish() {
        viewModel.fetchDetail();
    }
}
