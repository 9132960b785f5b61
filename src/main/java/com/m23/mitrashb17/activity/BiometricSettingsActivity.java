/*
 * Manages fingerprint login on a settings screen. onCreate checks secure preferences for a stored
 * biometric value. On devices with fingerprint hardware it then shows either the status card, with
 * its delete button, or the add card; on devices without it, both cards are hidden. Clicks go to
 * BiometricClickListener with code 0 for toolbar navigation, 1 for the add card and 2 for the
 * delete button. showPinDialog opens a PIN dialog whose result goes to a BiometricPinListener
 * carrying the add/remove flag and the caller's callback.
 */
package com.m23.mitrashb17.activity;

import app.account.PinDialogFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import app.util.CommonUtils;

import core.AppContainer;

import java.io.IOException;
import java.security.GeneralSecurityException;

import com.android.volley.RequestQueue;
import callback.BiometricClickListener;
import callback.BiometricPinListener;
import callback.PinCallback;


public class BiometricSettingsActivity extends AppCompatActivity {

  public MaterialToolbar toolbar;
  public MaterialCardView fingerprintStatusCard;
  public MaterialCardView fingerprintAddCard;
  public ImageView deleteButton;
  public RequestQueue session;
  public static final int DEFAULT_CODE = 0;
  /**
   * Starts false and stays false if reading secure preferences throws, so the add card is then
   * shown.
   */
  public Boolean biometricEnabled = false;

  @SuppressWarnings("deprecation")
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_biometric_settings);

    toolbar = findViewById(R.id.topAppBar);
    fingerprintStatusCard = findViewById(R.id.card_fingerprint_status);
    fingerprintAddCard = findViewById(R.id.card_fingerprint_add);
    deleteButton = findViewById(R.id.imagebutton_delete);

    session = AppContainer.getInstance(this).requestQueue;

    toolbar.setNavigationOnClickListener(new BiometricClickListener(this, 0));
    toolbar.setTitle(getString(R.string.kelola_sidikjari));

    AppPrefs.applyTheme(this);
    AppPrefs.styleToolbar(this, toolbar);

    try {
      // Enabled means the stored value under the biometric key is non-empty. A missing key reads
      // as "" through the default argument, which counts as not enabled.
      biometricEnabled = !AppPrefs.getSecurePreferences(this).getString(AppPrefs.getPreferenceKey(this, R.string.biometric_key),"").equals("");
    } catch (GeneralSecurityException | IOException e) {
      CommonUtils.logException(this, "BiometricSettingsActivity isBioMetric()", e);
    }

    // Hardware detection takes priority: without a sensor, neither card appears, whatever the
    // stored setting.
    if (FingerprintManagerCompat.from(this).isHardwareDetected()) {
      if(biometricEnabled){
        showFingerprintStatusCard();
      } else {
        showAddFingerprintCard();
      }
    }else {
      fingerprintStatusCard.setVisibility(View.GONE);
      fingerprintAddCard.setVisibility(View.GONE);
    }
  }

  /**
   * The addMode flag and callback are only handed to BiometricPinListener; this method itself does
   * not act on them. The dialog's cancelable field is set to FALSE before it is shown through a
   * new transaction tagged "pin".
   */
  public final void showPinDialog(boolean addMode, PinCallback callback) {
    PinDialogFragment pinCreationDialog = new PinDialogFragment();
    pinCreationDialog.cancelable = Boolean.FALSE;
    pinCreationDialog.listener = new BiometricPinListener(this, addMode, callback);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // fragment open transition
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    pinCreationDialog.show(fragmentTransaction, "pin");
  }

  public final void showAddFingerprintCard(){
    fingerprintStatusCard.setVisibility(View.GONE);
    fingerprintAddCard.setVisibility(View.VISIBLE);
    // The hasOnClickListeners guard keeps the first listener when the card is shown again after
    // toggling, so no new listener instance is created on repeat calls.
    if (!fingerprintAddCard.hasOnClickListeners())
      fingerprintAddCard.setOnClickListener(new BiometricClickListener(this, 1));
  }

  public final void showFingerprintStatusCard() {
    fingerprintAddCard.setVisibility(View.GONE);
    fingerprintStatusCard.setVisibility(View.VISIBLE);
    // Same guard as on the add card: repeated calls after toggling attach the code-2 listener only
    // once.
    if (!deleteButton.hasOnClickListeners())
      deleteButton.setOnClickListener(new BiometricClickListener(this, 2));
  }
}
