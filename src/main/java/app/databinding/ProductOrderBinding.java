/*
 * Binds the transaction target input: it shows the view model's nomor LiveData in tujuanEditText
 * and, on a full rebind, attaches a TransaksiListener as its text-changed listener. A change of
 * the LiveData value arrives through onFieldChange as bit 1, and invalidateAll sets bit 4.
 * executeBindings re-registers the observer and re-reads the value. It writes the value into the
 * field when any of bits 1, 2 or 4 is set, but attaches the listener only on bit 4.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.TransaksiViewModel;
import app.transaksi.listeners.TransaksiListener;

public final class ProductOrderBinding extends TujuanInputBaseBinding {

    public static final SparseIntArray VIEW_IDS;
    public final TujuanTransaksiEditText tujuanEditText;
    /** The same view; the transaction listener reads the typed number from it under this name. */
    public final TujuanTransaksiEditText nomorInput;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.include2, 3);
        VIEW_IDS.put(R.id.shimmer_frame, 4);
        VIEW_IDS.put(R.id.materialCardView, 5);
        VIEW_IDS.put(R.id.text_produk_nama, 6);
        VIEW_IDS.put(R.id.text_produk_deskripsi, 7);
        VIEW_IDS.put(R.id.text_produk_harga_promo, 8);
        VIEW_IDS.put(R.id.text_produk_harga, 9);
        VIEW_IDS.put(R.id.text_promo, 10);
        VIEW_IDS.put(R.id.image_produk, 11);
        VIEW_IDS.put(R.id.materialCardView2, 12);
        VIEW_IDS.put(R.id.nomor_input_text, 13);
        VIEW_IDS.put(R.id.nomor_transaksi_btn, 14);
    }

    public ProductOrderBinding(View view) {
        // Fifteen slots: tagged views fill 0 to 2, and VIEW_IDS places the id-only views in 3 to
        // 14.
        this(view, mapBindings(null, view, 15, null, VIEW_IDS));
    }

    private ProductOrderBinding(View view, Object[] os) {
        super(null, view);
        // Views referenced by id only; the casts check their types
        ImageView imageProduk = (ImageView) os[11];
        View include2 = (View) os[3];
        MaterialCardView materialCardView = (MaterialCardView) os[5];
        MaterialCardView materialCardView2 = (MaterialCardView) os[12];
        TextInputLayout nomorInputText = (TextInputLayout) os[13];
        MaterialButton nomorTransaksiButton = (MaterialButton) os[14];
        ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) os[4];
        TextView textProdukDeskripsi = (TextView) os[7];
        TextView textProdukHarga = (TextView) os[9];
        TextView textProdukHargaPromo = (TextView) os[8];
        TextView textProdukNama = (TextView) os[6];
        TextView textPromo = (TextView) os[10];

        ((ConstraintLayout) os[0]).setTag(null);
        ((LinearLayout) os[1]).setTag(null);

        tujuanEditText = (TujuanTransaksiEditText) os[2];

        nomorInput = tujuanEditText;
        tujuanEditText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        String objectState = null;

        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }

        TransaksiViewModel transaksiViewModel = state;

        if ((dirtyFlag & 7L) != 0L) {
            MutableLiveData objectStateTrans = null;

            if (transaksiViewModel != null) {
                objectStateTrans = transaksiViewModel.nomor;
            }

            // Registers under local field id 0, matching case 0 in onFieldChange. With no view
            // model it passes null, and the field is then set to null.
            updateLiveDataRegistration(0, objectStateTrans);

            if (objectStateTrans != null) {
                objectState = (String) objectStateTrans.getValue();
            }

        }
            if ((dirtyFlag & 7L) != 0L) {
               // The LiveData value is written back into the field on every pass that meets the
               // mask, so the shown text follows the nomor value.
               BindingAdapters.setTextValue(tujuanEditText, objectState);

            }

            if ((dirtyFlag & 4L) != 0L) {
               // Only bit 4 attaches the listener, so it is set once per full invalidate rather
               // than on every value change.
               BindingAdapters.setTextChangedListener(this.tujuanEditText, callback);

            }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both the text update and the listener; a rebind from a value change
            // alone sets bit 1 and leaves the listener as it is.
            dirtyFlags = 4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(MutableLiveData State, int fieldId) {
        // Field id 0 means the LiveData value changed. Bit 1 reruns the text update, and returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Instance field initializers run right after super and before the constructor body, so
     * callback exists before invalidateAll schedules the first pass.
     */
    public final TransaksiListener callback = new TransaksiListener(15, this);

    /**
     * This layout has no variables to set by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
