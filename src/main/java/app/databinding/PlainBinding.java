/*
 * Abstract base for layouts whose bindings observe no fields.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {

public PlainBinding(Object bindingComponent, View view) {
    super(bindingComponent, view, 0);
}
}
