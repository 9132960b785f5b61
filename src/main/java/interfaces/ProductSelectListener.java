package interfaces;

/**
 * Implemented by the activity hosting ProductSelectFragment; the fragment hands it to its ProductListAdapter (listeners.ProductListener).
 */
public interface ProductSelectListener extends listeners.ProductListener {
}
