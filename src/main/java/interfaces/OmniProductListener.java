package interfaces;

/**
 * Implemented by the activity hosting OmniProductFragment (TransaksiOmniActivity); told the Omni product picked (omni.OmniProdukListener).
 */
public interface OmniProductListener extends omni.OmniProdukListener {
}
