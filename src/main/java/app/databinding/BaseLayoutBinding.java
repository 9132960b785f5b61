/*
 * Abstract base binding for layouts with no observed fields; it registers zero local field
 * listeners with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {
    public BaseLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
