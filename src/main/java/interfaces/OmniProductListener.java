package interfaces;

/**
 * Implemented by the activity hosting OmniProductFragment (TransaksiOmniActivity); told the Omni product picked (app.adapters.OmniProdukListener).
 */
public interface OmniProductListener extends app.adapters.OmniProdukListener {
}
