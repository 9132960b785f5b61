/*
 * Holds a LinearLayout, three TextViews and an AccountViewModel for a summary binding, exposing
 * each view under two field names. It declares one observed local field to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodels.AccountViewModel;

public abstract class SummaryBaseBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public AccountViewModel state;

    /* The same views under the names the account-screen binding (HomeMenuBinding) uses. */
    public final LinearLayout hutangLayout;
    public final TextView namaText;
    public final TextView hutangText;
    public final TextView idText;

    /**
     * Each alias receives the same object as its counterpart: hutangLayout is containerLayout,
     * namaText is textOne, hutangText is textTwo and idText is textThree.
     */
    public SummaryBaseBinding(Object object, View root, LinearLayout containerLayout, TextView textOne, TextView textTwo, TextView textThree) {
        super(object, root, 1);
        this.containerLayout = containerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.hutangLayout = containerLayout;
        this.namaText = textOne;
        this.hutangText = textTwo;
        this.idText = textThree;
    }

}
