package app.callback;

import android.view.View;

import app.account.PinDialogFragment;
import com.m23.mitrashb17.activity.TransferSaldoActivity;

/**
 * Controls of TransferSaldoActivity: 0 the toolbar back icon, 1 "Transfer" (an amount is needed,
 * then the PIN dialog opens and its result comes back to TransferSaldoActivity.onAuthenticated),
 * 2 to 7 the preset amount cards from 50.000 to 3.000.000.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final TransferSaldoActivity activity;
    public final int index;

    public IndexClickListener(TransferSaldoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (activity.getNominal().isEmpty()) {
                    activity.nominalInput.setError("Nominal belum diisi");
                    return;
                }
                activity.nominalInput.setError(null);
                PinDialogFragment pinDialog = new PinDialogFragment();
                pinDialog.host = activity;
                pinDialog.show(activity.getSupportFragmentManager(), "pin");
                break;
            default:
                activity.nominalInput.getEditText().setText(TopupClickHandler.PRESETS[index - 2]);
                activity.nominalInput.getEditText().setSelection(activity.nominalInput.getEditText().getText().length());
                break;
        }
    }
}
