/*
 * Base data-binding class that exposes a public TransaksiViewModel field and passes one
 * observable-field slot to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class AbstractTransactionBinding extends androidx.databinding.ViewDataBinding {

    public TransaksiViewModel viewModel;

    public AbstractTransactionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
