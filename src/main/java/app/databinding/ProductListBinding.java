package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Holds no variables, and executeBindings only clears the flags, so these views keep what the layout gives
 * them.
 */
public final class ProductListBinding extends PlainBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    static {
        // Indices 1 to 6 plus the root at 0, so mapBindings is asked for 7 slots.
        VIEWS_WITH_IDS.put(R.id.materialCardView3, 1);
        VIEWS_WITH_IDS.put(R.id.materialTextView, 2);
        VIEWS_WITH_IDS.put(R.id.spinner_kolektif, 3);
        VIEWS_WITH_IDS.put(R.id.button_edit, 4);
        VIEWS_WITH_IDS.put(R.id.cari_input_text, 5);
        VIEWS_WITH_IDS.put(R.id.produk_recycler_view, 6);
    }
    public ProductListBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }
    // The bound views are mapped before the superclass constructor runs
    private ProductListBinding(View view, Object[] bindings) {
        super(null, view);
        // All bits are set; invalidateAll then sets 0x2, so hasPendingBindings returns true until the first executeBindings.
        this.dirtyFlags = 0xffffffffffffffffL;
        ImageButton buttonEdit = (ImageButton) bindings[4];
        TextInputLayout cariInputText = (TextInputLayout) bindings[5];
        MaterialCardView materialCardView3 = (MaterialCardView) bindings[1];
        MaterialTextView materialTextView = (MaterialTextView) bindings[2];
        RecyclerView produkRecyclerView = (RecyclerView) bindings[6];
        Spinner spinnerKolektif = (Spinner) bindings[3];
        ConstraintLayout productListItem = (ConstraintLayout) bindings[0];
        productListItem.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Nothing to apply; clearing the flags is enough to make hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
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
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
