/*
 * Gathers static helpers used across the app: AES-GCM encryption and decryption of hex text, RSA
 * encryption with a public key given as hex and decryption with a private key held in the Android
 * keystore, creation of a biometric AES key, choice of AES key bytes from a stored seed, dispatch
 * of a menu entry to the screen for its numeric type, two permission dialogs and an error report.
 * The crypto methods exchange data as hex strings through the hex helpers of Tools, so callers
 * pass and receive hex text rather than raw bytes. getEncryptionKeyBytes produces the key array
 * that the AES methods take. The short methods at the end only forward to these under other names.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.o0_2;

import permission.PermissionRequest;
import app.dialog.OperatorPickerDialog;
import app.network.ApiRequest;
import core.AppContainer;
import transaction.TransactionCallbacks;

import crash.CrashReporter;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.SubMenuActivity;
import com.m23.mitrashb17.activity.WebviewActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiOmniActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPlnActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.PermissionClickListener;
import com.m23.mitrashb17.utils.Tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.internal.n_2;

/**
 * The app's static helpers: the request crypto (AES-GCM body, RSA PIN, keystore keys), opening a
 * menu entry, the permission prompts and the error report sent to the server.
 */
public abstract class CommonUtils {

    /**
     * Picks the dialog text by request code: 20 asks for Bluetooth, 21 for storage to save images,
     * and any other code gives an empty message. The OK button gets a PermissionClickListener
     * built with 1 and the request, while showPermissionSettingsPrompt builds it with 0.
     */
    public static void showPermissionRationale(Context context, PermissionRequest registrasi, int i) {
        String str;
        switch (i) {
            case 20:
                str = "Izin Penggunaan Bluetooth Dibutuhkan.";
                break;
            case 21:
                str = "Izin Penggunaan Penyimpanan Dibutuhkan Untuk Menyimpan Gambar.";
                break;
            default:
                str = "";
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str);
        builder.setPositiveButton("OK", new PermissionClickListener(1, registrasi));
        builder.create();
        AlertDialog.Builder dialog = builder;
        dialog.show();
    }

    /**
     * Uses the same codes as showPermissionRationale (20 Bluetooth, 21 storage, any other an empty
     * message), but each message also asks whether to open settings, and the listener is built
     * with 0 instead of 1.
     */
    public static void showPermissionSettingsPrompt(Context context, PermissionRequest registrasi, int i) {
        String str;
        switch (i) {
            case 20:
                str = "Izin Penggunaan Bluetooth Dibutuhkan. Buka Pengaturan?";
                break;
            case 21:
                str = "Izin Penggunaan Penyimpanan Dibutuhkan. Buka Pengaturan?";
                break;
            default:
                str = "";
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str);
        builder.setPositiveButton("OK", new PermissionClickListener(0, registrasi));
        builder.create();
        AlertDialog.Builder dialog = builder;
        dialog.show();
    }

