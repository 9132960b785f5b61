/*
 * Supplies the QRIS title and four steps, which GuideFragment joins as numbered lines under the
 * title, above a Tutup button.
 */
package l9;

/**
 * Payment guide for QRIS and GoPay (scan the QR code).
 */
public class QrisGuideFragment extends GuideFragment {

    @Override
    public String getTitle() {
        return "Cara Pembayaran QRIS";
    }

    @Override
    public String[] getSteps() {
        return new String[]{
                "Simpan atau tampilkan kode QR di halaman pembayaran.",
                "Buka aplikasi e-wallet atau mobile banking yang mendukung QRIS.",
                "Pindai kode QR tersebut.",
                "Periksa jumlah tagihan dan konfirmasi pembayaran."
        };
    }

    @Override
    public int getCloseAction() {
        // ClickDispatcher receives 16 and this fragment when Tutup is tapped.
        return 16;
    }
}
