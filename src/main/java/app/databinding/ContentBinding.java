/*
 * Abstract base binding that carries a public text string for subclasses to show, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

	public String text;
	public ContentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
