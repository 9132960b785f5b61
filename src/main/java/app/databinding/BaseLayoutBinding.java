package app.databinding;

import android.view.View;

/**
 * Base with no bound views or variables; subclasses pass only the root.
 */
public abstract class BaseLayoutBinding extends androidx.databinding.h_2 {
    public BaseLayoutBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
