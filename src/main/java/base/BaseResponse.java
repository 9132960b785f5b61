package base;

import android.content.Context;

import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.Tools;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope every backend reply comes in: {"success": bool, "message": text, "code": int,
 * "data": ...}. Subclasses read their payload from ((JSONObject) body).getJSONObject("data") or
 * getJSONArray("data"). A reply sent as {"r1": hex} is first decrypted with the same AES-GCM key
 * the app encrypts its requests with.
 */
public class BaseResponse {
    /**
     * Boolean; FALSE when the reply has no "success".
     */
    public Object success = Boolean.FALSE;
    /**
     * String; "" when the reply has no "message".
     */
    public Object message = "";
    /**
     * The reply's own code (19 = double transaction, 502 = bulk stopped, 503 = server busy).
     */
    public int code;
    /**
     * The whole (decrypted) reply object.
     */
    public Object body;
    public final Context context;

    public BaseResponse(JSONObject jsonObject, Context context) throws
            InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        this.context = context;
        if (jsonObject == null) {
            body = new JSONObject();
            return;
        }
        if (jsonObject.has("r1")) {
            jsonObject = new JSONObject(decrypt(jsonObject.getString("r1")));
        }
        body = jsonObject;
        success = jsonObject.optBoolean("success", false);
        message = jsonObject.optString("message", "");
        code = jsonObject.optInt("code", 0);
    }

    /**
     * The message as text, "" when there is none.
     */
    public String getMessageText() {
        return message == null ? "" : String.valueOf(message);
    }

    /**
     * Seed of the session key the reply is encrypted with; null or "" means the built-in key.
     */
    public String getAuthKey() {
        return context == null ? null : AppPrefs.getKeySeed(context);
    }

    // The first 32 hex characters are the IV, the rest the cipher text with its tag.
    private String decrypt(String hex) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String seed = getAuthKey();
        Tools tools = new Tools();
        byte[] key = (seed == null || seed.trim().isEmpty() ? tools.getKey() : tools.encrypt_key(seed))
                .getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Tools.fromHex(hex.substring(0, 32))));
        return new String(cipher.doFinal(Tools.fromHex(hex.substring(32))), StandardCharsets.UTF_8);
    }
}
