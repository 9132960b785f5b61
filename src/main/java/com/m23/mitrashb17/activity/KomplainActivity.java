/*
 * Complaint form with one message input and a send button. The send tap goes to
 * KomplainClickListener kind 1 and the back arrow to kind 0, and a "pesan" extra, when present,
 * prefills the message.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import app.callback.KomplainClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

public class KomplainActivity extends AppCompatActivity {

    public RequestQueue apiService;
    public MaterialToolbar toolbar;
    public TextInputLayout messageLayout;
    public MaterialButton sendButton;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_komplain);

        toolbar = findViewById(R.id.topAppBar);
        messageLayout = findViewById(R.id.input_pesan);
        sendButton = findViewById(R.id.btn_kirim);

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleInput(this, messageLayout);
        AppPrefs.styleButton(this, sendButton);

        // Fetching the queue after styling is harmless here, since nothing is sent during
        // onCreate.
        apiService = AppContainer.getInstance(this).requestQueue;

        toolbar.setTitle("Komplain");

        toolbar.setNavigationOnClickListener(new KomplainClickListener(this, 0));

        // Prefilled text gets the cursor placed after its last character so typing continues the
        // message; a "pesan" key holding null would fail at length().
        if (getIntent().hasExtra("pesan")) {
            String message = getIntent().getExtras().getString("pesan");
            messageLayout.getEditText().setText(message);
            messageLayout.getEditText().setSelection(message.length());
        }

        sendButton.setOnClickListener(new KomplainClickListener(this, 1));
    }
}
