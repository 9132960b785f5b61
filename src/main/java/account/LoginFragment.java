package account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

/**
 * First login step: phone number and PIN. "Masuk" hands both to the LoginListener, which asks the
 * server for an OTP; "Daftar" switches to the register step. hintText shows what went wrong (for
 * example the "otp habis" text LoginResponseRunnable puts there).
 */
public class LoginFragment extends Fragment {
    public Context context;
    public LoginListener listener;
    public TextInputLayout phoneLayout;
    public TextInputLayout pinLayout;
    public TextInputEditText pinInput;
    public TextView hintText;
    public MaterialButton loginButton;
    public MaterialButton registerButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof LoginListener) {
            listener = (LoginListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        phoneLayout = root.findViewById(R.id.input_nohp);
        pinLayout = root.findViewById(R.id.input_pin);
        pinInput = (TextInputEditText) pinLayout.getEditText();
        hintText = root.findViewById(R.id.text_hint);
        loginButton = root.findViewById(R.id.btn_masuk);
        registerButton = root.findViewById(R.id.btn_daftar);

        AppPrefs.styleButton(context, loginButton);
        AppPrefs.styleInputs(context, new TextInputLayout[]{phoneLayout, pinLayout});
        registerButton.setTextColor(Color.parseColor(AppPrefs.getThemeColor(context)));

        loginButton.setOnClickListener(v -> submit());
        registerButton.setOnClickListener(v -> {
            if (listener != null) listener.openRegister();
        });
        return root;
    }

    /**
     * Checks the inputs: the number needs at least 10 digits and the PIN at least 4.
     */
    public final void submit() {
        String phone = String.valueOf(phoneLayout.getEditText().getText()).trim();
        String pin = String.valueOf(pinInput.getText()).trim();
        if (phone.length() < 10) {
            hintText.setText("Nomor HP minimal 10 digit");
            return;
        }
        if (pin.length() < 4) {
            hintText.setText(getString(R.string.pin_minimal_4));
            return;
        }
        hintText.setText("");
        if (listener != null) listener.onLogin(phone, pin);
    }
}
