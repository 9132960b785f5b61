package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class AbstractTransactionBinding extends androidx.databinding.h_2 {

    /**
     * Null is allowed, so readers must check it before use.
     */
    public TransaksiViewModel viewModel;

    public AbstractTransactionBinding(Object bindingComponent, View root) {
        super(1, root, bindingComponent);
    }
}
