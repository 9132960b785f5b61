/*
 * Binds a tabbed product layout: a label shows the inherited text spaced in groups of four, and
 * the ViewPager from slot 2 is hidden while the items list is null. Bits are 1 for text, 2 for
 * items set through setItems or setVariable id 3, and 4 for a full pass from invalidateAll.
 * executeBindings copies and clears the flags under the lock, computes the label text on mask 0x5
 * and the pager visibility on mask 0x6, and then applies both.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductTabBinding extends ViewPagerListBinding {
	/**
	 * Ids fill slots 3 to 6; slot 0 is the root, 1 the label and 2 the pager.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public final TextView labelView;
	public long dirtyFlags;

	static {
		viewIdMap.put(com.m23.mitrashb17.R.id.materialCardView3, 3);
		viewIdMap.put(com.m23.mitrashb17.R.id.operator_logo, 4);
		viewIdMap.put(com.m23.mitrashb17.R.id.materialCardView4, 5);
		viewIdMap.put(com.m23.mitrashb17.R.id.produk_tab, 6);
	}

	public ProductTabBinding(View root) {
		this(root, mapBindings(null, root, 7, null, viewIdMap));
	}

	private ProductTabBinding(View root, Object[] bindings) {
		super(null, root, (ViewPager) bindings[2]);

		this.dirtyFlags = -1;
		MaterialCardView materialCardView3 = (MaterialCardView) bindings[3];
		MaterialCardView materialCardView4 = (MaterialCardView) bindings[5];
		ImageView operatorLogo = (ImageView) bindings[4];
		TabLayout produkTab = (TabLayout) bindings[6];

		ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
		rootConstraintLayout.setTag(null);

		this.labelView = (TextView) bindings[1];
		this.labelView.setTag(null);

		this.viewPager.setTag(null);

		root.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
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
	public final void setItems(ArrayList items) {
		this.items = items;
		synchronized (this) {
			// Bit 2 schedules the visibility update for the new list on the next pass.
			dirtyFlags |= 2;
		}
		// Id 3 is the same id that setVariable maps back to setItems.
		notifyPropertyChanged(3);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		String textViewPagerListText = this.text;
		ArrayList viewPagerListItems = this.items;

		String androidxDatabindingViewAdaptersTextViewSetTr = null;
		boolean viewPagerListItemsNull = false;
		int RecyclerViewListItemsVR$GONEVR$VISIBLE = 0;

		// Mask 0x5 is bit 1 or bit 4; after invalidateAll the flags are 4, so the label is
		// recomputed.
		if ((dirtyFlags & 0x5L) != 0) {
			String str = String.valueOf(textViewPagerListText);
			String replaced = str;
			try {
				// insert a space after every group of four characters
				replaced = str.replaceAll("....", "$0 ");
			} catch (Exception e) {}
			androidxDatabindingViewAdaptersTextViewSetTr = replaced;
		}
		if ((dirtyFlags & 0x6L) != 0) {
			if (viewPagerListItems == null) {
				viewPagerListItemsNull = true;
			} else {
				viewPagerListItemsNull = false;
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (viewPagerListItemsNull) {
					// Bits 0x10 and 0x8 only mark the null or non-null branch in this local copy;
					// the field itself was already cleared.
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// Only a null list hides the pager; an empty list leaves it VISIBLE.
			RecyclerViewListItemsVR$GONEVR$VISIBLE = viewPagerListItemsNull ? View.GONE : View.VISIBLE;
		}

		if ((dirtyFlags & 0x5L) != 0) {
			BindingAdapters.setText(this.labelView, androidxDatabindingViewAdaptersTextViewSetTr);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// After setItems(null) only bit 2 is set, so this pass sets GONE and leaves the label
			// alone because 0x2 & 0x5 is 0.
			this.viewPager.setVisibility(RecyclerViewListItemsVR$GONEVR$VISIBLE);
		}
	}

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setItems((ArrayList) variable);
            return true;
        }
        return false;
    }
}
