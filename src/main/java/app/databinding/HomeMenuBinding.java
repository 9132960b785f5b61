/*
 * Binds the account summary menu from the UserModel inside the state view model's user LiveData:
 * name, id, balance, points, commission and debt text, plus whether the debt row is shown. A
 * change of that LiveData value comes in through onFieldChange as bit 1, and invalidateAll sets
 * bit 4. executeBindings then re-registers the observer, reads the user once, formats the amounts
 * with CurrencyFormatter and writes every text view together. No variable can be set by id, so the
 * view model reaches this binding through the inherited state field.
 */
package app.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodels.AccountViewModel;

public final class HomeMenuBinding extends SummaryBaseBinding {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then resets it to 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Balance, point and commission texts come from slots 3, 4 and 5; the remaining bound texts
     * come from the base class.
     */
    public final TextView saldoText;
    public final TextView pointText;
    public final TextView commissionText;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.card_header, 8);
        VIEW_IDS.put(R.id.label_saldo, 9);
        VIEW_IDS.put(R.id.label_point, 10);
        VIEW_IDS.put(R.id.label_agen, 11);
        VIEW_IDS.put(R.id.label_hutang, 12);
        VIEW_IDS.put(R.id.relativeLayout, 13);
        VIEW_IDS.put(R.id.label_kelola, 14);
        VIEW_IDS.put(R.id.card_daftaragen, 15);
        VIEW_IDS.put(R.id.label_daftaragen, 16);
        VIEW_IDS.put(R.id.card_isisaldo, 17);
        VIEW_IDS.put(R.id.label_isisaldo, 18);
        VIEW_IDS.put(R.id.card_scan, 19);
        VIEW_IDS.put(R.id.label_scan, 20);
        VIEW_IDS.put(R.id.card_komplain, 21);
        VIEW_IDS.put(R.id.label_komplain, 22);
        VIEW_IDS.put(R.id.card_tukarpoin, 23);
        VIEW_IDS.put(R.id.label_tukarpoin, 24);
        VIEW_IDS.put(R.id.card_komisi, 25);
        VIEW_IDS.put(R.id.label_komisi, 26);
        VIEW_IDS.put(R.id.recyclerview_menu, 27);

    }

    public HomeMenuBinding(View view) {
        // mapBindings returns 28 slots: tagged bound views fill 0 to 7, and VIEW_IDS places the
        // id-only cards, labels and list in 8 to 27.
        this(view, mapBindings(null, view, 28, null, VIEW_IDS));
    }

    private HomeMenuBinding(View view, Object[] os) {
        // Slots 6, 1, 7 and 2 go to the base class's views, while slots 3 to 5 are kept here as
        // the balance, point and commission texts.
        super(null, view, (LinearLayout) os[6], (TextView) os[1], (TextView) os[7], (TextView) os[2]);
        // Views referenced by id only; the casts check their types
        MaterialCardView cardDaftarAgen = (MaterialCardView) os[15];
        MaterialCardView cardHeader = (MaterialCardView) os[8];
        MaterialCardView cardIsiSaldo = (MaterialCardView) os[17];
        MaterialCardView cardKomisi = (MaterialCardView) os[25];
        MaterialCardView cardKomplain = (MaterialCardView) os[21];
        MaterialCardView cardScan = (MaterialCardView) os[19];
        MaterialCardView cardTukarPoin = (MaterialCardView) os[23];
        TextView labelAgen = (TextView) os[11];
        TextView labelDaftarAgen = (TextView) os[16];
        TextView labelHutang = (TextView) os[12];
        TextView labelIsiSaldo = (TextView) os[18];
        TextView labelKelola = (TextView) os[14];
        TextView labelKomisi = (TextView) os[26];
        TextView labelKomplain = (TextView) os[22];
        TextView labelPoint = (TextView) os[10];
        TextView labelSaldo = (TextView) os[9];
        TextView labelScan = (TextView) os[20];
        TextView labelTukarPoin = (TextView) os[24];
        RecyclerView recyclerViewMenu = (RecyclerView) os[27];
        RelativeLayout relativeLayout = (RelativeLayout) os[13];

        hutangLayout.setTag(null);
        ((NestedScrollView) os[0]).setTag(null);

        saldoText = (TextView) os[3];
        saldoText.setTag(null);

        pointText = (TextView) os[4];
        pointText.setTag(null);

        commissionText = (TextView) os[5];
        commissionText.setTag(null);

        namaText.setTag(null);
        hutangText.setTag(null);
        idText.setTag(null);

        // Tagging the root with this binding lets data binding find it again from the view.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and falls inside the mask 7 that executeBindings
            // checks, so every text and the debt row are rewritten.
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
        }
        return false;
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
        // Field id 0 means the user value changed. Bit 1 makes the next pass re-read the user, and
        // returning true requests that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        int textViewVisibility = 0;
        String formattedSaldo = null;
        String userName = null;
        String userId = null;
        String formattedKomisi = null;
        String formattedPoint = null;
        String formattedHutang = null;

        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }

        AccountViewModel accountViewModel = state;
        UserModel item = null;

        // Any of bits 1, 2 and 4 recomputes all values; there is no finer per-field update.
        if ((dirtyFlag & 7L) != 0L) {
            MutableLiveData objectState = null;
            int hutang = 0;
            String saldo = null;
            String komisi = null;
            String point = null;

            if (accountViewModel != null) {
                objectState = accountViewModel.user;
            }

            // Local field id 0 must stay in step with case 0 in onFieldChange.
            updateLiveDataRegistration(0, objectState);

            if (objectState != null) {
                item = (UserModel) objectState.getValue();

            }

            // With no view model, no LiveData or no loaded user, the defaults stay: debt 0 and
            // null strings. The debt row is then hidden, and the name and id are set to null.
            if (item != null) {
                hutang = item.getHutang();
                saldo = item.getSaldo();
                userId = item.getId();
                komisi = item.getKomisi();
                point = item.getPoint();
                userName = item.getNama();
            }

            // Debt is an int while the other amounts are strings; each one is turned into a string
            // before formatting.
            boolean question = hutang == 0;
            String hutangWords = String.valueOf(hutang);
            String saldoWords = String.valueOf(saldo);
            String commissionWords = String.valueOf(komisi);
            String pointWords = String.valueOf(point);


            if ((dirtyFlag & 7L) != 0L) {
                if (question) {
                    dirtyFlag |= 16L;
                } else {
                    dirtyFlag |= 8L;
                }
            }

            // The debt row is hidden when there is no debt
            if (question) {
                // For example, a debt of 0 gives 8 (View.GONE) and a debt of 25000 gives 0
                // (View.VISIBLE) for hutangLayout.
                textViewVisibility = 8;
            } else {
                textViewVisibility = 0;
            }


            // Debt, balance and commission are formatted as currency with the root view's context,
            // while points use formatPoint, which takes no context.
            formattedHutang = CurrencyFormatter.formatCurrency(getRoot().getContext(), hutangWords);
            formattedSaldo = CurrencyFormatter.formatCurrency(getRoot().getContext(), saldoWords);
            formattedKomisi = CurrencyFormatter.formatCurrency(getRoot().getContext(), commissionWords);
            formattedPoint = CurrencyFormatter.formatPoint(pointWords);
        }
        if ((dirtyFlag & 7L) != 0L) {
            // All six texts and the debt row are written on every pass that meets the mask, even
            // if only one value changed.
            hutangLayout.setVisibility(textViewVisibility);
            BindingAdapters.setTextValue(saldoText, formattedSaldo);
            BindingAdapters.setTextValue(pointText, formattedPoint);
            BindingAdapters.setTextValue(commissionText, formattedKomisi);
            BindingAdapters.setTextValue(namaText, userName);
            BindingAdapters.setTextValue(hutangText, formattedHutang);
            BindingAdapters.setTextValue(idText, userId);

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
