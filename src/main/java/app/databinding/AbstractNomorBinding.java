package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class AbstractNomorBinding extends androidx.databinding.h_2  {

    public TransaksiViewModel mViewModel;

    public AbstractNomorBinding(Object _bindingComponent, View _root) {
        // NomorTransaksiBinding watches slots 0 and 1, in line with this 2.
        super(2, _root, _bindingComponent);
    }
}
