/*
 * Collects details for a new account: name, address, PIN, phone, referral and a
 * province/city/district choice, for the phone number passed in the "nomor" extra. Without that
 * extra it opens LoginActivity and finishes. onCreate styles the inputs with the saved primary
 * colour. It then sends an ApiRequest through the shared Volley queue, whose reply goes to
 * RegisterCallback. The register and logout buttons are wired to RegisterClickHandler modes 0 and
 * 1.
 */
package com.m23.mitrashb17.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Spinner;

import app.callback.RegisterCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiRequest;

import core.AppContainer;

import com.android.volley.RequestQueue;
import app.callback.RegisterClickHandler;

public class RegisterActivity extends AppCompatActivity {
    /**
     * Mode value handed to RegisterCallback for the request sent in onCreate.
     */
    public static final int DEFAULT_MODE = 0;
    public TextInputLayout namaLayout;
    public TextInputLayout alamatLayout;
    public TextInputLayout pinLayout;
    public TextInputLayout nohpLayout;
    public TextInputLayout referralLayout;
    public Spinner provinsiSpinner;
    public Spinner kotaSpinner;
    public Spinner distrikSpinner;
    public MaterialButton daftarButton;
    public MaterialButton logoutButton;
    /**
     * Phone number from the previous screen; it stays null when the extra is missing, and in that
     * case the activity is already finishing.
     */
    public String phoneNumber;
    public RequestQueue session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Init UI Components
        namaLayout = findViewById(R.id.input_nama);
        alamatLayout = findViewById(R.id.input_alamat);
        pinLayout = findViewById(R.id.input_pin);
        nohpLayout = findViewById(R.id.input_nohp);
        referralLayout = findViewById(R.id.input_referral);
        provinsiSpinner = findViewById(R.id.input_provinsi);
        kotaSpinner = findViewById(R.id.input_kota);
        distrikSpinner = findViewById(R.id.input_distrik);
        daftarButton = findViewById(R.id.btn_daftar);
        logoutButton = findViewById(R.id.btn_logout);

        // Get nomor hp set to nohp
        if (getIntent().hasExtra("nomor")) {
            phoneNumber = getIntent().getStringExtra("nomor");
            // TextInputLayout.getEditText() may return null, so the prefill is skipped rather than
            // throwing.
            if (nohpLayout.getEditText() != null) {
                nohpLayout.getEditText().setText(phoneNumber);
            }
        } else {
            Intent goLogin = new Intent(this, LoginActivity.class);
            startActivity(goLogin);
            finish();
        }

        // Init Session
        session = AppContainer.getInstance(this).requestQueue;

        // Init TextInputLayout
        AppPrefs.applyTheme(this);
        // Only the register button gets the primary colour, through a one-element array; the
        // logout button keeps its layout styling.
        MaterialButton[] buttons = {daftarButton};
        buttons[0].setBackgroundColor(Color.parseColor(AppPrefs.getPrimaryColor(this)));
        TextInputLayout[] textInputLayouts = {namaLayout, alamatLayout, pinLayout, nohpLayout, referralLayout};
        AppPrefs.styleInputs(this,textInputLayouts);

        // Init listener
        new ApiRequest(this, session, new RegisterCallback(this, DEFAULT_MODE), 29);
        daftarButton.setOnClickListener(new RegisterClickHandler(this,0));
        logoutButton.setOnClickListener(new RegisterClickHandler(this,1));
    }
}
