/*
 * Applies an auth response to the login screen, which is reached as the owner of the
 * ActivityHolder in holder.m. Action 0 handles a successful check by routing the user onward and
 * always finishes the login activity. Any other action handles a failed OTP using the remaining
 * tries count.
 */
package app.callback;

import android.content.Intent;

import androidx.recyclerview.widget.o0_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.MainActivity;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.models.responses.AuthResponse;

import dialog.AlertDialog;
import holder.ActivityHolder;
import account.OtpFragment;
import account.OtpListener;

public final class LoginResponseRunnable implements Runnable {
    public final int action;
    public final o0_2 holder;
    public final AuthResponse response;

    public LoginResponseRunnable(o0_2 holder, AuthResponse auth, int i) {
        this.action = i;
        this.holder = holder;
        this.response = auth;
    }

    @Override
    public final void run() {
        int i = this.action;
        AuthResponse response = this.response;
        o0_2 holder = this.holder;
        switch (i) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) ((ActivityHolder) holder.m).owner;

                // A registered user goes to MainActivity. When login was opened from MainActivity,
                // it instead returns result code 3 to that caller, with the user as extra "user".
                // An unregistered user goes to RegisterActivity with the entered phone as "nomor".
                if (response.registered) {
                    if (!loginActivity.fromMainActivity) {
                        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                    } else {
                        loginActivity.setResult(3, new Intent().putExtra("user", response.user));
                    }
                } else {
                    loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class).putExtra("nomor", loginActivity.phone));
                }
                loginActivity.finish();
                return;
            default:
                OtpFragment otpFrag = ((LoginActivity) ((ActivityHolder) holder.m).owner).otpFragment;
                int k = response.tries;

                // no OTP attempts left: reset the login flow
                if (k <= 0) {
                    otpFrag.errorText.setText(otpFrag.getString(R.string.otphabis));
                    OtpListener host = otpFrag.host;
                    String str = otpFrag.getString(R.string.otphabis);
                    LoginActivity activity = (LoginActivity) host;
                    activity.loginFragment.hintText.setText(str);
                    // Clearing phone and pin and setting step to 0 puts the activity back at its
                    // first step, so the next attempt starts over.
                    activity.phone = null;
                    activity.pin = null;
                    activity.step = 0;
                } else {
                    // Example: tries 2 shows an alert titled Otp Salah with Tersisa 2 Kali Lagi,
                    // and the same text is put under the OTP field.
                    new AlertDialog(R.drawable.alert_image, otpFrag.context, "Otp Salah", "Tersisa " + String.valueOf(k) + " Kali Lagi");
                    String str2 = "Tersisa " + String.valueOf(k) + " Kali Lagi";
                    otpFrag.errorText.setText(str2);
                }
        }
    }
}
