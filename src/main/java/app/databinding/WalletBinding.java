/*
 * Binds a wallet card to the user LiveData of an AccountViewModel, showing the name, the id, a
 * formatted balance and a formatted point text. setItem sets bit 0x2, onFieldChange sets 0x1 when
 * the observed user value changes, and invalidateAll sets 0x4. setItem and invalidateAll each
 * request a rebind. executeBindings takes and clears the bits under the lock and, on any of them,
 * rereads the user and rewrites all four texts.
 */
package app.databinding;

import adapters.TextBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodels.AccountViewModel;

public final class WalletBinding extends AbstractWalletBinding {

    /**
     * Only the views with no binding tag are listed here; they take indices 5 to 7 of the 8-entry
     * array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.m23.mitrashb17.R.id.saldo_wallet, 5);
        viewIdMap.put(com.m23.mitrashb17.R.id.saldo_currency, 6);
        viewIdMap.put(com.m23.mitrashb17.R.id.btn_topup, 7);
    }
    public final TextView pointText;

    public WalletBinding(View root) {
        // Indices 0 to 4 hold the tagged views: 0 is the card, 1 the name, 2 the id, 3 the point
        // and 4 the balance, matching the casts below.
        this(root, mapBindings(null, root, 8, null, viewIdMap));
    }
    private WalletBinding(View root, Object[] bindings) {
        super(null, root
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // Views that are only looked up by id still have their types checked.
        MaterialButton topupButton = (MaterialButton) bindings[7];
        TextView saldoCurrency = (TextView) bindings[6];
        ImageView saldoWallet = (ImageView) bindings[5];
        this.cardView.setTag(null);
        this.pointText = (TextView) bindings[3];
        this.pointText.setTag(null);
        this.balanceText.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        root.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        // This sets 0x4, so the first pass fills every text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the user LiveData registered in executeBindings; any other slot or field
            // id leaves the flags unchanged and returns false.
            case 0 :
                androidx.lifecycle.MutableLiveData ViewModelCardData = (androidx.lifecycle.MutableLiveData) object;
                // field id 0 stands for any property
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a bit set during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCardDataSaldo = null;
        String viewModelCardDataId = null;
        AccountViewModel viewModel = mViewModel;
        String viewModelCardDataPoint = null;
        UserModel ViewModelCardDataGetValue = null;
        String viewModelCardDataNama = null;
        androidx.lifecycle.MutableLiveData ViewModelCardData = null;
        String viewModelCardDataPointPointFormat1 = null;
        String formattedSaldo = null;

        // Mask 0x7 covers all three bits, so any of them recomputes every value. For example,
        // after setItem alone (0x2), the new item's user LiveData is registered and all four texts
        // are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                    ViewModelCardData = viewModel != null ? viewModel.user : null;

                    // Re-registering slot 0 moves observation to the current item's LiveData; with
                    // a null item, null is registered and the name and id are set to null.
                    updateLiveDataRegistration(0, ViewModelCardData);


                    if (ViewModelCardData != null) {
                        ViewModelCardDataGetValue = (UserModel) ViewModelCardData.getValue();
                    }

                    // With no user value, all four fields read here stay null.
                    if (ViewModelCardDataGetValue != null) {
                        viewModelCardDataNama = ViewModelCardDataGetValue.getNama();
                        viewModelCardDataId = ViewModelCardDataGetValue.getId();
                        viewModelCardDataSaldo = ViewModelCardDataGetValue.getSaldo();
                        viewModelCardDataPoint = ViewModelCardDataGetValue.getPoint();
                    }

                    // a missing balance is passed on as the text "null"
                    String saldoValue = String.valueOf(viewModelCardDataSaldo);

                    // The point is put into the pointFormat string resource, fetched through the
                    // point view's resources.
                    viewModelCardDataPointPointFormat1 = pointText.getResources().getString(com.m23.mitrashb17.R.string.pointFormat, viewModelCardDataPoint);

                    formattedSaldo = CurrencyFormatter.format(saldoValue);
        }
        // This uses the same mask as the read block, so the texts are written only on a pass that
        // recomputed them.
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindings.setText(this.pointText, viewModelCardDataPointPointFormat1);
            TextBindings.setText(this.balanceText, formattedSaldo);
            TextBindings.setText(this.nameText, viewModelCardDataNama);
            TextBindings.setText(this.idText, viewModelCardDataId);
        }
    }

    @Override
    public final void setItem(AccountViewModel item) {
        // The item is assigned before the flag so the next executeBindings reads the new item. The field itself
        // is written outside the lock.
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the property id of the item variable
        notifyPropertyChanged(10);
        requestRebind();
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 10 is the id that setItem notifies with; a value of any other type fails the cast with
        // ClassCastException, while null passes through to setItem.
        if (variableId == 10) {
            setItem((AccountViewModel) variable);
            return true;
        }
        return false;
    }
}
