package app.databinding;

import android.view.View;

/**
 * Base with no views or variables of its own. Passes 0 to the superclass.
 */
public abstract class PlainBinding extends androidx.databinding.h_2 {

public PlainBinding(Object bindingComponent, View view) {
    super(0, view, bindingComponent);
}
}
