package interfaces;

/**
 * Implemented by TransaksiOmniActivity, the host of the Omni product screens.
 */
public interface ConfirmListener {
}
