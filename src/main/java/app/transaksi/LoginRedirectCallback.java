/*
 * Handles the buttons of a dialog on behalf of the KolektifFragment held as the dispatcher's
 * target. Confirm opens the login screen and finishes the hosting activity, and cancel does
 * nothing. onItemsLoaded stores a loaded list on the fragment, posts a DigiposPayload to the UI
 * thread and then reloads products by menu.
 */
package app.transaksi;

import payloads.DigiposPayload;

import android.app.Activity;
import android.content.Intent;

import com.m23.mitrashb17.activity.LoginActivity;

import java.util.ArrayList;

import app.dialog.DialogActionListener;
import app.transaksi.listeners.ClickDispatcher;

public final class LoginRedirectCallback implements DialogActionListener {
    public final ClickDispatcher owner;

    public LoginRedirectCallback(final ClickDispatcher owner) {
        this.owner = owner;
    }

    /** onConfirm: the interface's name for onSessionExpired. */
    @Override
    public void onConfirm() {
        onSessionExpired();
    }

    /**
     * Casts the target to KolektifFragment and its context to Activity, so both must hold.
     * startActivity runs before finish, so the login screen opens before the current activity
     * closes.
     */
    public final void onSessionExpired() {
        ClickDispatcher owner = this.owner;
        ((KolektifFragment) owner.target).context.startActivity(new Intent(((KolektifFragment) owner.target).context, LoginActivity.class));
        ((Activity) ((KolektifFragment) owner.target).context).finish();
    }

    /** onCancel: the interface's name for onError. */
    @Override
    public void onCancel() {
        onError();
    }

    public final void onError() {
    }

    public final void onItemsLoaded(final ArrayList arr) {
        ClickDispatcher owner = this.owner;
        KolektifFragment fragment = (KolektifFragment) owner.target;
        // The list is stored before the UI post and the menu reload, so both see the new items.
        fragment.items = arr;
        ((Activity) fragment.context).runOnUiThread(new DigiposPayload(fragment, 16, arr));
        ((KolektifFragment) owner.target).loadProdukByMenu();
    }
}
