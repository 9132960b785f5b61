/*
 * Base for bindings with a LinearLayout in mainLayout and an AccountViewModel; the third
 * constructor argument goes to ViewDataBinding as its count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import viewmodels.AccountViewModel;

public abstract class ViewModelBinding2 extends androidx.databinding.ViewDataBinding {

    public final LinearLayout mainLayout;
    public AccountViewModel viewModel;

    public ViewModelBinding2(Object component, View view, int mainLayoutId, LinearLayout mainLayout) {
        super(component, view, mainLayoutId);
        this.mainLayout = mainLayout;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
