/*
 * Receives the checked collective transactions when pay is pressed.
 */
package app.transaksi;

import com.m23.mitrashb17.models.objects.KolektifTransaksiModel;

import java.util.ArrayList;

public interface TransaksiSubmitCallback
{
	public void submitSelected(ArrayList<KolektifTransaksiModel> selected);
}
