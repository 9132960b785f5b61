/*
 * Abstract base binding that keeps a card view chosen by the subclass; both constructors store it
 * the same way and register no observed fields.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends androidx.databinding.ViewDataBinding {

	public final MaterialCardView card;

	// the int argument is not used
	public MaterialCardBinding(Object _bindingComponent, View _root, MaterialCardView card, int layoutVariant) {
        super(_bindingComponent, _root, 0);
		this.card = card;
    }

	public MaterialCardBinding(Object _bindingComponent, View _root, MaterialCardView card) {
        super(_bindingComponent, _root, 0);
		this.card = card;
    }
}
