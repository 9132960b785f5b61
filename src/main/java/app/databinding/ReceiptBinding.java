/*
 * Abstract binding for a receipt layout with five text views, passed in by the subclass
 * constructor, and four variables. Each variable has an abstract setter that a subclass implements
 * to store the value and schedule a rebind; no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.models.objects.StrukModel;

public abstract class ReceiptBinding extends androidx.databinding.ViewDataBinding {

    public final TextView dateView;

    public final TextView referenceView;

    public final TextView amountView;

    public final TextView footerView;

    public final TextView titleView;

    /**
     * Filled by setStoreName; there is no setter named after this field.
     */
    public String reference;
    /** Sets the store name, shown in the reference view. */
    public abstract void setStoreName(String value);

    public String date;
    public abstract void setDate(String value);

    /**
     * Replaced as a whole through setReceipt; its title and footer feed two of the views.
     */
    public StrukModel receipt;
    public abstract void setReceipt(StrukModel value);

    public String amount;
    public abstract void setAmount(String value);

public ReceiptBinding(Object bindingComponent, View view, TextView dateView, TextView footerView, TextView amountView, TextView titleView, TextView referenceView) {
    super(bindingComponent, view, 0);
    this.dateView = dateView;
    this.footerView = footerView;
    this.amountView = amountView;
    this.titleView = titleView;
    this.referenceView = referenceView;
}
}
