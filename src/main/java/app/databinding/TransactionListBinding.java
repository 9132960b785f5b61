/*
 * Binds a transaction list layout with a search field, a scrolling list, a card and three buttons,
 * resolving nine view slots without driving any of them. The constructor calls super before
 * mapBindings because BaseLayoutBinding needs no views, registers itself on the root and calls
 * invalidateAll. hasPendingBindings stays true until the first executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;

/**
 * Layout with no bound variables. The bindings array only resolves views, and the bit 2 from invalidateAll is
 * cleared by executeBindings without touching any view.
 */
public final class TransactionListBinding extends BaseLayoutBinding {

	/**
	 * Ids fill slots 1 to 8; slot 0 is the root layout.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags;

	static {
		viewIdMap.put(R.id.cari_input_text, 1);
		viewIdMap.put(R.id.nestedscrollview, 2);
		viewIdMap.put(R.id.recyclerview_transaksi, 3);
		viewIdMap.put(R.id.materialCardView, 4);
		viewIdMap.put(R.id.linearLayout1, 5);
		viewIdMap.put(R.id.button_hapuscentang, 6);
		viewIdMap.put(R.id.button_centangsemua, 7);
		viewIdMap.put(R.id.button_bayartagihan, 8);
	}

	public TransactionListBinding(View root) {
		super(null, root);

		// -1 marks every bit until invalidateAll narrows the flags to 2.
		dirtyFlags = -1;
		// The casts check each mapped view's type; a view of another type fails here with
		// ClassCastException.
		Object[] bindings = mapBindings(null, root, 9, null, viewIdMap);
		MaterialButton buttonBayartagihan = (MaterialButton) bindings[8];
		MaterialButton buttonCentangsemua = (MaterialButton) bindings[7];
		MaterialButton buttonHapuscentang = (MaterialButton) bindings[6];
		TextInputLayout cariInputText = (TextInputLayout) bindings[1];
		LinearLayout linearLayout1 = (LinearLayout) bindings[5];
		MaterialCardView materialCard = (MaterialCardView) bindings[4];
		NestedScrollView nestedscrollview = (NestedScrollView) bindings[2];
		RecyclerView recyclerviewTransaksi = (RecyclerView) bindings[3];

		ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
		rootConstraintLayout.setTag(null);

		// Lets the library find this binding again from the root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so every earlier bit is dropped.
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
		synchronized (this) {
			// No view depends on data, so clearing the flags is the whole pass.
			dirtyFlags = 0;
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
