package app.dialog;

import android.view.View;

import com.m23.mitrashb17.R;

import app.network.AppContainer;
import app.network.ApiRequest;
import app.network.TransaksiRequest;

/**
 * One click handler for the price dialog. Type 0 opens the price-type picker, 1 saves, and any
 * other type dismisses.
 */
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
                new ProductSearchTask(((PriceEditor) owner.target).context, ((PriceEditor) owner.target).context.getString(R.string.pilih_jenis_harga), ((PriceEditor) owner.target).operators, new ResultCallbackHandler(3, this)).show();
                break;
            case 1:
                ((PriceEditor) owner.target).saveButton.setEnabled(false);
                PriceEditor editor = (PriceEditor) owner.target;
                String itungharga = (String) editor.priceViewModel.sellingPrice.d();
                // Only null, empty or exactly "0" are rejected here.
                if (itungharga == null || itungharga.isEmpty() || itungharga.equals("0")) {
                    new AlertDialog(editor.context, R.drawable.warning_image, editor.context.getString(R.string.harga_jual_tidak_boleh_kosong), editor.context.getString(R.string.silahkan_isi_harga_jual_dengan_benar), new PriceActionCallback(this, 0));
                } else if (editor.isPercentage) {
                    new ApiRequest(editor.product.getIdproduk(), String.valueOf(editor.product.getJenis_harga_jual()), itungharga, editor.context, (AlertDialog) AppContainer.of(editor.context).progressDialog, new PriceActionCallback(this, 1), 1);
                } else {
                    new TransaksiRequest(editor.product.getIdproduk(), String.valueOf(editor.product.getJenis_harga_jual()), itungharga, editor.context, (AlertDialog) AppContainer.of(editor.context).progressDialog, new PriceActionCallback(this, 2), 7);
                }
                break;
            default:
                ((PriceEditor) owner.target).dialog.dismiss();
                break;
        }
    }
}
