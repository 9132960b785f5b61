/*
 * Fills a receipt screen's five text views from four variables: a date, a store name (held in
 * reference), an amount, and a StrukModel whose title and footer are shown. Each setter stores its
 * value, sets one dirty bit, notifies property listeners and requests a rebind. executeBindings
 * takes a snapshot of the bits and updates only the views whose own bit, or the full-rebind bit
 * 0x10 set by invalidateAll, is set. setVariable routes the same variables by numeric id.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.StrukModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.beigirad.zigzagview.ZigzagView;

public final class ReceiptScreenBinding extends ReceiptBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bits: 0x1 date, 0x2 store name, 0x4 amount, 0x8 receipt, 0x10 full rebind.
     */
    public long dirtyFlags;
    static {
        // Indices 7 to 13. Slots 0 to 6 are the scroll view, the wrapper and the five text views,
        // so mapBindings is asked for 14.
        VIEWS_WITH_IDS.put(R.id.main_appbar, 7);
        VIEWS_WITH_IDS.put(R.id.relativeLayout2, 8);
        VIEWS_WITH_IDS.put(R.id.card_struk, 9);
        VIEWS_WITH_IDS.put(R.id.linearlayout_koloms, 10);
        VIEWS_WITH_IDS.put(R.id.linearlayout_tokens, 11);
        VIEWS_WITH_IDS.put(R.id.btn_share, 12);
        VIEWS_WITH_IDS.put(R.id.btn_cetak, 13);
    }
    public ReceiptScreenBinding(View view) {
        // 14 slots cover indices 0 to 13.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, VIEWS_WITH_IDS));
    }
    // The bound views are mapped once and handed to the superclass constructor
    private ReceiptScreenBinding(View view, Object[] bindings) {
        // Argument order follows ReceiptBinding's constructor: slot 3 becomes dateView, 5
        // footerView, 6 amountView, 4 titleView and 2 referenceView.
        super(null, view, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        // All bits are set until invalidateAll narrows them to 0x10.
        this.dirtyFlags = 0xffffffffffffffffL;
        MaterialButton btnCetak = (MaterialButton) bindings[13];
        MaterialButton btnShare = (MaterialButton) bindings[12];
        MaterialCardView cardStruk = (MaterialCardView) bindings[9];
        LinearLayout linearlayoutKoloms = (LinearLayout) bindings[10];
        LinearLayout linearlayoutTokens = (LinearLayout) bindings[11];
        View mainAppbar = (View) bindings[7];
        ZigzagView relativeLayout2 = (ZigzagView) bindings[8];
        ScrollView scrollable1 = (ScrollView) bindings[0];
        // Clears the binding tags on the root, the wrapper and the text views once they are
        // mapped.
        scrollable1.setTag(null);
        ConstraintLayout streceiptWrapper = (ConstraintLayout) bindings[1];
        streceiptWrapper.setTag(null);
        this.dateView.setTag(null);
        this.footerView.setTag(null);
        this.amountView.setTag(null);
        this.titleView.setTag(null);
        this.referenceView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 0x10 matches every mask in executeBindings, so the first pass fills all five views.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // A setter running after this snapshot leaves its bit set, so the next pass picks it up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so each view gets one consistent value per
        // pass.
        final java.lang.String date = this.date;

        final java.lang.String reference = this.reference;
        final java.lang.String amount = this.amount;
        final StrukModel receiptModel = this.receipt;
        java.lang.String title = null;
        java.lang.String footer = null;
        long andResult3 = dirtyFlags & 0x18L;
        // Receipt getters run only when bit 0x8 or 0x10 is set; with a null receipt, title and
        // footer stay null and those two views are given null text.
        if (andResult3 != 0) {
            if (receiptModel != null) {
                footer = receiptModel.getFooter();
                title = receiptModel.getTitle();
            }
        }
        // Example: setAmount alone leaves the flags at 0x4. That is 0 against masks 0x11, 0x18 and
        // 0x12 and nonzero against 0x14, so only amountView is rewritten. After invalidateAll,
        // 0x10 matches every mask and all five views update.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setText(this.dateView, date);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.footerView, footer);
            BindingAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setText(this.amountView, amount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.referenceView, reference);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public final void setDate(String Date) {
        this.date = Date;
        // The bit is ORed in, so other pending changes survive until executeBindings runs.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // The ids given to notifyPropertyChanged (1, 4, 5) are separate values from the dirty bits (0x1, 0x4, 0x8).
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setStoreName(String name) {
        // Bit 0x2 selects referenceView in executeBindings.
        this.reference = name;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setAmount(String Harga) {
        this.amount = Harga;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setReceipt(StrukModel Receipt) {
        // Only replacing the model marks 0x8. Later changes inside the same StrukModel are not
        // read until another pass with 0x8 or 0x10.
        this.receipt = Receipt;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id calls the matching setter and returns true. A value of the wrong type
        // throws ClassCastException, and any other id returns false without changing anything.
        if (variableId == 1) {
            setDate((String) variable);
            return true;
        }
        if (variableId == 3) {
            setStoreName((String) variable);
            return true;
        }
        if (variableId == 4) {
            setAmount((String) variable);
            return true;
        }
        if (variableId == 5) {
            setReceipt((StrukModel) variable);
            return true;
        }
        return false;
    }
}
