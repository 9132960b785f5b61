package interfaces;

/**
 * Implemented by the activity hosting ProductSelectFragment; the fragment hands it to its ProductListAdapter (app.adapters.ProductListener).
 */
public interface ProductSelectListener extends app.adapters.ProductListener {
}
