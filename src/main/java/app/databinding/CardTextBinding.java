package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for a card whose subclass drives the card's visibility and a count text from the text
 * field.
 */
public abstract class CardTextBinding extends androidx.databinding.h_2 {

	public final MaterialCardView card;

	public String text;
	public CardTextBinding(Object _bindingComponent, View _root, MaterialCardView card) {
        super(0, _root, _bindingComponent);
		this.card = card;
    }
}
