/*
 * Binds a layout of a card, a logo, a header and two product lists, of which only the title text
 * view is driven by data. The constructor maps nine view slots, registers itself on the root and
 * calls invalidateAll, which leaves bit 2 pending. executeBindings then copies and clears the
 * flags under the lock and, when bit 1 or 2 is set, pushes the inherited text, spaced in groups of
 * four, into the title.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BestProductBinding extends ContentBinding {

    /**
     * Maps layout ids to the bindings slots 2 to 8; slot 0 (root) and slot 1 (title) are not
     * listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView titleText;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.materialCardView3, 2);
        viewIdMap.put(R.id.operator_logo, 3);
        viewIdMap.put(R.id.rita_terbaik_layout, 4);
        viewIdMap.put(R.id.rita_terbaik_text_view, 5);
        viewIdMap.put(R.id.produk_terbaik_recycler_view, 6);
        viewIdMap.put(R.id.card_filter_kategori, 7);
        viewIdMap.put(R.id.produk_recycler_view, 8);
    }

	public BestProductBinding(View root) {
        super(null, root);

        this.dirtyFlags = -1;
        // mapBindings runs after super because ContentBinding needs no views; the casts below
        // check each slot's view type.
        Object[] bindings = mapBindings(null, root, 9, null, viewIdMap);
        MaterialCardView cardFilterKategori = (MaterialCardView) bindings[7];
        MaterialCardView materialCardView3 = (MaterialCardView) bindings[2];
        ImageView operatorLogo = (ImageView) bindings[3];
        RecyclerView produkRecyclerView = (RecyclerView) bindings[8];
        RecyclerView produkTerbaikRecyclerView = (RecyclerView) bindings[6];
        LinearLayout ritaTerbaikLayout = (LinearLayout) bindings[4];
        MaterialTextView ritaTerbaikTextView = (MaterialTextView) bindings[5];

        ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
        rootConstraintLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces all pending bits with bit 2, the full-pass bit that executeBindings tests
        // through the 0x3 mask.
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleText2 = this.text;

        String androidxDatabindingViewAdaptersTextViewSetTr = "";
        
		// title
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewAdaptersTextViewSetTr = String.valueOf(titleText2);
			// For "08123456789" the spacing gives "0812 3456 789"; a length that is a multiple of
			// four ends with a space, as "12345678" becomes "1234 5678 ". A null text is first
			// turned into "null", so it shows as "null ".
			try {
				// insert a space after every group of four characters
				androidxDatabindingViewAdaptersTextViewSetTr = androidxDatabindingViewAdaptersTextViewSetTr.replaceAll("....", "$0 ");
			} catch (Exception e) {}
        }

        // set
        if ((dirtyFlags & 0x3L) != 0) {
            // Assigning text sets no flag, so a new value reaches the title only on a pass after
            // invalidateAll.
            BindingAdapters.setText(this.titleText, androidxDatabindingViewAdaptersTextViewSetTr);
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
