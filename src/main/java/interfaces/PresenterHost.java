package interfaces;

/**
 * Implemented by TransaksiDigiposActivity, the host of the Digipos product screens.
 */
public interface PresenterHost extends listeners.PilihOperatorHost {
}
