/*
 * Binds a layout's number field and amount field to the nomor and nominal LiveData of a
 * TransaksiViewModel. The constructor gets the views from mapBindings, tags the root with itself
 * and calls invalidateAll, which sets bit 0x8 and requests a rebind. executeBindings then reads
 * the view model, observes each LiveData in its own slot and passes the values to TextBindings.
 * Later value changes come back through onFieldChange as bit 0x1 or 0x2, so only the matching
 * field is rewritten. All dirty bits live in mDirtyFlags and change only under the binding's own
 * lock.
 */
package app.databinding;

import adapters.TextBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.TransaksiListener;
import viewmodel.TransaksiViewModel;

public final class NomorTransaksiBinding extends AbstractNomorBinding {

    /**
     * Maps the view ids that carry no binding tag to fixed indices 4 to 9 of the array that
     * mapBindings returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.m23.mitrashb17.R.id.include2, 4);
        viewIdMap.put(com.m23.mitrashb17.R.id.materialCardView2, 5);
        viewIdMap.put(com.m23.mitrashb17.R.id.image_operator, 6);
        viewIdMap.put(com.m23.mitrashb17.R.id.input_nomor, 7);
        viewIdMap.put(com.m23.mitrashb17.R.id.input_nominal, 8);
        viewIdMap.put(com.m23.mitrashb17.R.id.nomor_transaksi_btn, 9);
    }
    public final TujuanTransaksiEditText mboundView2;
    /** The same number field; the callbacks read it under this name. */
    public final TujuanTransaksiEditText tujuanEditText;
    public final TextInputEditText nominalEditText;
    /**
     * Both listeners are built with this binding and are attached only on a pass where bit 0x8 is
     * set.
     */
    public final CallbackDispatcher mObsoleteListener0 = new CallbackDispatcher(14, this);
    public final TransaksiListener mOldViewDataAmountlistener = new TransaksiListener(12, this);

    public NomorTransaksiBinding(View root) {
        // 10 is the array length: indices 0 to 3 hold the tagged views that the constructor reads
        // and untags, and 4 to 9 hold the ids in viewIdMap.
        this(root, mapBindings(null, root, 10, null, viewIdMap));
    }
    private NomorTransaksiBinding(View root, Object[] bindings) {
        super(null, root);
        // Views that are only looked up by id still have their types checked.
        ImageView imageOperator = (ImageView) bindings[6];
        View includeView = (View) bindings[4];
        TextInputLayout nominalLayout = (TextInputLayout) bindings[8];
        TextInputLayout nomorLayout = (TextInputLayout) bindings[7];
        MaterialCardView cardView = (MaterialCardView) bindings[5];
        MaterialButton nomorTransaksiButton = (MaterialButton) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (TujuanTransaksiEditText) bindings[2];
        this.tujuanEditText = this.mboundView2;
        this.mboundView2.setTag(null);
        this.nominalEditText = (TextInputEditText) bindings[3];
        this.nominalEditText.setTag(null);
        // Storing the binding on root under the dataBinding id lets it be found again from the
        // root view.
        root.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        // This sets bit 0x8, so the first pass fills both fields and attaches both listeners.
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
        synchronized(this) {
            // Any bit counts, so the 0x8 left by invalidateAll stays pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is tujuan and slot 1 is nominal, matching the numbers executeBindings passes to updateLiveDataRegistration. Only field
        // id 0 marks a change. Any other case returns false.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData ViewDataTujuan = (androidx.lifecycle.MutableLiveData) object;
                // field id 0 stands for any property
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.MutableLiveData ViewDataAmount = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewDataAmount(fieldId);
        }
        return false;
    }

    /**
     * Called for slot 1. It sets 0x2, so the next pass rereads nominal, and because 0x2 lies
     * outside mask 0xd the number text is left alone.
     */
    public final boolean onChangeViewDataAmount(int fieldId) {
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
        // Copying the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewNominal = null;
        TransaksiViewModel viewModel = mViewModel;
        String viewTujuanTransaksi = null;
        androidx.lifecycle.MutableLiveData ViewDataTujuan = null;
        androidx.lifecycle.MutableLiveData ViewDataAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8. For example, flags of 0x2 give 0x2 & 0xd = 0, so this
            // block and the number text are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                        ViewDataTujuan = viewModel != null ? viewModel.nomor : null;

                        // Registering slot 0 makes later nomor changes arrive as onFieldChange(0,
                        // ...); with a null view model, null is registered here and null is later
                        // passed to setText.
                        updateLiveDataRegistration(0, ViewDataTujuan);


                        if (ViewDataTujuan != null) {
                            viewTujuanTransaksi = (String) ViewDataTujuan.getValue();
                        }
            }
            // Mask 0xe is 0x2, 0x4 and 0x8, so a nominal change on its own rereads only this
            // LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                        ViewDataAmount = viewModel != null ? viewModel.nominal : null;

                        updateLiveDataRegistration(1, ViewDataAmount);


                        if (ViewDataAmount != null) {
                            viewNominal = (String) ViewDataAmount.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindings.setText(this.mboundView2, viewTujuanTransaksi);
        }
        // Listeners are attached only on a full invalidate, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextBindings.setListener(this.mboundView2, this.mObsoleteListener0);
            TextBindings.setListener(this.nominalEditText, this.mOldViewDataAmountlistener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindings.setText(this.nominalEditText, viewNominal);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
