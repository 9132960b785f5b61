package app.databinding;

import android.view.View;

/**
 * Base for bindings with one String variable, text, set through setText.
 */
public abstract class SearchBaseBinding  extends androidx.databinding.h_2 {
    public String text;

    public SearchBaseBinding(Object component, View view) {
        super(0, view, component);
    }

    public abstract void setText(String text);

    /** The same variable; the HVC product screen sets it under this name. */
    public void setNomor(String nomor) {
        setText(nomor);
    }

}
