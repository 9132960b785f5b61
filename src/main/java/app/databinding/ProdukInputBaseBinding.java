/*
 * Holds the TransaksiViewModel that ProdukTujuanBinding reads and declares one observed local
 * field, the id 0 it registers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.TransaksiViewModel;

public abstract class ProdukInputBaseBinding extends ViewDataBinding {
    public TransaksiViewModel state;

    public ProdukInputBaseBinding(Object object, View root) {
        super(object, root, 1);
    }

}
