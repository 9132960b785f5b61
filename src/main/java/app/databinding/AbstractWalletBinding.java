/*
 * Base for a wallet card binding: it keeps an AccountViewModel and the card and three text views
 * that the subclass constructor hands in, and leaves setItem to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import viewmodels.AccountViewModel;

public abstract class AbstractWalletBinding extends androidx.databinding.ViewDataBinding  {

    public AccountViewModel mViewModel;
    public final MaterialCardView cardView;
    public final TextView balanceText;
    public final TextView nameText;
    public final TextView idText;

    public AbstractWalletBinding(Object _bindingComponent, View _root
        , MaterialCardView cardView
        , TextView balanceText
        , TextView nameText
        , TextView idText
    ) {
        // The 1 is the count of observed-field slots; WalletBinding watches its user LiveData in
        // slot 0.
        super(_bindingComponent, _root, 1);
        this.cardView = cardView;
        this.balanceText = balanceText;
        this.nameText = nameText;
        this.idText = idText;
    }
    public abstract void setItem(AccountViewModel item);
}
