package app.callback;

import android.view.View;

import app.dialog.PaymentMethodDialog;
import com.m23.mitrashb17.activity.TopupActivity;

/**
 * Controls of TopupActivity: 0 the toolbar back icon, 1 "Top Up" (an amount is needed, then the
 * payment method sheet opens; the chosen method goes through MultiActionCallback to
 * TopupActivity.submitTopup), 2 to 7 the preset amount cards from 50.000 to 3.000.000.
 */
public final class TopupClickHandler implements View.OnClickListener {
    public static final String[] PRESETS = {"50000", "100000", "200000", "500000", "1000000", "3000000"};
    public final TopupActivity activity;
    public final int kind;

    public TopupClickHandler(TopupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (activity.getNominal().isEmpty()) {
                    activity.nominalLayout.setError("Nominal belum diisi");
                    return;
                }
                activity.nominalLayout.setError(null);
                new PaymentMethodDialog(activity, new MultiActionCallback(30, new TopupPaymentHandler(activity)))
                        .show(activity.getSupportFragmentManager(), "payment");
                break;
            default:
                // The amount watcher groups the digits as they are set.
                activity.nominalLayout.getEditText().setText(PRESETS[kind - 2]);
                activity.nominalLayout.getEditText().setSelection(activity.nominalLayout.getEditText().getText().length());
                break;
        }
    }
}
