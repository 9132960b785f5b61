package filter;

import app.account.*;

/**
 * What the PIN dialog hands back to the screen that asked for it: the PIN typed in, or the
 * keystore cipher unlocked by the fingerprint. {@code new FilterOption(3)} is the option used
 * before any PIN is asked (inquiries).
 */
public final class FilterOption {
    /** 3 = no PIN (inquiry); 0 = PIN typed in; 1 = biometric. */
    public final int kind;
    public boolean biometric;
    /** The unlocked javax.crypto.Cipher when biometric is true. */
    public Object cipher;
    /** The PIN text when biometric is false. */
    public Object pinCode;

    public FilterOption(int kind) {
        this.kind = kind;
        this.biometric = kind == 1;
    }

    /** The PIN typed into the PIN dialog. */
    public FilterOption(String pinCode) {
        this(0);
        this.pinCode = pinCode;
    }

    /** The cipher unlocked by the fingerprint prompt. */
    public FilterOption(javax.crypto.Cipher cipher) {
        this(1);
        this.cipher = cipher;
    }
}
