package app.databinding;

import android.view.View;

import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import app.viewmodels.TransaksiViewModel;

/**
 * Base for a layout with one TujuanTransaksiEditText and a TransaksiViewModel. Passes 1 to the
 * superclass, as ViewModelBinding does.
 */
public abstract class EditTextBinding extends androidx.databinding.ViewDataBinding {

    public final TujuanTransaksiEditText editText;

    public TransaksiViewModel viewModel;

public EditTextBinding(java.lang.Object bindingComponent, View root_, TujuanTransaksiEditText editText) {
        super(bindingComponent, root_, 1);
    this.editText = editText;
}
}
