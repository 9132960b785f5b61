/*
 * Fills the shared guide layout with the Permata title and four steps, which GuideFragment shows
 * numbered 1 to 4.
 */
package l9;

/**
 * Payment guide used for Permata virtual accounts.
 */
public class InfoDialog extends GuideFragment {

    @Override
    public String getTitle() {
        return "Cara Pembayaran Permata";
    }

    @Override
    public String[] getSteps() {
        return new String[]{
                "Buka aplikasi mobile banking atau internet banking bank Anda.",
                "Pilih menu Transfer ke Virtual Account Permata.",
                "Masukkan nomor Virtual Account yang tertera di halaman pembayaran.",
                "Periksa jumlah tagihan dan konfirmasi pembayaran."
        };
    }

    @Override
    public int getCloseAction() {
        // Passed to ClickDispatcher with this fragment on Tutup. It differs from the codes of the
        // other shown guides (13, 14, 16).
        return 15;
    }
}
