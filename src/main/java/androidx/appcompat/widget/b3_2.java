package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.transaksi.KolektifResultFragment;
import app.transaksi.NomorOperatorFragment;
import app.transaksi.NomorProdukFragment3;
import app.transaksi.OperatorPickerFragment;
import app.transaksi.PilihOperatorFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.m23.mitrashb17.activity.DaftarProdukActivity;
import com.m23.mitrashb17.activity.DownlineListActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Text watcher of several screens; the kind picks the field (kind numbers must not change): the
 * search fields filter their lists as the user types (2 DaftarProduk, 3 DownlineList, 4
 * PilihOperator, 6 KolektifResult, 12 OperatorPicker), the number fields filter the operators or
 * products by the typed number (8 NomorProduk3, 10 NomorOperator), and 14 writes the amount in the
 * host field with thousands commas, the ones its readers (getNominal) strip again.
 */
public final class b3_2 implements TextWatcher {
    public final int kind;
    public final Object host;

    public b3_2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 2:
                ((DaftarProdukActivity) host).productAdapter.getFilter().filter(s);
                return;
            case 3:
                ((DownlineListActivity) host).downlineAdapter.getFilter().filter(s);
                return;
            case 4:
                ((PilihOperatorFragment) host).operatorAdapter.callback.filter(s);
                return;
            case 6:
                ((KolektifResultFragment) host).adapter.getFilter().filter(s);
                return;
            case 8:
                ((NomorProdukFragment3) host).produkAdapter.getFilter().filter(s);
                return;
            case 10:
                ((NomorOperatorFragment) host).operatorAdapter.getFilter().filter(s);
                return;
            case 12:
                ((OperatorPickerFragment) host).adapter.getFilter().filter(s);
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (kind != 14) {
            return;
        }
        TextInputEditText field = (TextInputEditText) host;
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // Grouped with commas: the readers of these fields (getNominalValue and the like) drop ","
        // to get the plain amount back.
        String formatted = digits.isEmpty() ? "" : NumberFormat.getInstance(Locale.US).format(Long.parseLong(digits));
        if (!formatted.equals(editable.toString())) {
            // rewrite without hearing our own change
            field.removeTextChangedListener(this);
            field.setText(formatted);
            field.setSelection(formatted.length());
            field.addTextChangedListener(this);
        }
    }
}
