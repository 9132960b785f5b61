/*
 * Screen for changing the PIN: it finds the old, new and confirmation PIN inputs and styles them
 * together with the toolbar and save button. The save tap goes to GantiPinClickListener kind 1 and
 * the back arrow to kind 0, and no input is read or checked in this class.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import app.callback.GantiPinClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

public class GantiPinActivity extends AppCompatActivity {

    public TextInputLayout oldPinLayout, newPinLayout, confirmPinLayout;
    public RequestQueue apiService;
    public static final int DEFAULT_VALUE = 0;
    public MaterialButton saveButton;
    public MaterialToolbar toolbar;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_ganti_pin);

        toolbar = findViewById(R.id.topAppBar);
        oldPinLayout = findViewById(R.id.input_pinlama);
        newPinLayout = findViewById(R.id.input_pinbaru);
        confirmPinLayout = findViewById(R.id.input_pinbarukonfirmasi);
        saveButton = findViewById(R.id.btn_gantipin);
        // The request queue comes from the app-wide AppContainer instance rather than being
        // created per screen.
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setNavigationOnClickListener(new GantiPinClickListener(this, 0));

        toolbar.setTitle(getString(R.string.ganti_pin));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleButton(this, saveButton);
        AppPrefs.styleInputs(this, new TextInputLayout[]{oldPinLayout, newPinLayout, confirmPinLayout});

        // The save listener is attached last, after every field and the queue are ready.
        saveButton.setOnClickListener(new GantiPinClickListener(this, 1));
    }
}
