/*
 * Handles the Ya and Tidak buttons of the logout confirm dialog built in
 * AccountActionListener.onItemClick. Kind 0 sends the logout request with a kind 0
 * AccountActionListener as callback, passing itself as owner so the reply can reach the
 * AccountFragment. Other kinds dismiss the dialog.
 */
package app.account;

import android.content.DialogInterface;

import app.network.ApiRequest2;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final AccountActionListener owner;
    public final int kind;

    public LogoutConfirmListener(AccountActionListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                AccountFragment fragment = (AccountFragment) owner.owner;
                new ApiRequest2(fragment.context, fragment.session, new AccountActionListener(0, this), 27);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

}
