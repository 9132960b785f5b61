package app.callback;

import com.m23.mitrashb17.activity.TopupActivity;

/**
 * Carries the top-up screen to the MultiActionCallback that receives the payment method picked for
 * a deposit ticket.
 */
public final class TopupPaymentHandler {
    public final TopupActivity activity;

    public TopupPaymentHandler(TopupActivity activity) {
        this.activity = activity;
    }
}
