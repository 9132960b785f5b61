package app.databinding;

import android.view.View;

/**
 * Base for bindings with one String variable, text, set through setText.
 */
public abstract class SearchBaseBinding  extends androidx.databinding.ViewDataBinding {
    public String text;

    public SearchBaseBinding(Object component, View view) {
        super(component, view, 0);
    }

    public abstract void setText(String text);

    /** The same variable; the HVC product screen sets it under this name. */
    public void setNomor(String nomor) {
        setText(nomor);
    }

}
