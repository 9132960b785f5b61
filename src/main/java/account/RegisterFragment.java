/*
 * Builds the one-field register page, checks the typed number and hands it to the hosting activity
 * through RegisterListener. The listener is taken from the context in onAttach, so onAttach must
 * run before onCreateView and any tap. Cancel goes through the activity's back handling instead of
 * the listener.
 */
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
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

/**
 * Register step of the login flow for a number that has no account yet: only the phone number is
 * asked here. It gets an OTP like a login; after the OTP the server answers "not registered" and
 * LoginResponseRunnable opens RegisterActivity with the number.
 */
public class RegisterFragment extends Fragment {
    public Context context;
    public RegisterListener listener;
    public TextInputLayout phoneLayout;
    public TextView hintText;
    public MaterialButton registerButton;
    public MaterialButton cancelButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // When the host does not implement RegisterListener, listener stays null: the register tap
        // still checks the number but sends nothing.
        if (context instanceof RegisterListener) {
            listener = (RegisterListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register, container, false);
        phoneLayout = root.findViewById(R.id.input_nohp);
        hintText = root.findViewById(R.id.text_hint);
        registerButton = root.findViewById(R.id.btn_daftar);
        cancelButton = root.findViewById(R.id.btn_batal);

        AppPrefs.styleButton(context, registerButton);
        AppPrefs.styleInputs(context, new TextInputLayout[]{phoneLayout});
        // The cancel text takes the theme colour from AppPrefs, parsed with Color.parseColor,
        // which throws on text it cannot read as a colour.
        cancelButton.setTextColor(Color.parseColor(AppPrefs.getThemeColor(context)));

        registerButton.setOnClickListener(v -> {
            String phone = String.valueOf(phoneLayout.getEditText().getText()).trim();
            // Counts characters after trimming, not digits: "0812 3456 78" has 12 characters and
            // passes, while "081234567" has 9 and shows the hint.
            if (phone.length() < 10) {
                hintText.setText("Nomor HP minimal 10 digit");
                return;
            }
            // Clears any earlier hint before the number is handed on, so a failed try leaves no
            // stale message.
            hintText.setText("");
            if (listener != null) listener.onRegister(phone);
        });
        // Uses the activity's back press, so whatever the activity or its back stack does on back
        // decides where the user lands.
        cancelButton.setOnClickListener(v -> requireActivity().onBackPressed());
        return root;
    }
}
