/*
 * Handles the three controls of TopupMessageFragment, chosen by the action given at construction:
 * 0 for toolbar navigation, 1 for the cancel button and any other value for the copy button.
 */
package app.account;

import com.android.volley.RequestQueue;

import dialog.AlertDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.core.content.ContextCompat;
import app.network.ApiRequest2;
import app.callback.TopupCallback;

public final class TopupMessageClickListener implements View.OnClickListener {
    public final TopupMessageFragment owner;
    public final int action;

    public TopupMessageClickListener(TopupMessageFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TopupMessageFragment owner = this.owner;
        switch (action) {
            case 0:
                // When a host is set it must be a TopupActivity, or the cast fails; without one
                // the dialog is only dismissed.
                TopupHost host = owner.listener;
                if (host != null) {
                    TopupActivity activity = (TopupActivity) host;
                    RequestQueue dialog = activity.session;
                    TopupCallback callback = new TopupCallback(activity);
                    new ApiRequest2(activity, dialog, callback, 14);
                }

                // Dismissal happens whether or not a request was started.
                owner.dismiss();
                break;
            case 1:
                Context context = owner.context;
                String title = "Konfirmasi Pembatalan";
                String message = "Yakin ingin membatalkan tiket?";
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.warning_image);
                AccountActionListener onConfirm = new AccountActionListener(3, this);
                // Nothing is cancelled here; the AccountActionListener of kind 3, given as the
                // dialog's confirm action, takes over, with this listener as its owner.
                new AlertDialog(context, drawable, message, title, onConfirm);
                break;
            default:
                // The raw amount string from the arguments is copied, not the formatted text shown
                // in amountText.
                String textToCopy = owner.amount;
                CurrencyFormatter.copyToClipboard(owner.context, "Nominal", textToCopy);
                Toast.makeText(owner.context, "Nominal berhasil disalin ke clipboard", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
