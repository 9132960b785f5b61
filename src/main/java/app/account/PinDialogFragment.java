/*
 * Collects proof of identity before a payment. The proof is either a typed PIN or the cipher a
 * fingerprint unlocks, and both are wrapped in a FilterOption and passed through deliver to a
 * PaymentHost's onAuthenticated. onAttach fills in the fallback host, and onCreateDialog applies
 * the cancelable flag. onCreateView wires the buttons and shows the fingerprint button only when
 * isBiometricReady passes, and onDestroyView cancels any scan still pending. Both delivery paths
 * dismiss the dialog before the host is called.
 */
package app.account;

import filter.FilterOption;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import javax.crypto.Cipher;

import interfaces.PaymentHost;

/**
 * Asks for the transaction PIN. "OK" hands the typed PIN (at least 4 digits) to the host as a
 * FilterOption; where a fingerprint was set up (BiometricSettingsActivity), the fingerprint
 * button hands over the cipher that decrypts the stored PIN instead. The host is listener when
 * set (any PaymentHost, e.g. BiometricPinListener), else host. cancelable FALSE keeps the dialog
 * open on outside taps and Back.
 */
public class PinDialogFragment extends DialogFragment {
    /**
     * Typed as Object and checked with instanceof only at delivery; a value that is not a
     * PaymentHost falls back to host.
     */
    public Object listener;
    public PaymentHost host;
    /**
     * Read once in onCreateDialog, so it must be set before the dialog is shown.
     */
    public Boolean cancelable = Boolean.TRUE;
    public Context context;
    public TextInputLayout pinLayout;
    public TextView titleText;
    public MaterialButton okButton, cancelButton, biometricButton;
    public CancellationSignal cancellationSignal;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // A host set explicitly is kept; the attaching context only fills it in when none was
        // given.
        if (host == null && context instanceof PaymentHost) host = (PaymentHost) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.FEATURE_NO_TITLE; the layout draws its own title.
        dialog.requestWindowFeature(1);
        setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_pin, container, false);
        titleText = root.findViewById(R.id.text_title);
        pinLayout = root.findViewById(R.id.input_pin);
        okButton = root.findViewById(R.id.btn_ok);
        cancelButton = root.findViewById(R.id.btn_batal);
        biometricButton = root.findViewById(R.id.btn_biometric);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        titleText.setText("Masukkan PIN");
        AppPrefs.styleButton(context, okButton);
        AppPrefs.styleInput(context, pinLayout);

        okButton.setOnClickListener(v -> {
            // A missing EditText counts as an empty entry and so fails the length check below.
            String pin = pinLayout.getEditText() == null ? "" : String.valueOf(pinLayout.getEditText().getText()).trim();
            // Only the length after trimming is checked: "123 " gives 3 and shows the error, while
            // "1234" passes.
            if (pin.length() < 4) {
                pinLayout.setError(getString(R.string.pin_minimal_4));
                return;
            }
            deliver(new FilterOption(pin));
        });
        cancelButton.setOnClickListener(v -> dismiss());

        biometricButton.setVisibility(isBiometricReady() ? View.VISIBLE : View.GONE);
        biometricButton.setOnClickListener(v -> startFingerprint());
        return root;
    }

    /**
     * A fingerprint can be used when a PIN was stored for it and the device has one enrolled.
     */
    public final boolean isBiometricReady() {
        try {
            // A missing entry reads as the default, which counts as no PIN stored for fingerprint
            // use.
            String stored = AppPrefs.getSecurePreferences(context).getString(AppPrefs.getPreferenceKey(context, R.string.biometric_key), "");
            FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
            return !stored.equals("") && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Waits for a fingerprint; the cipher it unlocks goes to the host.
     */
    public final void startFingerprint() {
        try {
            Cipher cipher = AppPrefs.getPinCipher(context);
            // A fresh signal for each attempt is kept in the field so onDestroyView can cancel the
            // scan still waiting.
            cancellationSignal = new CancellationSignal();
            titleText.setText("Sentuh sensor sidik jari");
            // Success delivers the unlocked cipher to the host. A failed read only changes the
            // title, and the scan keeps listening for another finger.
            FingerprintManagerCompat.from(context).authenticate(new FingerprintManagerCompat.CryptoObject(cipher), 0,
                    cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            deliver(new FilterOption(result.getCryptoObject().getCipher()));
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            titleText.setText("Sidik jari tidak dikenali");
                        }
                    }, null);
        } catch (Exception e) {
            // If the cipher or scanner cannot be set up, the title tells the user to type the PIN,
            // and the PIN field still works.
            FirebaseCrashlytics.getInstance().recordException(e);
            titleText.setText("Sidik jari tidak dapat digunakan, masukkan PIN");
        }
    }

    /**
     * Closes the dialog, then hands the result on.
     */
    public final void deliver(FilterOption option) {
        dismiss();
        // The explicit listener wins over the attached host; when neither is set, the result is
        // dropped.
        PaymentHost target = listener instanceof PaymentHost ? (PaymentHost) listener : host;
        if (target != null) target.onAuthenticated(option);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a scan still running when the view is torn down, so a late callback does not
        // reach the removed title view.
        if (cancellationSignal != null) cancellationSignal.cancel();
    }
}
