package app.dialog;

import android.view.View;

import app.callback.CetakCallback;
import app.callback.MultiActionCallback;

import com.m23.mitrashb17.activity.CetakActivity;

/**
 * OK (kind 0) and cancel (kind 1) of the struk price dialog (PrintDialogHolder). OK writes the
 * typed value into the receipt: the first tab sets the printed amount, the second the counter fee
 * (added to the amount), then the receipt is drawn again. Both close the dialog.
 */
public final class PrintDialogClickListener implements View.OnClickListener {
    public final DialogRunnable owner;
    public final int kind;

    public PrintDialogClickListener(DialogRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PrintDialogHolder holder = (PrintDialogHolder) owner.target;
        if (kind == 0) {
            String value = String.valueOf(holder.j.getText()).replaceAll("[^0-9]", "");
            if (!value.isEmpty()) {
                CetakActivity activity = ((CetakCallback) ((MultiActionCallback) holder.listener).owner).activity;
                if (holder.k.getSelectedTabPosition() == 0) {
                    activity.amount = value;
                    activity.previousAdminFee = "0";
                } else {
                    activity.adminFee = value;
                }
                activity.recalculateAmount();
                activity.renderStruk();
            }
        }
        holder.a.dismiss();
    }
}
