/*
 * Holds the views and state of the product price dialog and the logic that fills them.
 * handleSaveResponse deals with the reply to a save. On success it posts work to the owning
 * activity through the callback and dismisses the dialog; otherwise it shows the server's message
 * in an alert. b() sets the price-type label from the product's sale-price type. c() recomputes
 * the shown price from the entered value. Both read view fields that the constructor leaves null.
 */
package app.dialog;

import dialog.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.callback.MultiActionCallback;
import app.callback.ProductSelectionCallback;
import app.databinding.DialogHargaBaseBinding;
import base.BaseResponse;
import app.viewmodels.HargaDialogState;

import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONObject;

public final class PriceEditor {
    /** The product (k), its price state (m) and the dialog binding (p). */
    public final ProductModel k;
    public HargaDialogState m;
    public DialogHargaBaseBinding p;
    /** The computed price (h), buy price (f) and selling price (g) fields. */
    public TextInputLayout h, f, g;
    /** The price-type choices. */
    public ArrayList o = new ArrayList<>();
    /** Save (i) and cancel (j). */
    public MaterialButton i, j;
    public Dialog a;
    public MultiActionCallback callback = null;
    /** Price-type label (e) and product name (d). */
    public TextView e, d;
    public MaterialCardView n;
    /**
     * Picks the save request: ApiRequest when true, TransaksiRequest otherwise.
     */
    public boolean isPercentage = false;
    public final Context b;

    public PriceEditor(boolean isPercentage, ProductModel product, EditHargaProdukActivity context, MultiActionCallback callback) {
        this.isPercentage = isPercentage;
        this.k = product;
        this.b = context;
        this.callback = callback;
    }

    /**
     * Called by PriceActionCallback.onResponse with the editor that its listener refers to.
     */
    public static void handleSaveResponse(PriceEditor editor, JSONObject response) {
        Context context = editor.b;
        try {
            BaseResponse mSRS = new BaseResponse(response, context);
            if ((Boolean) mSRS.success) {
                // The activity is reached through callback.owner, which must be a
                // ProductSelectionCallback targeting an EditHargaProdukActivity. Otherwise the
                // cast throws inside the try and is rethrown.
                MultiActionCallback callback = editor.callback;
                ((EditHargaProdukActivity) ((ProductSelectionCallback) callback.owner).target).runOnUiThread(new androidx.activity.h_2(22, callback));
                editor.a.dismiss();
            } else {
                // The alert gets a ResultCallbackHandler of type 1, whose onAction does nothing,
                // so it never dismisses this price dialog.
                new AlertDialog(context, R.drawable.alert_image, context.getString(R.string.gagal), (String) mSRS.message, new ResultCallbackHandler(1, editor));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Any failure, including a parse error, is recorded and then rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public void b() {
        // Sale-price types other than 0 and 1 leave the label text unchanged.
        if (this.k.getJenis_harga_jual() == 0) {
            e.setText(b.getString(R.string.harga_jual_tetap));
        } else if (this.k.getJenis_harga_jual() == 1) {
            e.setText(b.getString(R.string.harga_persentase));
        }
    }

    public void c() {
        String itungharga = m.harga.getValue();
        BigInteger hargajual = BigInteger.valueOf(0);
        // Null or empty input counts as 0. Non-numeric text throws
        // NumberFormatException.
        if (itungharga != null && !itungharga.isEmpty()) {
            hargajual = new BigInteger(itungharga);
        }

        // Shows the price computed from the entered value and the product's base price
        if (h != null && h.getEditText() != null) {
            // For example, type 0 with an entered 15000 and a base price of 12000 calls
            // calculateSellingPrice(0, 15000, 12000).
            h.getEditText().setText(CurrencyFormatter.calculateSellingPrice(k.getJenis_harga_jual(), hargajual, BigInteger.valueOf(k.getHarga())));
        }
    }
}
