/*
 * Abstract base holding a TransaksiViewModel, with one observed field slot reserved for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import viewmodel.TransaksiViewModel;

public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {

public TransaksiViewModel viewModel;

public ViewModelBinding(Object bindingComponent, View view) {
    super(bindingComponent, view, 1);
}
}
