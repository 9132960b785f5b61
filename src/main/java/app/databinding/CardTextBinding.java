/*
 * Abstract base binding that holds a card view chosen by the subclass and a public text string,
 * with no observed fields.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBinding extends androidx.databinding.ViewDataBinding {

	public final MaterialCardView card;

	public String text;
	public CardTextBinding(Object _bindingComponent, View _root, MaterialCardView card) {
        super(_bindingComponent, _root, 0);
		this.card = card;
    }
}
