package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

/**
 * Base holding a view model as a plain field. Unlike the other bases here, it passes 2 rather than
 * 0 as the first super argument.
 */
public abstract class ModelBinding extends androidx.databinding.h_2 {
    public TransaksiViewModel data;
    public ModelBinding(Object _bindingComponent, View _root) {
        super(2, _root, _bindingComponent);
    }
}
