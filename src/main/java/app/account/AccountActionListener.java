/*
 * Dispatches callbacks for the account and top-up screens, choosing behaviour from kind and
 * casting owner to whatever object created it. A kind 0 instance receives the logout reply: the
 * flow runs from a menu row click, through the confirm dialog's LogoutConfirmListener and the
 * network request, to onResponse here. Other kinds serve TopupMessageFragment flows: reading the
 * bank-account list, confirming a ticket cancel, and returning to the top-up screen. onItemClick
 * routes profile menu rows to activities by the row's string id. Each path depends on owner having
 * the exact type its cast names.
 */
package app.account;

import dialog.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.AlatBantuActivity;
import com.m23.mitrashb17.activity.BiometricSettingsActivity;
import com.m23.mitrashb17.activity.DaftarProdukActivity;
import com.m23.mitrashb17.activity.EditProfilActivity;
import com.m23.mitrashb17.activity.GantiPinActivity;
import com.m23.mitrashb17.activity.HapusAkunActivity;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.PrivacyActivity;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.objects.PreferenceMenuModel;
import com.m23.mitrashb17.models.responses.RekeningsResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import base.BaseResponse;
import app.dialog.DialogActionListener;
import app.network.ApiRequest2;

import app.util.CommonUtils;
import items.ListItem;
import app.listeners.HistoryDataListener;
import listeners.ResponseListener;

import org.json.JSONObject;
import app.callback.TopupCallback;

public final class AccountActionListener implements ResponseListener, HistoryDataListener, DialogActionListener {
    /**
     * Creator of this listener. Its runtime type depends on kind (AccountFragment,
     * LogoutConfirmListener, TopupMessageFragment, RedeemResponseCallback or
     * TopupMessageClickListener), and each branch casts it to that type, so a mismatched kind and
     * owner throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public AccountActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Does nothing; no work is done when a request starts.
     */
    public void onStart() {
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Every kind returns false, so the switch never changes the result.
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
        
    }

