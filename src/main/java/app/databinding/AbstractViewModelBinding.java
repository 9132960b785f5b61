/*
 * Base binding holding a TransaksiViewModel; the 1 passed to the superclass reserves a single
 * observed-field slot.
 */
package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class AbstractViewModelBinding extends androidx.databinding.ViewDataBinding  {

    public TransaksiViewModel mViewModel;

    public AbstractViewModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
