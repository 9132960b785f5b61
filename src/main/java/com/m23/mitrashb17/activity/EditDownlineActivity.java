/*
 * Edit form for one downline agent, received as the Parcelable extra "user". onCreate prefills
 * name, phone and markup from that agent and puts focus on the markup field. Both the toolbar and
 * the update button are handled by EditDownlineClickListener, with code 0 for navigation and code
 * 1 for update.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.EditDownlineClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import com.android.volley.RequestQueue;

public class EditDownlineActivity extends AppCompatActivity {

  public TextInputLayout nameInput;
  public TextInputLayout markupInput;
  public TextInputLayout phoneInput;
  public MaterialButton updateButton;
  public MaterialToolbar toolbar;
  public RequestQueue session;
  /**
   * Set only from the "user" extra; everything after the early return in onCreate relies on it
   * being present.
   */
  public UserModel downline;
  public static final int DEFAULT_CODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_downline);

    nameInput = findViewById(R.id.input_nama);
    markupInput = findViewById(R.id.input_markup);
    phoneInput = findViewById(R.id.input_nohp);
    updateButton = findViewById(R.id.btn_update);
    toolbar = findViewById(R.id.topAppBar);

    session = AppContainer.getInstance(this).requestQueue;

    // Without the extra, the activity finishes and returns before touching any view, so no field
    // is read from a missing agent.
    if (getIntent().hasExtra("user"))
      downline = getIntent().getParcelableExtra("user");
    else {
      finish();
      return;
    }

    AppPrefs.applyTheme(this);
    AppPrefs.styleToolbar(this, toolbar);
    AppPrefs.styleInputs(this, new TextInputLayout[]{nameInput, markupInput, phoneInput});
    AppPrefs.styleButton(this, updateButton);

    nameInput.getEditText().setText(downline.getNama());
    // The phone field is filled from the agent's id, not from a separate phone property.
    phoneInput.getEditText().setText(downline.getId());
    markupInput.getEditText().setText(downline.getMarkup());
    // Focus starts on markup, while name and phone are shown prefilled.
    markupInput.getEditText().requestFocus();

    toolbar.setTitle(R.string.edit_downline);
    toolbar.setNavigationOnClickListener(new EditDownlineClickListener(this, DEFAULT_CODE));
    updateButton.setOnClickListener(new EditDownlineClickListener(this, 1));
  }
}
