package omni;

import com.m23.mitrashb17.models.objects.omni.OmniProdukModel;

/**
 * Told which Omni product's "beli" button was tapped.
 */
public interface OmniProdukListener {
    void onOmniProdukSelected(OmniProdukModel produk);
}
