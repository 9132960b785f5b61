/*
 * Binds a search layout in which a card, shown only when the inherited text is non-null, holds a
 * count label showing that text spaced in groups of four. A public constructor maps nine slots and
 * a private one receives them so the card at slot 1 can reach CardTextBinding's constructor.
 * invalidateAll sets the full-pass bit, and executeBindings copies and clears the flags under the
 * lock before computing and applying both values on mask 0x3.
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
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits are 1 for text and 2 for a full pass from invalidateAll. Assigning text sets no bit, so a new value
 * appears on a pass carrying bit 1 or 2.
 */
public final class SearchProductBinding extends CardTextBinding {

    /**
     * Ids fill slots 4 to 8; slots 0 to 3 are the root, the card, the count text and the content
     * layout, which are not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView countText;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.hvc_card, 4);
        viewIdMap.put(R.id.operator_logo, 5);
        viewIdMap.put(R.id.cari_input_text, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.produk_recycler_view, 8);
    }

	public SearchProductBinding(View root) {
        this(root, mapBindings(null, root, 9, null, viewIdMap));
    }

	private SearchProductBinding(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[1]);

        this.dirtyFlags = -1;
        MaterialCardView card = (MaterialCardView) bindings[1];
        TextView countText2 = (TextView) bindings[2];
        LinearLayout constraintContent2 = (LinearLayout) bindings[3];
        TextInputLayout cariInputText = (TextInputLayout) bindings[6];
        View divider = (View) bindings[7];
        View hvcCard = (View) bindings[4];
        ImageView operatorLogo = (ImageView) bindings[5];
        RecyclerView produkRecyclerView = (RecyclerView) bindings[8];

        this.card.setTag(null);

        ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
        rootConstraintLayout.setTag(null);

        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);

        // The content layout's tag is cleared but the view is not kept in a field.
        constraintContent2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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

        String cardText = this.text;

        int CardTextTextVR$VISIBLEVR$GONE = 0;
        String TextAdaptersSetText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String CardTextText = "";
            try {
                // For text "ABCDEFGHI" the spaced value is "ABCD EFGH I"; a null text becomes
                // "null" and then "null ".
                CardTextText = String.valueOf(cardText);
                // insert a space after every group of four characters
                CardTextText = CardTextText.replaceAll("....", "$0 ");
            } catch (Exception e) {}

            TextAdaptersSetText = CardTextText;

            boolean CardTextTextNull = false;
            // The flag is true when text is non-null, so a null text makes the card GONE and any
            // other text, even an empty one, makes it VISIBLE.
            CardTextTextNull = (cardText != null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (CardTextTextNull) {
                    // Bits 0x8 and 0x4 only record which branch ran in the local copy.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            CardTextTextVR$VISIBLEVR$GONE = CardTextTextNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update together on a pass with bit 1 or 2; the first pass after
            // construction has flags 2 and applies both.
            this.card.setVisibility(CardTextTextVR$VISIBLEVR$GONE);

            BindingAdapters.setText(this.countText, TextAdaptersSetText);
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
