/*
 * Base binding holding a TransaksiViewModel; the 2 passed up reserves two observed-field slots,
 * numbered 0 and 1.
 */
package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class AbstractNomorBinding extends androidx.databinding.ViewDataBinding  {

    public TransaksiViewModel mViewModel;

    public AbstractNomorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }
}
