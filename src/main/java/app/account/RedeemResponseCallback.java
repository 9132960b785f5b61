/*
 * Receives the replies to two requests and reports each in a dialog, choosing the path by kind.
 * Kind 0 answers the komisi request sent by KomisiConfirmListener. Any other kind answers a ticket
 * cancel for a TopupMessageFragment owner. On success it attaches a kind 5 AccountActionListener,
 * whose onConfirm sends the top-up request and dismisses the fragment. On every path
 * loadingDialog.a() is called before the response is parsed.
 */
package app.account;

import dialog.AlertDialog;

import android.support.v4.media.b_2;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.responses.EmptyResponse;

import base.BaseResponse;
import app.util.CommonUtils;
import listeners.ResponseListener;

import org.json.JSONObject;

public final class RedeemResponseCallback implements ResponseListener {
    /**
     * A KomisiConfirmListener for kind 0 and a TopupMessageFragment otherwise; the casts below
     * depend on this pairing.
     */
    public final Object owner;
    /**
     * Created by the caller before the request and held here so every outcome, error or reply, can
     * call its a().
     */
    public final b_2 loadingDialog;
    public final int kind;

    public RedeemResponseCallback(Object owner, b_2 loadingDialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Both branches act the same: call a() and return false, whatever the error.
        switch (kind) {
            case 0:
                loadingDialog.a();
                return false;
            default:
                loadingDialog.a();
                return false;
        }
    }

    @Override
    public void onResponse(JSONObject object) {
        switch (kind) {
            case 0:
                loadingDialog.a();
                try {
                    // Kind 0 reaches the fragment through owner, a KomisiConfirmListener, and then
                    // its owner, the ProfileMenuClickListener.
                    BaseResponse response = new EmptyResponse(object, ((KomisiConfirmListener) owner).owner.fragment.context);
                    // success is boxed. A null there throws on unboxing and is caught below as a
                    // generic error.
                    if ((Boolean) response.success) {
                        new AlertDialog(R.drawable.ic_sand_clock, ((KomisiConfirmListener) owner).owner.fragment.context,
                                ((KomisiConfirmListener) owner).owner.fragment.getString(R.string.penukaran_berhasil), (String) response.message);
                    }
                    else {
                        new AlertDialog(R.drawable.alert_image, ((KomisiConfirmListener) owner).owner.fragment.context,
                                ((KomisiConfirmListener) owner).owner.fragment.getString(R.string.penukaran_gagal), (String) response.message);
                    }
                } catch (Exception ex) {
                    CommonUtils.logError(((KomisiConfirmListener) owner).owner.fragment.context, "MainAkunFragment RedeemKomisiRequest()", ex);
                    new AlertDialog(R.drawable.alert_image, ((KomisiConfirmListener) owner).owner.fragment.context,
                            ((KomisiConfirmListener) owner).owner.fragment.getString(R.string.terjadi_kesalahan),
                            ((KomisiConfirmListener) owner).owner.fragment.getString(R.string.request_exception));
                }
                break;
            default:
                loadingDialog.a();
                try {
                    // A plain BaseResponse is enough here because only success and message are
                    // read.
                    BaseResponse response = new BaseResponse(object, ((TopupMessageFragment) owner).context);
                    if ((Boolean) response.success) {
                        new AlertDialog(((TopupMessageFragment) owner).context, R.drawable.check_image, ((TopupMessageFragment) owner).getString(R.string.berhasil),
                                (String) response.message, new AccountActionListener(5, this));
                    } else {
                        new AlertDialog(R.drawable.alert_image, ((TopupMessageFragment) owner).context,
                                ((TopupMessageFragment) owner).getString(R.string.gagal_membatalkan_tiket), (String) response.message);
                    }
                } catch (Exception ex) {
                    CommonUtils.logError(((TopupMessageFragment) owner).context, "HadiahActivity GetRewardsRequest()", ex);
                    new AlertDialog(R.drawable.alert_image, ((TopupMessageFragment) owner).context,
                            ((TopupMessageFragment) owner).getString(R.string.terjadi_kesalahan),
                            ((TopupMessageFragment) owner).getString(R.string.request_exception));
                }
                break;
        }
        
    }

}
