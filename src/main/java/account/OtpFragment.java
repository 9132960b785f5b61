package account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;

import app.network.ApiRequest2;
import core.AppContainer;
import app.account.OtpBackspaceListener;
import app.account.OtpClickListener;
import app.account.OtpResponseListener;

/**
 * OTP step of the login flow. The arguments carry the login token ("token"), the centre number
 * ("nomorcenter") and the OTP channel ("metode"). The six boxes hold one digit each; a full code
 * is sent with loginOtp, and the reply goes to OtpResponseListener, which shows the tries left or
 * moves on. Buttons (OtpClickListener kinds): 0 resends the OTP, 2 verifies, 3 chats the
 * centre on WhatsApp, 4 cancels back to the first step.
 */
public class OtpFragment extends Fragment {
    public Context context;
    public Activity activity;
    public OtpListener host;
    public String token;
    /**
     * The centre number (first digit "0"), used by the WhatsApp chat button.
     */
    public String phoneNumber;
    public int metode;
    public final ArrayList<TextInputEditText> otpInputs = new ArrayList<>();
    public TextView infoText;
    public TextView errorText;
    public MaterialButton verifyButton, resendButton, chatButton, cancelButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity) context;
        if (context instanceof OtpListener) {
            host = (OtpListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            token = arguments.getString("token");
            phoneNumber = arguments.getString("nomorcenter");
            metode = arguments.getInt("metode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_otp, container, false);
        infoText = root.findViewById(R.id.text_otp_info);
        errorText = root.findViewById(R.id.text_otp_error);
        verifyButton = root.findViewById(R.id.btn_verifikasi);
        resendButton = root.findViewById(R.id.btn_kirim_ulang);
        chatButton = root.findViewById(R.id.btn_hubungi);
        cancelButton = root.findViewById(R.id.btn_batal);

        otpInputs.clear();
        int[] ids = {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5, R.id.otp_6};
        for (int i = 0; i < ids.length; i++) {
            TextInputEditText box = root.findViewById(ids[i]);
            otpInputs.add(box);
            box.setOnKeyListener(new OtpBackspaceListener(this, i));
            final int index = i;
            // A typed digit moves the focus to the next box.
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < otpInputs.size() - 1) otpInputs.get(index + 1).requestFocus();
                }
            });
        }

        infoText.setText("Masukkan kode OTP yang dikirim ke nomor " + ((LoginActivity) activity).phone);
        errorText.setText("");
        AppPrefs.styleButton(context, verifyButton);

        resendButton.setOnClickListener(new OtpClickListener(this, 0));
        verifyButton.setOnClickListener(new OtpClickListener(this, 2));
        chatButton.setOnClickListener(new OtpClickListener(this, 3));
        cancelButton.setOnClickListener(new OtpClickListener(this, 4));
        // Without a centre number there is no one to chat with.
        chatButton.setVisibility(phoneNumber == null || phoneNumber.isEmpty() ? View.GONE : View.VISIBLE);
        otpInputs.get(0).requestFocus();
        return root;
    }

    /**
     * The digits of all boxes in order.
     */
    public final String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (TextInputEditText box : otpInputs) otp.append(String.valueOf(box.getText()).trim());
        return otp.toString();
    }

    /**
     * Asks the server for a new OTP on the same channel; the boxes are emptied.
     */
    public static void resendOtp(OtpFragment fragment) {
        for (TextInputEditText box : fragment.otpInputs) box.setText("");
        fragment.errorText.setText("");
        fragment.host.requestOtp(fragment.metode);
    }

    /**
     * Sends the typed OTP with loginOtp while the given progress dialog shows. An incomplete code
     * is not sent.
     */
    public static void showDialog(OtpFragment fragment, b_2 progress) {
        String otp = fragment.getOtp();
        if (otp.length() < fragment.otpInputs.size()) {
            progress.a();
            fragment.errorText.setText("Kode OTP belum lengkap");
            return;
        }
        try {
            new ApiRequest2(fragment.token, otp, fragment.host.getDeviceIp(), fragment.context,
                    AppContainer.getInstance(fragment.context).requestQueue,
                    new OtpResponseListener(fragment, progress), 26);
        } catch (Exception e) {
            progress.a();
            FirebaseCrashlytics.getInstance().recordException(e);
            fragment.errorText.setText(fragment.getString(R.string.terjadi_kesalahan));
        }
    }
}
