package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.CallbackDispatcher;
import viewmodel.TransaksiViewModel;

/**
 * Binds the tujuan value of a TransaksiViewModel to one TujuanTransaksiEditText and attaches a
 * text watcher. In dirtyFlags, bit 1 marks a change in the observed tujuan object and bit 4 marks
 * a full rebind. Mask 7 tests bits 1, 2 and 4 together.
 */
public final class TransactionInputBinding extends AbstractViewModelBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final CallbackDispatcher callback;

    public long dirtyFlags;

    public final TujuanTransaksiEditText tujuanEdit;

    static {
        // Values are indices into the array returned by mapBindings. Index 0 is the root and 1 is the edit
        // text, so 8 slots (0 to 7) are requested.
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.include2, 2);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.materialCardView2, 3);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.materialTextView, 4);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.input_nomor, 5);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.nomor_transaksi_btn, 6);
        VIEWS_WITH_IDS.put(com.m23.mitrashb17.R.id.operators_container, 7);
    }

    public TransactionInputBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, VIEWS_WITH_IDS));
    }

    // The bound views are mapped before the superclass constructor runs
    private TransactionInputBinding(View view, Object[] bindings) {
        super(null, view);
        // Built with 15 and this binding. The same instance is attached as the text watcher in executeBindings.
        this.callback = new CallbackDispatcher(15, this);
        // All bits are set until invalidateAll narrows them to 4.
        this.dirtyFlags = -1L;

        View includeView = (View) bindings[2];
        TextInputLayout inputNomor = (TextInputLayout) bindings[5];
        MaterialCardView materialCardView2 = (MaterialCardView) bindings[3];
        MaterialTextView materialTextView = (MaterialTextView) bindings[4];
        MaterialButton nomorTransaksiBtn = (MaterialButton) bindings[6];
        LinearLayout operatorsContainer = (LinearLayout) bindings[7];

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        TujuanTransaksiEditText tujuanEdit = (TujuanTransaksiEditText) bindings[1];
        this.tujuanEdit = tujuanEdit;
        tujuanEdit.setTag(null);

        view.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change flagged during the rebind
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TransaksiViewModel viewModel = this.mViewModel;
        String tujuanValue = null;
        androidx.lifecycle.MutableLiveData tujuanLiveData = null;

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
            } else {
                tujuanValue = null;
            }
        }

        if (textFlags != 0L) {
            BindingAdapters.setText(this.tujuanEdit, tujuanValue);
        }

        // Only bit 4, which invalidateAll sets, attaches the watcher, so an ordinary tujuan change does not
        // attach it again.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setTextWatcher(this.tujuanEdit, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return tujuanString((androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean tujuanString(androidx.lifecycle.MutableLiveData tujuanLiveData, int fieldId) {
        // Field id 0 sets bit 1 and returns true. Other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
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
