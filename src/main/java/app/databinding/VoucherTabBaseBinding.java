package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base of the voucher-input binding (transaksi_fragment_nomor_voucher): holds the card that wraps
 * the tabs; no variables or observed fields.
 */
public abstract class VoucherTabBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCardView cardView;

    public VoucherTabBaseBinding(Object bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
    }
}
