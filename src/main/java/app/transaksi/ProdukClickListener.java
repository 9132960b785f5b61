/*
 * Handles two clicks of the single-product screen. Kind 0 is the transaction button: it validates
 * the entered number, stores that number and the fragment's product on the host activity, then
 * starts one of two flows depending on the product type. Any other kind comes from the input's end
 * icon and asks the transaction helper to check contact permission.
 */
package app.transaksi;

import android.view.View;

import callbacks.DetailCallback;
import filter.FilterOption;
import views.ViewInflater;

import androidx.appcompat.widget.c0_2;
import androidx.recyclerview.widget.s1_2;

import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;

import transaction.InquiryTask;

public final class ProdukClickListener implements View.OnClickListener
{
	public final int kind;
	public final SingleTransaksiFragment owner;
	
	public ProdukClickListener(SingleTransaksiFragment a_owner, int a_kind)
	{
		this.kind = a_kind;
		this.owner = a_owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		int kind = this.kind;
		SingleTransaksiFragment owner = this.owner;
		switch (kind) {
			case 0:
				// Input shorter than 4 characters, such as "081", sets an error and stops here;
				// when getText returns null, the length check is skipped.
				if (owner.inputLayout.getEditText().getText() != null && ViewInflater.textLength(owner.inputLayout) < 4) {
					owner.inputLayout.setError("Nomor minimal 4 Digit");
				} else {
					var host = owner.host;
					String number = String.valueOf(owner.inputLayout.getEditText().getText());
					var productModel = owner.productModel;
					// The host must be a NewTransaksiSingleProduk, or this cast throws.
					NewTransaksiSingleProduk transaksi = ((NewTransaksiSingleProduk) host);
					
					transaksi.selectedNumber = number;
					// The product too: the result handler and onConfirm read it from the host.
					transaksi.product = productModel;
					// Products of any type other than 3 go through the path with a DetailCallback.
					// Type 3 starts an InquiryTask, stored on the host first, and only when the
					// preceding check returns true.
					if (productModel.getJenisproduk() != 3) {
						new c0_2(productModel, transaksi.operator, transaksi, new DetailCallback(transaksi, number, productModel, 15)).e();
					} else if (c0_2.b(transaksi, null)) {
						(transaksi.transactionHandler = new InquiryTask(number, productModel, transaksi.menu, null, 5, 0, 0, transaksi))
								.start(new FilterOption(3), new s1_2(transaksi, 17, number));
					}
				}
				return;
			default:
				// The end icon opens contact picking; the result returns to
				// SingleTransaksiFragment.onActivityResult with request code 22.
				owner.transaksiHelper.checkContactPermission();
				return;
		}
	}
}
