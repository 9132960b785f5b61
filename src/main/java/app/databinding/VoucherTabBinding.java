package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;

/**
 * Has no bound variables or observed fields. onFieldChange always returns false, and executeBindings only clears the
 * flags.
 */
public final class VoucherTabBinding  extends VoucherTabBaseBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.input_tab, 1);
        VIEW_IDS.put(R.id.voucher_input_viewpager, 2);
        VIEW_IDS.put(R.id.ok_btn, 3);
    }

    public VoucherTabBinding(View view) {
        // 4 slots cover indices 0 to 3, which the constructor reads.
        this(view, mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private VoucherTabBinding(View view, Object[] os) {
        super(null, view, (MaterialCardView) os[0]);
        // Views referenced by id only; the casts check their types
        TabLayout inputTab = (TabLayout) os[1];
        MaterialButton okButton = (MaterialButton) os[3];
        ViewPager voucherInputViewPager = (ViewPager) os[2];

        cardView.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. With nothing bound, it only keeps hasPendingBindings returning true
            // until executeBindings runs.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
            dirtyFlags = 0L;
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
