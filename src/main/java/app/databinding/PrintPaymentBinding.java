/*
 * Binds a message card layout with two buttons, resolving six view slots without setting any of
 * them from data. A private constructor receives the array from mapBindings so the card at slot 2
 * can be passed to MaterialCardBinding before any other work. invalidateAll sets bit 2 and
 * requests a rebind, and executeBindings just resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;

/**
 * Card layout with no bound variables. Its dirty state is just bit 2 from invalidateAll, and executeBindings only clears
 * it.
 */
public final class PrintPaymentBinding extends MaterialCardBinding {
    /**
     * Ids fill slots 1 to 5; the root layout takes slot 0 and is not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.textView2, 1);
        viewIdMap.put(R.id.materialCardView13, 2);
        viewIdMap.put(R.id.text_pesan, 3);
        viewIdMap.put(R.id.btn_kembali, 4);
        viewIdMap.put(R.id.btn_cetak, 5);
    }

    public PrintPaymentBinding(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private PrintPaymentBinding(View root, Object[] bindings) {
        // The card at slot 2 becomes the inherited card field.
        super(null, root, (MaterialCardView) bindings[2], 0);

        this.dirtyFlags = -1;
        MaterialButton btnCetak = (MaterialButton) bindings[5];
        MaterialButton btnKembali = (MaterialButton) bindings[4];
        MaterialCardView materialCardView13 = (MaterialCardView) bindings[2];
        TextView textPesan = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[1];

        // The root is the only view whose tag is cleared here.
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
        rootConstraintLayout.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, dropping the -1 set in the constructor.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