    @Override
    public void onResponse(JSONObject object) {
        switch (kind) {
            case 0: {
                try {
                    // The fragment is reached in three owner hops. This owner is the
                    // LogoutConfirmListener that sent the request, its owner is the
                    // AccountActionListener from the menu click, and that one's owner is the
                    // AccountFragment.
                    Context context = ((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).context.getApplicationContext();
                    // The stored token and user data are overwritten before leaving, so the
                    // previous session's values are replaced before the login screen opens.
                    AppPrefs.setToken(context.getApplicationContext(), "");
                    AppPrefs.setUserData(context.getApplicationContext(), "", null);

                    FirebaseMessaging mFirebase = FirebaseMessaging.getInstance();
                    // The messaging token of the logged-out user is dropped.
                    mFirebase.deleteToken();

                    // LoginActivity gets the extra mainactivity=false. The account activity is
                    // then finished, so back navigation does not return to it.
                    Intent intent = new Intent(((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).context, LoginActivity.class);
                    intent.putExtra("mainactivity", false);
                    ((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).startActivity(intent);
                    ((Activity) ((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).context).finish();
                } catch (Exception ex) {
                    // A failure in any step above, whether a cast, a preference write or
                    // navigation, is logged and shown as a generic error dialog.
                    CommonUtils.logError(((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).context, "MainAkunFragment LogoutRequest()", ex);
                    new AlertDialog(((AccountFragment) ((LogoutConfirmListener) owner).owner.owner).context, R.drawable.alert_image, R.string.terjadi_kesalahan,
                            R.string.request_exception);
                }
                break;
            }
            // Every other kind reads the bank-account list (getRekenings) for a TopupMessageFragment owner.
            // runOnUiThread keeps the view update on the main thread.
            default: {
                try {
                    // If success is null, unboxing it throws, and the catch block below shows the
                    // generic error instead of the server message.
                    BaseResponse response = new RekeningsResponse(object, ((TopupMessageFragment) owner).context);
                    if ((Boolean) response.success) {
                        ((Activity) ((TopupMessageFragment) owner).context).runOnUiThread(new UpdateRunnable(this, response, 5));
                    } else {
                        new AlertDialog(R.drawable.alert_image, ((TopupMessageFragment) owner).context,
                                ((TopupMessageFragment) owner).getString(R.string.gagal_mengambil_hadiah), (String) response.message);
                    }
                } catch (Exception ex) {
                    TopupMessageFragment fragment = (TopupMessageFragment) owner;
                    CommonUtils.logError(fragment.context, "HadiahActivity GetRewardsRequest()", ex);
                    new AlertDialog(R.drawable.alert_image, fragment.context, fragment.getString(R.string.terjadi_kesalahan),
                            fragment.getString(R.string.gagal_mengambil_hadiah));
                }
                break;
            }
        }
        
    }

    @Override
    public void onConfirm() {
        // Kind 3 is the cancel-ticket confirmation: it goes on to the cancel request.
        if (kind == 3) {
            onComplete();
            return;
        }
        // For kinds other than 3, owner is a RedeemResponseCallback, whose owner is the
        // TopupMessageFragment. RedeemResponseCallback builds kind 5 this way.
        TopupMessageFragment fragment = ((TopupMessageFragment) ((RedeemResponseCallback) owner).owner);
        TopupHost listener = fragment.listener;
        // The host is used as a TopupActivity for its session and TopupCallback. With no listener
        // the request is skipped, but the fragment is still dismissed.
        if (listener != null) {
            TopupActivity topupActivity = ((TopupActivity) listener);
            new ApiRequest2(topupActivity, topupActivity.session, new TopupCallback(topupActivity), 14);
        }
        fragment.dismiss();
    }

    /**
     * Cancelling performs no action here.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Kind 2 opens biometric settings from an AccountFragment owner. Every other kind, including 3
     * coming from onConfirm, posts a HomeTaskRunnable to the UI thread of the activity behind a
     * TopupMessageClickListener owner.
     */
    public void onComplete() {
        switch (kind) {
            case 2: {
                AccountFragment host = ((AccountFragment) owner);
                host.context.startActivity(new Intent(host.context, BiometricSettingsActivity.class));
                break;
            }
            default:
                ((Activity) ((TopupMessageClickListener) owner).owner.context).runOnUiThread(new HomeTaskRunnable(3, this));
                break;
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        // item.data must hold a PreferenceMenuModel. Its id string picks the destination, and an
        // id with no case, such as "2", does nothing.
        PreferenceMenuModel menu = ((PreferenceMenuModel) item.data);
        switch (menu.getId()) {
            case "1": {
                AccountFragment fragment = ((AccountFragment) owner);
                fragment.startActivity(new Intent(fragment.context, DaftarProdukActivity.class));
                break;
            }
            case "3": {
                AccountFragment fragment = ((AccountFragment) owner);
                fragment.startActivity(new Intent(fragment.context, PrivacyActivity.class));
                break;
            }
            case "4":
                // This case has no braces, so fragment and intent stay in scope for the rest of
                // the switch. That is why case "7" must use fragment1 and intent1.
                AccountFragment fragment = ((AccountFragment) owner);
                Intent intent = new Intent(fragment.context, EditProfilActivity.class);
                // The current user from the view model's LiveData is passed as a Parcelable under
                // the key user.
                intent.putExtra("user", (Parcelable) fragment.viewModel.user.getValue());
                fragment.startActivity(intent);
                break;
            case "5":
                ((AccountFragment) owner).startActivity(new Intent(((AccountFragment) owner).context, BiometricSettingsActivity.class));
                break;
            case "6":
                ((AccountFragment) owner).startActivity(new Intent(((AccountFragment) owner).context, GantiPinActivity.class));
                break;
            case "7":
                AccountFragment fragment1 = ((AccountFragment) owner);
                Intent intent1 = new Intent(fragment1.context, HapusAkunActivity.class);
                intent1.putExtra("user", (Parcelable) fragment1.viewModel.user.getValue());
                fragment1.startActivity(intent1);
                break;
            case "8":
                ((AccountFragment) owner).startActivity(new Intent(((AccountFragment) owner).context, AlatBantuActivity.class));
                break;
            case "9":
                // Logout asks first. Both buttons get a LogoutConfirmListener owned by this
                // listener: kind 0 on Ya starts the logout request, and kind 1 on Tidak only
                // dismisses.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(((AccountFragment) owner).context);
                builder.setTitle("Logout");
                builder.setMessage("Yakin Ingin Keluar Akun?");
                builder.setNegativeButton("Tidak", new LogoutConfirmListener(this, 1));
                builder.setPositiveButton("Ya", new LogoutConfirmListener(this, 0));
                builder.show();
                break;
            default:
                break;
        }
    }

}
