package com.google.android.gms.internal.measurement;

/**
 * App constant the shrinker put in this package (not Google measurement code): the phone-number
 * prefixes for which the HVC (XL "sidompul") offers are requested. The app's own list is not in
 * the project; these are the XL and Axis prefixes of the Indonesian mobile numbering plan (the
 * callers read the first eight).
 */
public final class m3_2 {
    public static final String[] d = {"0817", "0818", "0819", "0859", "0877", "0878", "0831", "0832", "0833", "0838"};

    private m3_2() {
    }
}
