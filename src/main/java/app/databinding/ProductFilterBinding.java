/*
 * Binds the product filter header, showing the text variable in nomorText split into groups of
 * four characters. setText, or setVariable with id 2, stores the text, sets bit 1 and requests a
 * rebind. invalidateAll sets bit 2, and executeBindings regroups and writes the text when either
 * bit is set.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductFilterBinding extends SearchBaseBinding {

    public static final SparseIntArray VIEW_IDS;
    public final TextView nomorText;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.materialCardView3, 2);
        VIEW_IDS.put(R.id.operator_logo, 3);
        VIEW_IDS.put(R.id.card_filter_kategori, 4);
        VIEW_IDS.put(R.id.produk_recycler_view, 5);
    }

    public ProductFilterBinding(View view) {
        // Six slots: tagged views fill 0 and 1, and VIEW_IDS places the id-only views in 2 to 5.
        this(view, mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private ProductFilterBinding(View view, Object[] os) {
        super(null, view);
        // Views referenced by id only; the casts check their types
        MaterialCardView cardFilterKategori = (MaterialCardView) os[4];
        MaterialCardView materialCardView3 = (MaterialCardView) os[2];
        ImageView operatorLogo = (ImageView) os[3];
        RecyclerView produkRecyclerView = (RecyclerView) os[5];

        ((ConstraintLayout) os[0]).setTag(null);

        nomorText = (TextView) os[1];
        nomorText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, inside the mask 3 that executeBindings checks.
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
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        String promoFormatText = null;

        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The field is read once, after the bits are cleared; a setText after that point sets bit
        // 1 again and requests another pass.
        String text = this.text;

        if ((dirtyFlag & 3L) != 0L) {
            String textDirty = String.valueOf(text);
            // Splits the text into groups of four characters
            try {
                // Each run of four characters is replaced by itself plus a space. "08123456789"
                // becomes "0812 3456 789", and a text of exactly eight characters such as
                // "12345678" gets a trailing space: "1234 5678 ".
                promoFormatText = textDirty.replaceAll("....", "$0 ");

            } catch (Exception e) {
                // Falls back to the ungrouped text if the regex replacement throws.
                promoFormatText = textDirty;
            }
        }

        if ((dirtyFlag & 3L) != 0L){
           BindingAdapters.setTextValue(this.nomorText, promoFormatText);
        }
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 2 is the variable id that this binding answers to in setVariable.
        notifyPropertyChanged(2);

        requestRebind();
    }

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
