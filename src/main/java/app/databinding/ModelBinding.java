/*
 * Abstract base binding with a public data field of TransaksiViewModel type, passing 2 as its
 * local field count.
 */
package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class ModelBinding extends androidx.databinding.ViewDataBinding {
    public TransaksiViewModel data;
    public ModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }
}
