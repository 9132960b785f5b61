/*
 * Lets the user edit their profile: the "user" extra fills the name, email, address and referral
 * fields. The save tap goes to EditProfilClickListener kind 1 and the back arrow to kind 0.
 * Without that extra the activity finishes before any view is touched.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import app.callback.EditProfilClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

public class EditProfilActivity extends AppCompatActivity {

    public UserModel user;
    public MaterialButton saveButton;
    public TextInputLayout nameLayout, emailLayout, referralLayout, addressLayout;
    public RequestQueue apiService;
    public MaterialToolbar toolbar;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_edit_profil);

        // finish() does not end onCreate, so the isFinishing return is what keeps user from being
        // dereferenced when the extra is absent.
        if (getIntent().hasExtra("user"))
            user = getIntent().getExtras().getParcelable("user");
        else finish();
        if (isFinishing()) return;

        toolbar = findViewById(R.id.topAppBar);
        nameLayout = findViewById(R.id.input_nama);
        emailLayout = findViewById(R.id.input_email);
        addressLayout = findViewById(R.id.input_alamat);
        referralLayout = findViewById(R.id.input_referral);
        saveButton = findViewById(R.id.btn_simpanprofil);
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setNavigationOnClickListener(new EditProfilClickListener(this, 0));

        toolbar.setTitle(getString(R.string.edit_profil));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleButton(this, saveButton);
        // The same four layouts are styled together, so a new input must be added to this array to
        // share the theme.
        AppPrefs.styleInputs(this, new TextInputLayout[]{nameLayout, emailLayout, addressLayout, referralLayout});

        nameLayout.getEditText().setText(user.getNama());
        emailLayout.getEditText().setText(user.getEmail());
        addressLayout.getEditText().setText(user.getAlamat());
        // The referral field is prefilled from the user's alias.
        referralLayout.getEditText().setText(user.getAlias());

        saveButton.setOnClickListener(new EditProfilClickListener(this, 1));
    }
}
