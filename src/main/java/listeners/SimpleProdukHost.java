package listeners;

/**
 * Implemented by the activity hosting SimpleProdukFragment (TransaksiSimpleActivity); the fragment keeps it when its context implements it.
 */
public interface SimpleProdukHost {
}
