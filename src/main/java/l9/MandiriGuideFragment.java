/*
 * Supplies the Mandiri bill-payment title and five steps. The biller code step comes before the
 * bill key step, and GuideFragment numbers them in that order.
 */
package l9;

/**
 * Payment guide for Mandiri bill payment (biller code and bill key).
 */
public class MandiriGuideFragment extends GuideFragment {

    @Override
    public String getTitle() {
        return "Cara Pembayaran Mandiri";
    }

    @Override
    public String[] getSteps() {
        return new String[]{
                "Buka aplikasi Livin by Mandiri atau internet banking Mandiri.",
                "Pilih menu Bayar, lalu Multipayment.",
                "Masukkan kode perusahaan (biller code) yang tertera di halaman pembayaran.",
                "Masukkan kode bayar (bill key), lalu lanjutkan.",
                "Periksa jumlah tagihan dan konfirmasi pembayaran."
        };
    }

    @Override
    public int getCloseAction() {
        // Code 14 reaches ClickDispatcher from this guide's close button.
        return 14;
    }
}
