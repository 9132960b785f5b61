/*
 * Click handler for the price dialog's controls, chosen by type. Type 0 opens a ProductSearchTask
 * over the editor's price-type choices, and the pick comes back to a type 3 ResultCallbackHandler.
 * Type 1 disables the save button, then either warns about an empty price or sends the save
 * request. Each of those paths passes a PriceActionCallback that re-enables the button. Any other
 * type dismisses the dialog.
 */
package app.dialog;

import dialog.AlertDialog;

import android.view.View;

import com.m23.mitrashb17.R;

import core.AppContainer;
import app.network.ApiRequest;
import app.network.TransaksiRequest;
import tasks.ProductSearchTask;

public final class ProductPriceClickListener implements View.OnClickListener {
    public final int type;
    public final DialogRunnable owner;

    public ProductPriceClickListener(DialogRunnable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                new ProductSearchTask(((PriceEditor) owner.target).b, ((PriceEditor) owner.target).b.getString(R.string.pilih_jenis_harga), ((PriceEditor) owner.target).o, new ResultCallbackHandler(3, this)).show();
                break;
            case 1:
                ((PriceEditor) owner.target).i.setEnabled(false);
                PriceEditor editor = (PriceEditor) owner.target;
                String itungharga = editor.m.harga.getValue();
                // The check compares text, so only the exact string "0" counts as zero here.
                if (itungharga == null || itungharga.isEmpty() || itungharga.equals("0")) {
                    new AlertDialog(editor.b, R.drawable.warning_image, editor.b.getString(R.string.harga_jual_tidak_boleh_kosong), editor.b.getString(R.string.silahkan_isi_harga_jual_dengan_benar), new PriceActionCallback(this, 0));
                } else if (editor.isPercentage) {
                    // Percentage pricing goes through ApiRequest and fixed pricing through
                    // TransaksiRequest. Both send the product id, the price type as text and the
                    // entered value unchanged.
                    new ApiRequest(editor.k.getIdproduk(), String.valueOf(editor.k.getJenis_harga_jual()), itungharga, editor.b, AppContainer.getInstance(editor.b).requestQueue, new PriceActionCallback(this, 1), 1);
                } else {
                    new TransaksiRequest(editor.k.getIdproduk(), String.valueOf(editor.k.getJenis_harga_jual()), itungharga, editor.b, AppContainer.getInstance(editor.b).requestQueue, new PriceActionCallback(this, 2), 7);
                }
                break;
            default:
                ((PriceEditor) owner.target).a.dismiss();
                break;
        }
    }
}
