/*
 * Gives GuideFragment the bank virtual-account title and five steps. GuideFragment numbers the
 * steps 1 to 5 in array order, so reordering the array changes the numbering shown.
 */
package l9;

/**
 * Payment guide for bank transfer to a virtual account (BCA, BRI, BNI).
 */
public class BankTransferGuideFragment extends GuideFragment {

    @Override
    public String getTitle() {
        return "Cara Pembayaran Transfer Bank";
    }

    @Override
    public String[] getSteps() {
        return new String[]{
                "Buka aplikasi mobile banking atau internet banking bank Anda.",
                "Pilih menu Transfer ke Virtual Account.",
                "Masukkan nomor Virtual Account yang tertera di halaman pembayaran.",
                "Periksa nama dan jumlah tagihan, lalu konfirmasi pembayaran.",
                "Simpan bukti transfer. Status pembayaran diperbarui otomatis."
        };
    }

    @Override
    public int getCloseAction() {
        // Code 13 is handed to ClickDispatcher, together with this fragment, when the guide's
        // Tutup button is tapped.
        return 13;
    }
}
