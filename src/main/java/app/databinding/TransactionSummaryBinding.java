/*
 * Binds a transaction list layout extended with five more text views, resolving fourteen view
 * slots but setting none of them. Construction runs super, then mapBindings, casts each slot to
 * its view type, clears the root's tag, registers the binding on the root and calls invalidateAll.
 * The flag word then holds bit 2 until executeBindings resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;

/**
 * List layout with extra count and total views. Nothing is bound, so executeBindings only clears the flags.
 */
public final class TransactionSummaryBinding extends BaseLayoutBinding {
    /**
     * Ids fill slots 1 to 13; slot 0, the root ConstraintLayout, is not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.nestedscrollview, 1);
        viewIdMap.put(R.id.cari_input_text, 2);
        viewIdMap.put(R.id.recyclerview_transaksi, 3);
        viewIdMap.put(R.id.materialCardView, 4);
        viewIdMap.put(R.id.linearLayout1, 5);
        viewIdMap.put(R.id.label_count, 6);
        viewIdMap.put(R.id.text_count, 7);
        viewIdMap.put(R.id.label_sukses, 8);
        viewIdMap.put(R.id.text_sukses, 9);
        viewIdMap.put(R.id.text_tagihan, 10);
        viewIdMap.put(R.id.button_hapuscentang, 11);
        viewIdMap.put(R.id.button_centangsemua, 12);
        viewIdMap.put(R.id.button_bayartagihan, 13);
    }

    public TransactionSummaryBinding(View root) {
        super(null, root);

        // -1 sets every bit until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        // Fourteen slots: the root plus the thirteen mapped ids.
        Object[] bindings = mapBindings(null, root, 14, null, viewIdMap);
        MaterialButton buttonBayartagihan = (MaterialButton) bindings[13];
        MaterialButton buttonCentangsemua = (MaterialButton) bindings[12];
        MaterialButton buttonHapuscentang = (MaterialButton) bindings[11];
        TextInputLayout cariInputText = (TextInputLayout) bindings[2];
        TextView labelCount = (TextView) bindings[6];
        TextView labelSukses = (TextView) bindings[8];
        LinearLayout linearLayout1 = (LinearLayout) bindings[5];
        MaterialCardView materialCard = (MaterialCardView) bindings[4];
        NestedScrollView nestedscrollview = (NestedScrollView) bindings[1];
        RecyclerView recyclerviewTransaksi = (RecyclerView) bindings[3];
        TextView textCount = (TextView) bindings[7];
        TextView textSukses = (TextView) bindings[9];
        TextView textTagihan = (TextView) bindings[10];


        ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
        rootConstraintLayout.setTag(null);

        // Stores this binding on the root under R.id.dataBinding for later lookup from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, so earlier bits are dropped before requestRebind schedules a
            // pass.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so no field change calls for a rebind.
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
