package interfaces;

/**
 * Implemented by TransaksiElektrikActivity: checks a picked product against its operator.
 */
public interface ProductOperatorChecker {
}
