package popup;

import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

/**
 * The list that shows one operator's products on the product search screen: the screen's own
 * ProductListAdapter (PilihOperatorFragment.operatorAdapter), filled by TransactionCallbacks 5.
 */
public interface ProdukPopup {

    /** Shows the operator's products (ProductListAdapter.updateOperatorData). */
    void showProducts(OperatorModel operator, ArrayList produkList);
}
