/*
 * Binds the nomor LiveData of a TransaksiViewModel into a single TujuanTransaksiEditText and
 * installs a text watcher on it on full rebinds. A change to nomor reaches onFieldChange, which
 * sets dirty bit 1, while invalidateAll sets bit 4. executeBindings takes a snapshot of the flags
 * and clears them under the lock, re-registers the LiveData in slot 0 and writes its current value
 * into the edit text.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.CallbackDispatcher;
import viewmodel.TransaksiViewModel;

public final class ProductSearchBinding extends EditTextBinding {
    /**
     * Places the ids without binding expressions in slots 2-7 of the 8-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;
    public final CallbackDispatcher searchTextWatcher;
    static {
        viewIdIndexes.put(R.id.include2, 2);
        viewIdIndexes.put(R.id.materialCardView3, 3);
        viewIdIndexes.put(R.id.materialTextView, 4);
        viewIdIndexes.put(R.id.input_nomor, 5);
        viewIdIndexes.put(R.id.cari_input_text, 6);
        viewIdIndexes.put(R.id.produk_recycler_view, 7);
    }

    public ProductSearchBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdIndexes));
    }

    private ProductSearchBinding(View view, Object[] objArr) {
        super(null, view, (TujuanTransaksiEditText) objArr[1]);
        // One dispatcher is created per binding, and that same object is installed each time a
        // full rebind runs.
        this.searchTextWatcher = new CallbackDispatcher(16, this);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.editText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        MutableLiveData zVar;
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str2 = null;
        TransaksiViewModel transaksiViewModel = this.viewModel;
        // Mask 7 includes bit 1 (search text changed) and bit 4 (full rebind set by invalidateAll).
        if ((j & 7) != 0) {
            if (transaksiViewModel != null) {
                zVar = transaksiViewModel.nomor;
            } else {
                zVar = null;
            }
            // Slot 0 routes later nomor changes through onFieldChange to
            // onChangeViewModelSearchText. With a null view model nothing is read and the text
            // becomes null.
            updateLiveDataRegistration(0, zVar);
            if (zVar != null) {
                str = (String) zVar.getValue();
            } else {
                str = null;
            }
            str2 = str;
        }
        if ((j & 7) != 0) {
            BindingAdapters.setText(this.editText, str2);
        }
        // Bit 4 comes only from invalidateAll, so the watcher is attached on full rebinds and not
        // again for each text change.
        if ((4 & j) != 0) {
            BindingAdapters.setTextWatcher(this.editText, this.searchTextWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 4 replaces any pending bits, because mask 7 and the watcher check
            // both include 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 is registered, so any other id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelSearchText((MutableLiveData) obj, i2);
    }

    /**
     * Only fieldId 0 counts. Bit 1 makes the next pass copy the new nomor value into the edit
     * text.
     */
    private boolean onChangeViewModelSearchText(MutableLiveData zVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