    /**
     * Takes hex text laid out as IV then cipher text, plus the raw AES key; the key array must be
     * 16, 24 or 32 bytes or init throws InvalidKeyException. Input shorter than 32 characters
     * throws StringIndexOutOfBoundsException before any decryption starts.
     */
    public static String decryptAesGcm(String str, byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, 0, bArr.length, "AES");
        // The first 32 hex characters hold the IV
        byte[] e10 = Tools.fromHex(str.substring(0, 32));
        // The rest is cipher text with the tag at its end; for example a 100-character input gives
        // 16 IV bytes and 34 bytes here, 16 of them tag, leaving 18 plaintext bytes.
        byte[] e11 = Tools.fromHex(str.substring(32, str.length()));
        // Mode 2 is Cipher.DECRYPT_MODE with a 128-bit tag; a wrong key or altered text makes
        // doFinal throw AEADBadTagException, which is a BadPaddingException.
        instance.init(2, secretKeySpec, new GCMParameterSpec(128, e10));
        return new String(instance.doFinal(e11), StandardCharsets.UTF_8);
    }

    /**
     * Decrypts hex cipher text with the private key stored under the alias from the
     * client_key_alias resource. When that alias is absent, AppPrefs.generateClientKey is called
     * first, so the first call on a device also triggers key creation.
     */
    public static String decryptRsaWithKeystore(LoginActivity loginActivity, String encryptedString) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String string = loginActivity.getString(R.string.client_key_alias);
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded before any lookup; the null argument means no input
        // stream.
        instance.load(null);
        if (!instance.containsAlias(string)) {
            AppPrefs.generateClientKey(string, loginActivity, instance);
        }
        // The entry is cast to PrivateKeyEntry, so an entry of another kind under the same alias
        // throws ClassCastException; the null argument means no protection parameter.
        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) instance.getEntry(string, null)).getPrivateKey();
        // PKCS#1 v1.5 padding here differs from the OAEP padding in encryptRsa, so output of that
        // method cannot be decrypted by this one; each exchange needs the same padding on both
        // sides.
        Cipher instance2 = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance2.init(2, privateKey);
        byte[] e10 = Tools.fromHex(encryptedString);
        return new String(instance2.doFinal(e10), StandardCharsets.UTF_8);
    }

    /** Rounds half away from zero (CornerDetector samples points with it). */
    public static int round(float f) {
        // Adding or subtracting 0.5 before the cast, which truncates toward zero, gives 2.5 to 3.0
        // to 3, -2.5 to -3.0 to -3, and 1.4 to 1.9 to 1. Values beyond int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE under the cast rules.
        return (int) (f < 0.0f ? f - 0.5f : f + 0.5f);
    }

    /**
     * Type 12 opens the submenu screen with menuType 1, whereas openMenu opens it for type 12
     * without that extra. Other types open either the price editing screen or an operator picker
     * dialog whose choices are the menu's operator list and whose callbacks receive the activity
     * and menu.
     */
    public static void showMenuItem(AppCompatActivity activity, KategoriMenuModel menu) {
        if(menu.getType() == 12){
            activity.startActivity(new Intent(activity, SubMenuActivity.class).putExtra("menu", menu).putExtra("menuType", 1));
        }else{
            List<String> listOfPrefix;
            if (AppPrefs.contains(new int[]{}, menu.getType()))
                activity.startActivity(new Intent(activity, EditHargaProdukActivity.class).putExtra("menu", menu));
            else {
                listOfPrefix = menu.getOperators();
                TransactionCallbacks menuCallback = new TransactionCallbacks(activity, menu);
                OperatorPickerDialog dialog = new OperatorPickerDialog(activity, listOfPrefix, menuCallback);
                dialog.show(activity.getSupportFragmentManager(), "pilih_operator_dialog_fragment");
            }
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE; with no parameter spec the provider draws a fresh random IV,
     * so encrypting the same text twice gives different output. getIV is read from this same
     * cipher so the IV matches the cipher text.
     */
    public static String encryptAesGcm(String str, byte[] bArr) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        instance.init(1, new SecretKeySpec(bArr, 0, bArr.length, "AES"));
        // The string is encrypted as UTF-8 bytes, and the bytes from doFinal already end with the
        // GCM tag.
        String a10 = Tools.toHex(instance.doFinal(str.getBytes("UTF-8")));
        // The hex IV is put in front of the cipher text
        return Tools.toHex(instance.getIV()).concat(a10);
    }

    /**
     * str is the plaintext as hex and str2 the public key as hex of an X.509 SubjectPublicKeyInfo
     * encoding; the result is the cipher text as hex. With OAEP and SHA-1 the plaintext may be at
     * most the key size minus 42 bytes: a 2048-bit key (256 bytes) takes at most 214 bytes, that
     * is 428 hex characters, or doFinal throws IllegalBlockSizeException.
     */
    public static String encryptRsa(String str, String str2) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Tools.fromHex(str2)));
        Cipher instance = Cipher.getInstance("RSA/ECB/OAEPwithSHA-1andMGF1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; OAEP padding is randomized, so each call gives different
        // output for the same input.
        instance.init(1, generatePublic);
        byte[] doFinal = instance.doFinal(Tools.fromHex(str));
        return Tools.toHex(doFinal);
    }

    /**
     * Chooses the screen from the menu's numeric type and hands over the model under the "menu"
     * key through n_2.h. Several types share a screen; for example 23 and 25 both go to the
     * Digipos transaction screen. A type needs its own case here to open anything.
     */
    public static void openMenu(Context context, KategoriMenuModel model) {
        switch (model.getType()) {
            case 1:
            case 2:
                n_2.h(context, TransaksiElektrikActivity.class, "menu", model);
                break;
            case 3:
                n_2.h(context, TransaksiElektrikPilihOperatorActivity.class, "menu", model);
                break;
            case 4:
                n_2.h(context, TransaksiPpobPilihOperatorActivity.class, "menu", model);
                break;
            case 5:
                n_2.h(context, TransaksiPpobActivity.class, "menu", model);
                break;
            case 6:
                n_2.h(context, TransaksiPlnActivity.class, "menu", model);
                break;
            case 7:
                n_2.h(context, WebviewActivity.class, "menu", model);
                break;
            case 8:
                n_2.h(context, NewTransaksiPrefixInput.class, "menu", model);
                break;
            case 9:
                n_2.h(context, NewTransaksiPrefixFilter.class, "menu", model);
                break;
            case 10:
                n_2.h(context, NewTransaksiPilihOperator.class, "menu", model);
                break;
            case 11:
                n_2.h(context, NewTransaksiSingleProduk.class, "menu", model);
                break;
            case 12:
                n_2.h(context, SubMenuActivity.class, "menu", model);
                break;
            case 13:
                n_2.h(context, NewTransaksiKolektif.class, "menu", model);
                break;
            case 23:
            case 25:
                n_2.h(context, TransaksiDigiposActivity.class, "menu", model);
                break;
            case 24:
                n_2.h(context, TransaksiOmniActivity.class, "menu", model);
                break;
            case 30:
                n_2.h(context, TransaksiElektrikPilihProdukActivity.class, "menu", model);
                break;
            case 31:
                n_2.h(context, TransaksiElektrikFilterOperatorActivity.class, "menu", model);
                break;
            case 32:
                n_2.h(context, TransaksiElektrikFilterProdukActivity.class, "menu", model);
                break;
            case 33:
                n_2.h(context, TransaksiElektrikNominalActivity.class, "menu", model);
                break;
            case 34:
                n_2.h(context, TransaksiElektrikInqueryActivity.class, "menu", model);
                break;
            case 40:
                n_2.h(context, TransaksiPpobCariProdukActivity.class, "menu", model);
                break;
            case 41:
            case 42:
            case 43:
                n_2.h(context, NewTransaksiNominalActivity.class, "menu", model);
                break;
            case 80:
            case 81:
                n_2.h(context, TransaksiVoucherActivity.class, "menu", model);
                break;
            case 91:
                // Launch another installed app, or open its store page when that fails
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setPackage(model.getProduk());
                    // NEW_TASK lets a context that is not an activity start the other app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // getProduk supplies the package and the first operator entry the activity
                    // class name; an empty operator list throws here and, like a missing app,
                    // falls into the catch.
                    intent.setClassName(model.getProduk(), (String) model.getOperators().get(0));
                    context.startActivity(intent);
                } catch (Exception e) {
                    // The fallback opens the store page for the same package through a market:
                    // URI.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + model.getProduk())));
                }
                break;
            case 443:
            case 444:
                n_2.h(context, TransaksiSidompulActivity.class, "menu", model);
                break;
            case 553:
            case 555:
                n_2.h(context, TransaksiSimpleActivity.class, "menu", model);
                break;
            case 663:
            case 666:
                n_2.h(context, TransaksiRitaActivity.class, "menu", model);
                break;
            default:
                // Any type without a case ends here and opens nothing.
                Toast.makeText(context, context.getString(R.string.tidak_menemukan_jenis_menu), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Returns the AES key stored under a fixed alias, creating it on first use. It returns null
     * when any keystore step fails, after recording the exception, so callers must handle null.
     */
    public static SecretKey getOrCreateBiometricKey() {
        try {
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load(null);
            // getKey returns null when the alias is absent, which triggers creation; an existing
            // key is reused, so data encrypted with it earlier stays decryptable.
            SecretKey secretKey = (SecretKey) instance.getKey("23_BIOMETRIC_FINGERPRINT_SECRETKEY", null);
            if (secretKey == null) {
                KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purposes 3 are PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). CBC without padding
                // means data must be a multiple of 16 bytes, and setUserAuthenticationRequired
                // makes the key usable only after the user authenticates.
                instance2.init(new KeyGenParameterSpec.Builder("23_BIOMETRIC_FINGERPRINT_SECRETKEY", 3).setBlockModes("CBC").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(true).build());
                secretKey = instance2.generateKey();
            }
            return secretKey;
        } catch (Exception e10) {
            CrashReporter.getInstance().recordException(e10);
            return null;
        }
    }

    /**
     * Derives the key from the stored seed through Tools.encrypt_key when one is set, and
     * otherwise from Tools.getKey. The UTF-8 length of the returned string becomes the key length,
     * so it must be 16, 24 or 32 bytes for encryptAesGcm and decryptAesGcm to accept it.
     */
    public static byte[] getEncryptionKeyBytes(Context context) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        String keySeed = AppPrefs.getKeySeed(context);
        Tools tools = new Tools();
        if (keySeed != null && !keySeed.equals("") && !keySeed.isEmpty() && !keySeed.replace(" ", "").equals(" ")) {
            return tools.encrypt_key(keySeed).getBytes(StandardCharsets.UTF_8);
        }
        return tools.getKey().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Builds an ApiRequest of kind 7 with the token and a text of the exception, using the request
     * queue shared through AppContainer. Any failure while doing so is recorded by CrashReporter
     * and swallowed, so callers never get an exception back from reporting.
     */
    public static void reportError(Context context, String token, Exception ex) {
        try {
            // A null message becomes the text "null"; Arrays.toString puts every stack frame on
            // one bracketed, comma-separated line.
            String message = ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace());
            // The reply to the error log needs no handling: o0_2 kind 10 ignores it.
            new ApiRequest(7, context, AppContainer.getInstance(context).requestQueue, new o0_2(10, context), token, message);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /** The name most callers use for reportError. */
    public static void logError(Context context, String token, Exception ex) {
        reportError(context, token, ex);
    }

    /** Other names callers use for reportError. */
    public static void logException(Context context, String token, Exception ex) {
        reportError(context, token, ex);
    }

    /** The names some permission listeners use for showPermissionRationale. */
    public static void showError(Context context, PermissionRequest request, int code) {
        showPermissionRationale(context, request, code);
    }

    /**
     * Forwards unchanged to showPermissionRationale, so its dialog uses the listener built with 1.
     */
    public static void handleDialogPositive(Context context, PermissionRequest request, int code) {
        showPermissionRationale(context, request, code);
    }

    /** The names some permission listeners use for showPermissionSettingsPrompt. */
    public static void showMessage(Context context, PermissionRequest request, int code) {
        showPermissionSettingsPrompt(context, request, code);
    }

    /**
     * Forwards unchanged to showPermissionSettingsPrompt, so its dialog uses the listener built
     * with 0.
     */
    public static void handleDialogNegative(Context context, PermissionRequest request, int code) {
        showPermissionSettingsPrompt(context, request, code);
    }

    /**
     * Another forwarding name for reportError; like it, it never throws.
     */
    public static void reportException(Context context, String token, Exception ex) {
        reportError(context, token, ex);
    }

    /** Other names the requests use for getEncryptionKeyBytes and encryptAesGcm. */
    public static byte[] getKeyBytes(Context context) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        return getEncryptionKeyBytes(context);
    }

    /**
     * Forwards to encryptAesGcm with the same key array, so the output is the hex IV followed by
     * the hex cipher text.
     */
    public static String encrypt(String str, byte[] bArr) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptAesGcm(str, bArr);
    }
}
