package com.m23.mitrashb17.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The app's stored settings and session: the preference file (receipt texts, theme colours from
 * getSettings), the session token and key seed, the server's RSA public key, the device RSA key
 * pair in the AndroidKeyStore, the PIN kept for fingerprint use, and the helpers that paint views
 * with the stored theme colours. Several names are kept for one behaviour because the screens call
 * it under each of them.
 */
public final class AppPrefs {
    private static final String TOKEN = "token";
    private static final String KEY_SEED = "keyseed";
    private static final String USER = "user";
    private static final String PUBLIC_KEY = "publickey";
    // The alias app.util.CommonUtils.getOrCreateBiometricKey names (pinKey creates the key).
    private static final String PIN_KEY_ALIAS = "23_BIOMETRIC_FINGERPRINT_SECRETKEY";
    private static final String PIN_TRANSFORMATION = "AES/CBC/NoPadding";

    private AppPrefs() {
    }

    // ---- preferences ----

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Private preference file for the fingerprint PIN, kept apart from the ordinary settings.
     */
    public static SharedPreferences getSecurePreferences(Context context) throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE);
    }

    /**
     * The preference key stored in a string resource.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getPreferenceKey(Context context, int resId) {
        return context.getString(resId);
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    // ---- theme colours, "#RRGGBB" ----

    public static String getPrimaryColor(Context context) {
        return getPrefs(context).getString(context.getString(R.string.primarycolor_key),
                toHexColor(ContextCompat.getColor(context, R.color.colorPrimary)));
    }

    public static String getSecondaryColor(Context context) {
        return getPrefs(context).getString(context.getString(R.string.secondarycolor_key),
                toHexColor(ContextCompat.getColor(context, R.color.colorSecondary)));
    }

    public static String getThemeColor(Context context) {
        return getPrimaryColor(context);
    }

    public static String themeColor(Context context) {
        return getPrimaryColor(context);
    }

    public static String getHeaderColor(Context context) {
        return getPrimaryColor(context);
    }

    public static String getAccentColor(Context context) {
        return getSecondaryColor(context);
    }

    private static String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private static int primary(Context context) {
        return Color.parseColor(getPrimaryColor(context));
    }

    // ---- receipt store info ----

    public static String getToko(Context context) {
        return getPrefs(context).getString(context.getString(R.string.toko_key), "");
    }

    public static String getAlamat(Context context) {
        return getPrefs(context).getString(context.getString(R.string.alamat_key), "");
    }

    public static String getStoreName(Context context) {
        return getToko(context);
    }

    public static String getStoreEmail(Context context) {
        return getAlamat(context);
    }

    // ---- session ----

    /**
     * The session token; "" when nobody is logged in.
     */
    public static String getToken(Context context) {
        return getPrefs(context).getString(TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        getPrefs(context).edit().putString(TOKEN, token).apply();
    }

    public static void setToken(Context context, String token) {
        saveToken(context, token);
    }

    public static void clearToken(Context context, String token) {
        saveToken(context, token);
    }

    /**
     * Stores the session key seed (getKeySeed) and the logged-in user; "" and null clear them.
     */
    public static void setUserData(Context context, String keySeed, UserModel user) {
        getPrefs(context).edit()
                .putString(KEY_SEED, keySeed)
                .putString(USER, user == null ? "" : new Gson().toJson(user))
                .apply();
    }

    public static void clearUser(Context context, String keySeed, UserModel user) {
        setUserData(context, keySeed, user);
    }

    // ---- keys (hex strings, see Tools) ----

    /**
     * Seed of the session key; "" before the first login (the built-in key is used then).
     */
    public static String getKeySeed(Context context) {
        return getPrefs(context).getString(KEY_SEED, "");
    }

    /**
     * Stores the server's RSA public key (hex of its X.509 bytes) from the login reply.
     */
    public static void setPublicKey(Context context, String hex) {
        getPrefs(context).edit().putString(PUBLIC_KEY, hex).apply();
    }

    /**
     * The server's RSA public key, hex of its X.509 bytes, for the PIN fields.
     */
    public static String getPublicKey(Context context) {
        return getPrefs(context).getString(PUBLIC_KEY, "");
    }

    public static String getRsaPublicKey(Context context) {
        return getPublicKey(context);
    }

    /**
     * Creates the device RSA key pair under alias in the AndroidKeyStore. The server encrypts the
     * login secrets to its public key (RSA/ECB/PKCS1Padding).
     */
    public static void generateKeyPair(String alias, Context context, KeyStore keyStore) throws
            NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(2048)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build());
        generator.generateKeyPair();
    }

    public static void generateClientKey(String alias, Context context, KeyStore keyStore) throws
            NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        generateKeyPair(alias, context, keyStore);
    }

    /**
     * The PIN kept for fingerprint use, decrypted with the cipher the fingerprint prompt unlocked.
     * Stored in getSecurePreferences under biometric_key as hex(IV, 16 bytes) + hex(AES/CBC/NoPadding
     * of the PIN bytes padded with zero bytes to a multiple of 16); the cipher comes from
     * getPinCipher.
     */
    public static String decryptPin(Context context, Cipher cipher) throws GeneralSecurityException, IOException {
        String stored = getSecurePreferences(context).getString(getPreferenceKey(context, R.string.biometric_key), "");
        if (stored.length() <= 32) {
            throw new IOException("PIN sidik jari belum disimpan");
        }
        byte[] plain = cipher.doFinal(Tools.fromHex(stored.substring(32)));
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * A cipher in decrypt mode over the stored fingerprint PIN, for the fingerprint prompt to
     * unlock; decryptPin then reads the PIN with it.
     */
    public static Cipher getPinCipher(Context context) throws GeneralSecurityException, IOException {
        String stored = getSecurePreferences(context).getString(getPreferenceKey(context, R.string.biometric_key), "");
        if (stored.length() <= 32) {
            throw new IOException("PIN sidik jari belum disimpan");
        }
        Cipher cipher = Cipher.getInstance(PIN_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, pinKey(), new IvParameterSpec(Tools.fromHex(stored.substring(0, 32))));
        return cipher;
    }

    /**
     * Encrypts the PIN with the fingerprint key and stores it (see decryptPin for the format).
     */
    public static void savePin(Context context, String pin) throws GeneralSecurityException, IOException {
        byte[] bytes = pin.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(bytes.length / 16 + 1) * 16];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        Cipher cipher = Cipher.getInstance(PIN_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, pinKey());
        String stored = Tools.toHex(cipher.getIV()) + Tools.toHex(cipher.doFinal(padded));
        getSecurePreferences(context).edit().putString(getPreferenceKey(context, R.string.biometric_key), stored).apply();
    }

    // The AES key of the fingerprint PIN in the AndroidKeyStore, created on first use. It needs no
    // user authentication: savePin encrypts with it right after the PIN dialog, where no
    // fingerprint prompt has unlocked a cipher.
    private static SecretKey pinKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(PIN_KEY_ALIAS, null);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(PIN_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            key = generator.generateKey();
        }
        return key;
    }

    // ---- window and toolbar ----

    /**
     * Status bar in the stored primary colour.
     */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(primary(activity));
    }

    public static void applyTheme(Context context, MaterialToolbar toolbar) {
        styleToolbar(context, toolbar);
    }

    public static void setupWindow(Activity activity) {
        applyTheme(activity);
    }

    /**
     * Toolbar background in the stored primary colour.
     */
    public static void styleToolbar(Context context, MaterialToolbar toolbar) {
        toolbar.setBackgroundColor(primary(context));
    }

    public static void setupToolbar(Context context, MaterialToolbar toolbar) {
        styleToolbar(context, toolbar);
    }

    public static void applyToolbarStyle(Context context, MaterialToolbar toolbar) {
        styleToolbar(context, toolbar);
    }

    /**
     * Transparent window background, so the dialog's own rounded layout shows.
     */
    public static void styleDialogWindow(Window window, Context context) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // ---- buttons ----

    public static void styleButton(Context context, MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(primary(context)));
    }

    public static void applyButtonStyle(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    public static void applyButtonTheme(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    public static void applyButtonColor(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    public static void setButtonStyle(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    public static void setupButton(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    public static void n(Context context, MaterialButton button) {
        styleButton(context, button);
    }

    /**
     * Icon tint of an image button in the stored primary colour.
     */
    public static void k(Context context, ImageButton button) {
        button.setImageTintList(ColorStateList.valueOf(primary(context)));
    }

    // ---- inputs ----

    /**
     * Box stroke and floating hint in the stored primary colour.
     */
    public static void styleInput(Context context, TextInputLayout layout) {
        int color = primary(context);
        layout.setBoxStrokeColor(color);
        layout.setHintTextColor(ColorStateList.valueOf(color));
    }

    public static void applyInputStyle(Context context, TextInputLayout layout) {
        styleInput(context, layout);
    }

    public static void applyInputColor(Context context, TextInputLayout layout) {
        styleInput(context, layout);
    }

    public static void setupInputLayout(Context context, TextInputLayout layout) {
        styleInput(context, layout);
    }

    public static void setupInput(Context context, TextInputLayout layout) {
        styleInput(context, layout);
    }

    public static void p(Context context, TextInputLayout layout) {
        styleInput(context, layout);
    }

    public static void styleInputs(Context context, TextInputLayout[] layouts) {
        for (TextInputLayout layout : layouts) {
            styleInput(context, layout);
        }
    }

    public static void styleTextInputs(Context context, TextInputLayout[] layouts) {
        styleInputs(context, layouts);
    }

    public static void q(Context context, TextInputLayout[] layouts) {
        styleInputs(context, layouts);
    }

    // ---- other views ----

    /**
     * Tab indicator and selected tab text in the stored primary colour.
     */
    public static void applyTabStyle(Context context, TabLayout tabs) {
        int color = primary(context);
        tabs.setSelectedTabIndicatorColor(color);
        ColorStateList current = tabs.getTabTextColors();
        tabs.setTabTextColors(current == null ? Color.GRAY : current.getDefaultColor(), color);
    }

    public static void applyTabColor(Context context, TabLayout tabs) {
        applyTabStyle(context, tabs);
    }

    public static void setupTabs(Context context, TabLayout tabs) {
        applyTabStyle(context, tabs);
    }

    public static void applyCheckBoxStyle(Context context, CheckBox checkBox) {
        checkBox.setButtonTintList(ColorStateList.valueOf(primary(context)));
    }

    /**
     * Highlighted titles take the secondary colour.
     */
    public static void applyHighlightColor(Context context, TextView textView) {
        textView.setTextColor(Color.parseColor(getSecondaryColor(context)));
    }

    public static void applyTextStyle(Context context, TextView textView) {
        textView.setTextColor(primary(context));
    }

    /**
     * Tints the payment card image in the stored primary colour.
     */
    public static void loadImage(Context context, ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(primary(context)));
    }
}
