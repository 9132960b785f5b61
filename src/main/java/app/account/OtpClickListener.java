/*
 * Click handler for the OTP screen, with kind choosing the action: kinds 0 and 1 both resend the
 * code, kind 2 opens a dialog through OtpFragment.showDialog, kind 3 opens a chat link for the
 * fragment's phone number with the text "otp", and any other kind clears the login state and goes
 * back.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.LoginActivity;
import account.OtpFragment;

public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OtpFragment.resendOtp(this.fragment);
                break;
            case 1:
                OtpFragment.resendOtp(this.fragment);
                break;
            case 2:
                // The object passed to showDialog is built from the small logo and two empty
                // strings.
                OtpFragment.showDialog(this.fragment, new android.support.v4.media.b_2(R.drawable.main_logo_light_small, this.fragment.context, "",""));
                break;
            case 3:
                PackageManager packageManager = this.fragment.context.getPackageManager();
                boolean isInstalled = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves isInstalled false.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {}

                if (isInstalled) {
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW");
                    // The number's first character is dropped and 62 is put in front, so 0812
                    // becomes 62812; an empty phoneNumber makes substring(1) throw.
                    whatsappIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=62" + this.fragment.phoneNumber.substring(1) + "&text=otp"));
                    this.fragment.context.startActivity(whatsappIntent);
                } else {
                    // When the package check fails, the custom-scheme link is used instead of the
                    // web link; startActivity throws ActivityNotFoundException if nothing can
                    // handle it.
                    Intent whatsappIntent = new Intent("android.intent.action.VIEW", Uri.parse("whatsapp://send?phone=62" + this.fragment.phoneNumber.substring(1) + "&text=otp"));
                    this.fragment.context.startActivity(whatsappIntent);
                }
                break;
            default:
                // The cast requires the fragment's activity to be LoginActivity; the PIN field is
                // set to a single space, not an empty string, and phone, pin and step are reset
                // before the back press.
                LoginActivity loginActivity = (LoginActivity)this.fragment.activity;
                loginActivity.loginFragment.pinInput.setText(" ");
                loginActivity.phone = null;
                loginActivity.pin = null;
                loginActivity.step = 0;
                ((Activity)this.fragment.context).onBackPressed();
                break;
        }
    }
}
