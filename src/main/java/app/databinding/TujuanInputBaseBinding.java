/*
 * Holds a TransaksiViewModel state and tells ViewDataBinding the binding observes one local field,
 * local id 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.TransaksiViewModel;

public abstract class TujuanInputBaseBinding extends ViewDataBinding {
    public TransaksiViewModel state;

    public TujuanInputBaseBinding(Object object, View root) {
        super(object, root, 1);
    }

}
