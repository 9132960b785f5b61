/*
 * Handles the two buttons of the komisi confirm dialog built by ProfileMenuClickListener. Kind 0
 * closes the dialog, creates loadingDialog and sends the request, whose reply goes to
 * RedeemResponseCallback kind 0. Any other kind only closes the dialog.
 */
package app.account;

import android.content.DialogInterface;
import android.support.v4.media.b_2;

import com.m23.mitrashb17.R;

import app.network.ApiRequest2;

public final class KomisiConfirmListener implements DialogInterface.OnClickListener {

    public final ProfileMenuClickListener owner;
    public final int kind;

    public KomisiConfirmListener(ProfileMenuClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // loadingDialog is handed to the callback, which calls its a() on every outcome.
                b_2 loadingDialog = new b_2(
                        R.drawable.main_logo_light_small, owner.fragment.context, "", "");
                new ApiRequest2(owner.fragment.context, owner.fragment.session,
                        new RedeemResponseCallback(this, loadingDialog, 0), 28);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
