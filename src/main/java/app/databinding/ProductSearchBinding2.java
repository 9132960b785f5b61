package app.databinding;

import adapters.TextBindings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.TransaksiListener;
import viewmodel.TransaksiViewModel;

/**
 * Binds tujuan and nominal of the TransaksiViewModel in mData to two inputs. Dirty bits: 0x1 means
 * tujuan changed, 0x2 means nominal changed and 0x8 means full rebind. 0x4 also falls in both
 * update masks.
 */
public final class ProductSearchBinding2 extends ModelBinding {

    /**
     * Puts ids that are only looked up into slots 3 to 8 of the bindings array. Slots 0 to 2 hold
     * the views bound below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.m23.mitrashb17.R.id.include2, 3);
        viewIdMap.put(com.m23.mitrashb17.R.id.materialCardView3, 4);
        viewIdMap.put(com.m23.mitrashb17.R.id.input_nomor, 5);
        viewIdMap.put(com.m23.mitrashb17.R.id.input_nominal, 6);
        viewIdMap.put(com.m23.mitrashb17.R.id.cari_input_text, 7);
        viewIdMap.put(com.m23.mitrashb17.R.id.produk_recycler_view, 8);
    }
    public final TujuanTransaksiEditText mboundView1;
    /** The same number field; the callbacks read it under this name. */
    public final TujuanTransaksiEditText tujuanEditText;
    public final TextInputEditText nominalEditText;
    public final CallbackDispatcher mObsoleteListener0 = new CallbackDispatcher(13, this);
    public final TransaksiListener mOldDataAmountlistener = new TransaksiListener(11, this);

    public ProductSearchBinding2(View root) {
        // Nine slots cover indices 0 to 8, all of which the constructor reads.
        this(root, mapBindings(null, root, 9, null, viewIdMap));
    }
    private ProductSearchBinding2(View root, Object[] bindings) {
        super(null, root);
        // Views that are only looked up by id still have their types checked.
        TextInputLayout cariInputLayout = (TextInputLayout) bindings[7];
        View includeView = (View) bindings[3];
        TextInputLayout nominalLayout = (TextInputLayout) bindings[6];
        TextInputLayout nomorLayout = (TextInputLayout) bindings[5];
        MaterialCardView cardView = (MaterialCardView) bindings[4];
        RecyclerView produkRecyclerView = (RecyclerView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TujuanTransaksiEditText) bindings[1];
        this.tujuanEditText = this.mboundView1;
        this.mboundView1.setTag(null);
        this.nominalEditText = (TextInputEditText) bindings[2];
        this.nominalEditText.setTag(null);
        // The binding is stored on root under the dataBinding id before the first invalidateAll runs.
        root.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 lies in every mask executeBindings tests, so both texts are
                // refreshed and the listeners attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the lock so a bit set by onFieldChange on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is tujuan and slot 1 is nominal, the same numbers executeBindings passes to updateLiveDataRegistration. Only field id
        // 0 marks a change. Other ids and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData DataTujuan = (androidx.lifecycle.MutableLiveData) object;
                // field id 0 stands for any property
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.MutableLiveData DataAmount = (androidx.lifecycle.MutableLiveData) object;
                return onChangeDataAmount(fieldId);
        }
        return false;
    }

    public final boolean onChangeDataAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A change that arrives while the views
            // update sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataNominal = null;
        TransaksiViewModel data = this.data;
        String dataTujuanTransaksi = null;
        androidx.lifecycle.MutableLiveData DataTujuan = null;
        androidx.lifecycle.MutableLiveData DataAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together, so tujuan is reread when it changed or on a full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                        DataTujuan = data != null ? data.nomor : null;

                        updateLiveDataRegistration(0, DataTujuan);


                        if (DataTujuan != null) {
                            // The value must be a String, or the cast throws. A null data or
                            // tujuan leaves the text null.
                            dataTujuanTransaksi = (String) DataTujuan.getValue();
                        }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, the nominal counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                        DataAmount = data != null ? data.nominal : null;

                        updateLiveDataRegistration(1, DataAmount);


                        if (DataAmount != null) {
                            dataNominal = (String) DataAmount.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindings.setText(this.mboundView1, dataTujuanTransaksi);
        }
        // Listeners are set only on a full rebind, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextBindings.setListener(this.mboundView1, this.mObsoleteListener0);
            TextBindings.setListener(this.nominalEditText, this.mOldDataAmountlistener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindings.setText(this.nominalEditText, dataNominal);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
