/*
 * Abstract binding that holds a TujuanTransaksiEditText, a TransaksiViewModel and an activity, and
 * reserves one observed field slot in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import viewmodel.TransaksiViewModel;

public abstract class EditTextBinding extends androidx.databinding.ViewDataBinding {

    public final TujuanTransaksiEditText editText;

    public TransaksiViewModel viewModel;

    /** The layout's activity variable (the screen that hosts the number field). */
    public android.app.Activity activity;

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setActivity(android.app.Activity activity) {
        this.activity = activity;
    }

public EditTextBinding(java.lang.Object bindingComponent, View root_, TujuanTransaksiEditText editText) {
        super(bindingComponent, root_, 1);
    this.editText = editText;
}
}
