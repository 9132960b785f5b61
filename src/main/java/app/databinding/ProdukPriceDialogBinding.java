/*
 * Binds a price dialog's TextInputEditText to the harga LiveData of a HargaDialogState. The
 * constructor creates the watcher, maps eleven view slots and requests a full refresh.
 * executeBindings registers state.harga, copies its value into hargaInput and attaches the watcher
 * only on that full refresh. A change to the LiveData reaches onChangeStateHargaText, which sets
 * bit 1 so that only the text is rewritten on the next pass.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaksi.listeners.TransaksiListener;
import app.viewmodels.HargaDialogState;

public final class ProdukPriceDialogBinding extends DialogHargaBaseBinding {
    public static final SparseIntArray idViewMap = new SparseIntArray();

    public final TransaksiListener textWatcher;

    /**
     * Bit 1 marks a harga change and bit 4 a full refresh. The initial -1 is replaced by 4 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final TextInputEditText hargaInput;

    
    static {
        idViewMap.put(R.id.text_title, 2);
        idViewMap.put(R.id.text_produk, 3);
        idViewMap.put(R.id.input_harga_beli, 4);
        idViewMap.put(R.id.input_laba, 5);
        idViewMap.put(R.id.card_jenis_harga, 6);
        idViewMap.put(R.id.text_jenis_harga, 7);
        idViewMap.put(R.id.input_harga_jual, 8);
        idViewMap.put(R.id.dialog_cancel, 9);
        idViewMap.put(R.id.dialog_ok, 10);
    }

    public ProdukPriceDialogBinding(View view) {
        super(null, view);
        textWatcher = new TransaksiListener(10, this);
        // There are 11 slots: the root LinearLayout at 0, hargaInput at 1 and the nine idViewMap
        // entries at 2 to 10.
        Object[] objects = ViewDataBinding.mapBindings(null, view, 11, null, idViewMap);
        MaterialCardView cardJenisHarga = (MaterialCardView) objects[6];
        MaterialButton dialogCancel = (MaterialButton) objects[9];
        MaterialButton dialogOk = (MaterialButton) objects[10];
        TextInputLayout inputHargaBeli = (TextInputLayout) objects[4];
        TextInputLayout inputHargaJual = (TextInputLayout) objects[8];
        TextInputLayout inputLaba = (TextInputLayout) objects[5];
        TextView textJenisHarga = (TextView) objects[7];
        TextView textProduk = (TextView) objects[3];
        TextView textTitle = (TextView) objects[2];
        ((LinearLayout) objects[0]).setTag(null);
        this.hargaInput = (TextInputEditText) objects[1];
        this.hargaInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps a change that arrives during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // state is a plain public field with no setter here, so assigning it marks nothing dirty.
        // Its new LiveData is read on the next pass that some other bit triggers.
        HargaDialogState state = this.state;

        String harga = null;
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData hargaLiveData;
            if (state == null) {
                // With no state, null is registered, which removes the observer on any previous
                // LiveData and leaves the input text null.
                hargaLiveData = null;
            } else {
                hargaLiveData = state.harga;
            }
            // Registers hargaText at local id 0, the id onFieldChange routes to onChangeStateHargaText.
            updateLiveDataRegistration(0, hargaLiveData);
            if (hargaLiveData != null) {
                harga = (String) hargaLiveData.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setText(this.hargaInput, harga);
        }
        // Bit 4 comes only from invalidateAll, so the watcher is attached once per full refresh
        // and not on every price change. It is attached after the first text write.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setTextWatcher(this.hargaInput, this.textWatcher);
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
                return onChangeStateHargaText((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0, the id a LiveData change arrives with, sets bit 1 and returns true to request a
     * rebind. Other ids return false.
     */
    private boolean onChangeStateHargaText(MutableLiveData hargaText, int bindingField) {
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
