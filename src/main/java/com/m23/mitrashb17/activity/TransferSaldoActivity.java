/*
 * Runs a balance transfer to the one user passed in the launching intent. onCreate shows that
 * user's id and name, binds an amount field, six preset amount cards and a transfer button, and
 * gives each clickable view an IndexClickListener with its own index. When PaymentHost
 * authentication succeeds, onAuthenticated reads the amount and passes it with the recipient id
 * and the FilterOption to startTransfer. startTransfer works out the plain PIN and constructs a
 * TransaksiRequest whose outcome goes to a TransferCallback. The Volley queue comes from the
 * shared AppContainer.
 */
package com.m23.mitrashb17.activity;

import com.android.volley.RequestQueue;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.widget.TextView;

import androidx.appcompat.widget.b3_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import interfaces.PaymentHost;

import filter.FilterOption;

import app.network.TransaksiRequest;

import transfer.TransferCallback;


import app.util.CommonUtils;

import core.AppContainer;
import app.callback.IndexClickListener;

public class TransferSaldoActivity extends AppCompatActivity implements PaymentHost {
    /**
     * Index 0 is both the toolbar navigation listener's index and the code onAuthenticated passes
     * to startTransfer.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only when the intent carries a "user" extra; otherwise onCreate finishes the activity
     * before this field is read.
     */
    public UserModel user;

    public MaterialToolbar toolbar;
    public TextView idLabel;
    public TextView namaLabel;
    public com.google.android.material.textfield.TextInputLayout nominalInput;
    public MaterialCardView card50k, card100k, card200k, card500k, card1000k, card3000k;
    public com.google.android.material.button.MaterialButton transferButton;

    public RequestQueue backend;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_saldo);

        namaLabel = findViewById(R.id.label_namars);
        idLabel = findViewById(R.id.label_idrs);
        nominalInput = findViewById(R.id.input_nominal);
        card50k = findViewById(R.id.card_50k);
        card100k = findViewById(R.id.card_100k);
        card200k = findViewById(R.id.card_200k);
        card500k = findViewById(R.id.card_500k);
        card1000k = findViewById(R.id.card_1000k);
        card3000k = findViewById(R.id.card_3000k);
        transferButton = findViewById(R.id.btn_transfer);
        toolbar = findViewById(R.id.topAppBar);
        backend = AppContainer.getInstance(this).requestQueue;

        // Without a recipient nothing can be shown or addressed, so the activity finishes and
        // returns before any AppPrefs styling or listener setup.
        if (getIntent().hasExtra("user")) {
            user = getIntent().getParcelableExtra("user");
        } else {
            finish();
            return;
        }

        AppPrefs.setupWindow(this);
        AppPrefs.setupToolbar(this, toolbar);
        AppPrefs.setupButton(this, transferButton);
        AppPrefs.setupInput(this, nominalInput);

        idLabel.setText(user.getId());
        namaLabel.setText(user.getNama());

        nominalInput.getEditText().requestFocus();
        nominalInput.getEditText().addTextChangedListener(
                new b3_2(14, (TextInputEditText) nominalInput.getEditText())
        );

        toolbar.setTitle(R.string.transfer_saldo);
        toolbar.setNavigationOnClickListener(new IndexClickListener(this, DEFAULT_CODE));

        // One IndexClickListener class tells the sources apart by index: 0 is navigation, 1 is the
        // transfer button, and 2 to 7 are the cards from 50k up to 3000k in that order.
        transferButton.setOnClickListener(new IndexClickListener(this, 1));
        card50k.setOnClickListener(new IndexClickListener(this, 2));
        card100k.setOnClickListener(new IndexClickListener(this, 3));
        card200k.setOnClickListener(new IndexClickListener(this, 4));
        card500k.setOnClickListener(new IndexClickListener(this, 5));
        card1000k.setOnClickListener(new IndexClickListener(this, 6));
        card3000k.setOnClickListener(new IndexClickListener(this, 7));
    }

    /**
     * Removes every comma from the field text, so "150,000" becomes "150000". String.valueOf turns
     * a null Editable into the text "null" instead of throwing.
     */
    public final String getNominal() {
        return String.valueOf(nominalInput.getEditText().getText()).replace(",", "");
    }

    /**
     * Builds a b_2 from the small light logo, this activity and two empty strings, and resolves
     * the PIN. It then constructs the request from the recipient id, amount, PIN, a flag of 1 for
     * biometric or 0 otherwise, and code. The same b_2, amount, id and original FilterOption go to
     * the TransferCallback.
     */
    public final void startTransfer(String id, String nominal, FilterOption pin, int code) {
        b_2 info = new b_2(
                R.drawable.main_logo_light_small,
                this,
                "",
                ""
        );
        // Stays empty if decryption throws. The error is logged and the request is still
        // constructed with this empty PIN.
        String pin2 = "";
        // Biometric logins decrypt the stored PIN with the authenticated cipher.
        if (pin.biometric) {
            try {
                pin2 = AppPrefs.decryptPin(this, (Cipher) pin.cipher);
            } catch (GeneralSecurityException | IOException e) {
                CommonUtils.logError(this, "TransferSaldoActivity getBiometric()", e);
            }
        } else {
            // The typed PIN is cast from pinCode, and the biometric branch casts cipher to Cipher.
            // Each field must hold that type in its mode, or the cast throws ClassCastException.
            pin2 = (String) pin.pinCode;
        }
        new TransaksiRequest(
                id, nominal, pin2, pin.biometric ? 1 : 0, code,
                this, backend,
                new TransferCallback(this, info, nominal, id, pin)
        );
    }

    @Override
    public final void onAuthenticated(FilterOption pin) {
        startTransfer(user.getId(), getNominal(), pin, DEFAULT_CODE);
    }
}
