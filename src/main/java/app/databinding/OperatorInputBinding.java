/*
 * Binds a layout's destination number field to the nomor LiveData of a TransaksiViewModel. The
 * constructor maps views from tags and ids and calls invalidateAll to schedule the first pass.
 * executeBindings takes a snapshot of dirtyFlags under the lock, registers the LiveData, writes
 * its value into the edit text and, on a full rebind, attaches the TransaksiListener as text
 * watcher. Later nomor changes come back through onFieldChange and tujuanString, which set bit 0x1
 * so that only the text is rewritten.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.TransaksiListener;
import viewmodel.TransaksiViewModel;

public final class OperatorInputBinding extends ViewModelBinding {

    /**
     * Maps view ids to slots in the mapBindings array; the views found this way are only cast to
     * locals in the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final TransaksiListener callback;

    /**
     * Bit 0x1 marks a nomor change and 0x4 a full rebind; reads and writes happen under the
     * binding's lock.
     */
    public long dirtyFlags;

    public final TujuanTransaksiEditText editText;

    static {
        // Indices 2 to 6. Slot 0 is the root and 1 the edit text, so mapBindings is asked for 7.
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.include2, 2);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.materialCardView3, 3);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.materialTextView, 4);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.nomor_input_text, 5);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.recyclerview_operator, 6);
    }

    public OperatorInputBinding(View view) {
        // The 7 must exceed the highest index in VIEWS_WITH_IDS; a smaller count would leave no
        // slot for index 6.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    // The bound views are mapped before the superclass constructor runs
    private OperatorInputBinding(View view, Object[] bindings) {
        super(null, view);
        // Built with 13 and this binding. executeBindings attaches it as the text watcher when bit 4 is set.
        this.callback = new TransaksiListener(13, this);
        // All bits are set until invalidateAll narrows them to 4.
        this.dirtyFlags = -1L;

        // Each cast must match the layout's view type, or a ClassCastException is thrown here.
        View includeView = (View) bindings[2];
        MaterialCardView materialCardView3 = (MaterialCardView) bindings[3];
        MaterialTextView materialTextView = (MaterialTextView) bindings[4];
        TextInputLayout nomorInputText = (TextInputLayout) bindings[5];
        RecyclerView recyclerViewOperator = (RecyclerView) bindings[6];

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        TujuanTransaksiEditText editText = (TujuanTransaksiEditText) bindings[1];

        this.editText = editText;
        editText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value with 4 and schedules the first executeBindings, which both
        // sets the text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear happen together, so a change flagged after this point stays set for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L; // reset flags
        }

        // viewModel is a plain field: assigning it marks nothing dirty, so a new model shows only
        // after a pass with bit 0x1 or 0x4, such as one started by invalidateAll.
        TransaksiViewModel viewModel = this.viewModel;

        String tujuanValue = null;
        androidx.lifecycle.MutableLiveData tujuanLiveData = null;

        // Example: after a nomor change the flags are 0x1, so 1 & 7 is nonzero and the text is
        // rewritten, but 1 & 4 is 0 and the watcher is left alone; after invalidateAll the flags
        // are 4 and both steps run.
        long textFlags = 7L & dirtyFlags;

        if (textFlags != 0L) {
            if (viewModel != null) {
                tujuanLiveData = viewModel.nomor;
            }

            // Called with slot 0 even when tujuanLiveData is null. Slot 0 is the one case onFieldChange
            // handles.
            updateLiveDataRegistration(0, tujuanLiveData);
            if (tujuanLiveData != null) {
                tujuanValue = (String) tujuanLiveData.getValue();
            }
        }

        if (textFlags != 0L) {
            // With no view model or no LiveData, the text is set from null.
            BindingAdapters.setText(editText, tujuanValue);
        }

        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setTextWatcher(editText, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped; the full pass rewrites the
            // text anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        if (localFieldId == 0) {
            return tujuanString((androidx.lifecycle.MutableLiveData) variable, bindingId);
        }
        return false;
    }

    private boolean tujuanString(androidx.lifecycle.MutableLiveData tujuanLiveData, int bindingId) {
        // Only field id 0 marks the text dirty. Returning true lets the library schedule a rebind;
        // false schedules none.
        if (bindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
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
