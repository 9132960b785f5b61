/*
 * Displays a UserModel in seven text views: name and id as given, and hutang, point, downline,
 * komisi and saldo run through CurrencyFormatter. The constructor hands the name and id views to
 * UserSummaryBinding, keeps the five value views itself and calls invalidateAll. executeBindings
 * then reads every user field in one pass. Nothing is observed, so a newly assigned user shows
 * only after a later rebind such as invalidateAll.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a user's name, id and five numeric fields. Bit 0x2 is the full rebind set by invalidateAll, and mask
 * 0x3 tests bits 0x1 and 0x2. Any set bit reformats all seven views together.
 */
public final class UserDetailBinding extends UserSummaryBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    /**
     * Slots 3 to 7 of the mapped array, in the order saldo, point, komisi, downline, hutang.
     */
    public final TextView saldoView;
    public final TextView pointView;
    public final TextView komisiView;
    public final TextView downlineView;
    public final TextView hutangView;
    static {
        // Indices 8 to 12 are for views found by id. Slots 0 to 7 are the root, name, id and the
        // five value views, so mapBindings is asked for 13.
        VIEWS_WITH_IDS.put(R.id.include5, 8);
        VIEWS_WITH_IDS.put(R.id.btn_hapusakun, 9);
        VIEWS_WITH_IDS.put(R.id.card_header, 10);
        VIEWS_WITH_IDS.put(R.id.tableLayout, 11);
        VIEWS_WITH_IDS.put(R.id.textView5, 12);
    }
    public UserDetailBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, VIEWS_WITH_IDS));
    }
    // The bound views are mapped once and handed to the superclass constructor
    private UserDetailBinding(View view, Object[] bindings) {
        // Slot 1 becomes nameView and slot 2 idView in UserSummaryBinding.
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces them with
        // 0x2.
        this.dirtyFlags = 0xffffffffffffffffL;
        MaterialButton btnHapusakun = (MaterialButton) bindings[9];
        MaterialCardView cardHeader = (MaterialCardView) bindings[10];
        View include5 = (View) bindings[8];
        TableLayout tableLayout = (TableLayout) bindings[11];
        TextView textView5 = (TextView) bindings[12];
        ConstraintLayout includeClickable4 = (ConstraintLayout) bindings[0];
        includeClickable4.setTag(null);
        TextView saldo3 = (TextView) bindings[3];
        this.saldoView = saldo3;
        this.saldoView.setTag(null);
        TextView point3 = (TextView) bindings[4];
        this.pointView = point3;
        this.pointView.setTag(null);
        TextView komisi3 = (TextView) bindings[5];
        this.komisiView = komisi3;
        this.komisiView.setTag(null);
        TextView downline3 = (TextView) bindings[6];
        this.downlineView = downline3;
        this.downlineView.setTag(null);
        TextView hutang3 = (TextView) bindings[7];
        this.hutangView = hutang3;
        this.hutangView.setTag(null);
        this.nameView.setTag(null);
        this.idView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // user is a plain inherited field: assigning it sets no bit, so its values appear only
        // after invalidateAll or another pass with a bit in 0x3.
        final UserModel user = this.user;
        java.lang.String userDownlineFormatted = null;
        java.lang.String userSaldoFormatted = null;
        java.lang.String userKomisiFormatted = null;
        java.lang.String userId = null;
        java.lang.String userPointFormatted = null;
        java.lang.String userHutangFormatted = null;
        java.lang.String userName = null;
        long andResult = dirtyFlags & 0x3L;
        if (andResult != 0) {
            int userHutang = 0;
            java.lang.String userPoint = null;
            java.lang.String userDownline = null;
            java.lang.String userKomisi = null;
            java.lang.String userSaldo = null;
            // With a null user, hutang stays 0 and becomes "0", while the string fields stay null
            // and String.valueOf turns them into the text "null" before formatting; name and id
            // stay null.
            if (user != null) {
                userHutang = user.getHutang();
                userPoint = user.getPoint();
                userDownline = user.getDownline();
                userKomisi = user.getKomisi();
                userSaldo = user.getSaldo();
                userId = user.getId();
                userName = user.getNama();
            }
            // Hutang is an int, so it is converted to text first; for example, 1500 becomes "1500"
            // and is then formatted as currency.
            java.lang.String userHutangValue = String.valueOf(userHutang);
            java.lang.String userPointValue = String.valueOf(userPoint);
            java.lang.String userDownlineValue = String.valueOf(userDownline);
            java.lang.String userKomisiValue = String.valueOf(userKomisi);
            java.lang.String userSaldoValue = String.valueOf(userSaldo);
            // Saldo, komisi and hutang go through formatCurrency with the root view's context;
            // point and downline go through formatCount, which takes no context.
            userHutangFormatted = CurrencyFormatter.formatCurrency(getRoot().getContext(), userHutangValue);
            userPointFormatted = CurrencyFormatter.formatCount(userPointValue);
            userDownlineFormatted = CurrencyFormatter.formatCount(userDownlineValue);
            userKomisiFormatted = CurrencyFormatter.formatCurrency(getRoot().getContext(), userKomisiValue);
            userSaldoFormatted = CurrencyFormatter.formatCurrency(getRoot().getContext(), userSaldoValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.saldoView, userSaldoFormatted);
            BindingAdapters.setText(this.pointView, userPointFormatted);
            BindingAdapters.setText(this.komisiView, userKomisiFormatted);
            BindingAdapters.setText(this.downlineView, userDownlineFormatted);
            BindingAdapters.setText(this.hutangView, userHutangFormatted);
            BindingAdapters.setText(this.nameView, userName);
            BindingAdapters.setText(this.idView, userId);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; since every pass updates all seven views, nothing
                // pending is lost.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass reserves no observed fields, so field changes never trigger a rebind
        // here.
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
