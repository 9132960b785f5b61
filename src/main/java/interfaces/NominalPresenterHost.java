package interfaces;

/**
 * Implemented by TransaksiElektrikNominalActivity: checks a product and operator for the entered number.
 */
public interface NominalPresenterHost {
}
