/*
 * Holds a HargaDialogState and tells ViewDataBinding the binding observes one local field, the id
 * 0 ProdukPriceDialogBinding registers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.HargaDialogState;

public abstract class DialogHargaBaseBinding extends ViewDataBinding {
    public HargaDialogState state;

    public DialogHargaBaseBinding(Object object, View root) {
        super(object, root, 1);
    }

}
