package callback;

/**
 * Told when adding or removing the fingerprint PIN has finished on the server.
 */
public interface PinCallback {
    void onBiometricChanged(boolean enabled);
}
