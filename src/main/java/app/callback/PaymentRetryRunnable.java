/*
 * PaymentDetailObserver runs this on the UI thread. Action 0 restarts the view model's payment
 * countdown. Any other action shows the metode_tidak_ditemukan alert, with a MultiActionCallback
 * tagged 15 for the answer.
 */
package app.callback;

import android.os.CountDownTimer;

import com.m23.mitrashb17.R;

import dialog.AlertDialog;
import payment.PaymentCountDownTimer;
import viewmodel.PaymentDetailViewModel;

public final class PaymentRetryRunnable implements Runnable {
    public final int action;
    public final PaymentDetailObserver owner;

    public PaymentRetryRunnable(PaymentDetailObserver owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.action;
        PaymentDetailObserver detailObserver = owner;
        switch (i) {
            case 0:
                PaymentDetailViewModel model = detailObserver.activity.viewModel;

                CountDownTimer countDownTimer = model.timer;
                // The old timer is cancelled before it is replaced, so only one countdown keeps
                // ticking on the model.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                model.timer = new PaymentCountDownTimer(model);
                model.timer.start();
                return;
            default:
                new AlertDialog(detailObserver.activity, R.drawable.warning_image, R.string.metode_tidak_ditemukan, R.string.metode_tidak_ditemukan_update, new MultiActionCallback(15, this));
        }
    }
}
