/*
 * Binds the text of a TujuanTransaksiEditText to the nomor LiveData of a TransaksiViewModel. The
 * constructor creates the text watcher, maps eight view slots and calls invalidateAll.
 * executeBindings registers the LiveData, copies its current value into nomorInput and, on a full
 * refresh only, attaches the watcher. A LiveData change sets dirty bit 1 through onFieldChange, so
 * the next pass rewrites only the text.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.TransaksiListener;
import viewmodel.TransaksiViewModel;

public final class NomorInputBinding extends AbstractTransactionBinding {
    public static final SparseIntArray idViewMap = new SparseIntArray();

    public final TransaksiListener textWatcher;

    /**
     * Bit 1 marks a LiveData change and bit 4 a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public final TujuanTransaksiEditText nomorInput;

    
    static {
        idViewMap.put(R.id.include2, 3);
        idViewMap.put(R.id.materialCardView2, 4);
        idViewMap.put(R.id.image_operator, 5);
        idViewMap.put(R.id.nomor_input_text, 6);
        idViewMap.put(R.id.nomor_transaksi_btn, 7);
    }

    public NomorInputBinding(View view) {
        super(null, view);
        textWatcher = new TransaksiListener(14, this);
        // There are 8 slots: the root at 0, a LinearLayout at 1, nomorInput at 2 and the five
        // idViewMap entries at 3 to 7.
        Object[] objects = ViewDataBinding.mapBindings(null, view, 8, null, idViewMap);
        ImageView imageOperator = (ImageView) objects[5];
        View include2 = (View) objects[3];
        MaterialCardView materialCardView2 = (MaterialCardView) objects[4];
        TextInputLayout nomorInputText = (TextInputLayout) objects[6];
        MaterialButton nomorTransaksiBtn = (MaterialButton) objects[7];
        ((ConstraintLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        this.nomorInput = (TujuanTransaksiEditText) objects[2];
        this.nomorInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets a fresh bit
        // and is bound on the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransaksiViewModel viewModel = this.viewModel;

        String nomor = null;
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData nomorLiveData;
            if (viewModel == null) {
                // A null viewModel passes null to the registration below, which drops any earlier
                // LiveData observer and leaves the text null.
                nomorLiveData = null;
            } else {
                nomorLiveData = viewModel.nomor;
            }
            // Registers the LiveData at local id 0, the id onFieldChange routes to
            // onChangeViewModelNomorText.
            updateLiveDataRegistration(0, nomorLiveData);
            if (nomorLiveData != null) {
                nomor = (String) nomorLiveData.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setText(this.nomorInput, nomor);
        }
        // The watcher is attached only on bit 4, after invalidateAll, so LiveData updates rewrite
        // the text without attaching it again. On the first pass the text is written before the
        // watcher is attached.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setTextWatcher(this.nomorInput, this.textWatcher);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelNomorText((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * The library reports field id 0 for a LiveData change. That id sets bit 1 and returns true so
     * a rebind is requested, and any other id is ignored.
     */
    private boolean onChangeViewModelNomorText(MutableLiveData nomorText, int bindingField) {
        switch (bindingField) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
