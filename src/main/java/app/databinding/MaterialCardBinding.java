package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for card layouts. Both constructors store the same card; the four-argument form only adds
 * an int it ignores.
 */
public abstract class MaterialCardBinding extends androidx.databinding.h_2 {

	public final MaterialCardView card;

	// the int argument is not used
	public MaterialCardBinding(Object _bindingComponent, View _root, MaterialCardView card, int layoutVariant) {
        super(0, _root, _bindingComponent);
		this.card = card;
    }

	public MaterialCardBinding(Object _bindingComponent, View _root, MaterialCardView card) {
        super(0, _root, _bindingComponent);
		this.card = card;
    }
}
