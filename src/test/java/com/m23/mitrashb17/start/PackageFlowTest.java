/*
 * Runs purchase flows end to end under Robolectric: each test logs in its own AppDriver as NOMOR,
 * walks the screens by tapping and typing, and checks both the rendered screen text and the saldo
 * the backend keeps for that user. Setup happens inside each test rather than in a @Before method,
 * and tearDown stops whichever driver the test created. The pay helper pairs AppDriver.pay with
 * checks on the confirmation's quantity and total lines, and count tallies matching view lines in
 * the screen dump. Every saldo assertion subtracts the charges from 1.500.000, so a step that
 * charges nothing leaves the expected value as it was.
 */
package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bulk and package purchases: vouchers, kolektif, packages with a promo price and the best-package
 * card, Omni, and payments through a gateway (a purchase and a top-up by QRIS).
 */
@RunWith(RobolectricTestRunner.class)
public class PackageFlowTest {
    private static final String NOMOR = "081234567890";
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    private long saldo() {
        // Reads the balance from the backend's user record rather than from the screen, so it
        // shows what was really charged.
        return app.backend.getUser(NOMOR).get("saldo").getAsLong();
    }

    /** How many times a view line ("#id \"text\"") shows on the screen. */
    private int count(String line) {
        // The line is used as a regex, and the limit -1 keeps trailing empty pieces, so n matches
        // always give n+1 pieces. For example, two matches, one at the very end, still give three
        // pieces and a count of 2.
        return app.screen().split(line, -1).length - 1;
    }

    /** Picks the method on the open sheet, checks the confirmation's line and pays with the PIN. */
    private void pay(String method, String quantity, String total) {
        // The expected total is given as the screen formats it, with dots, for example 38.600, and
        // the "Rp " prefix is added here.
        String confirmation = app.pay(method, "123456");
        // Matching the whole view line, both id and quoted value, keeps a stray "2x" elsewhere on
        // the sheet from passing.
        assertTrue(confirmation, confirmation.contains("#text_payment_item_quantity \"" + quantity + "\""));
        assertTrue(confirmation, confirmation.contains("#text_payment_total \"Rp " + total + "\""));
    }

    @Test
    public void vouchersByRowsAndByScannedRangeGetOneRowEach() throws Exception {
        // The saldo checks below assume this login leaves the user at 1.500.000.
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Voucher Game");
        assertTrue(app.screen(), app.waitForText("Free Fire 140 Diamond", 10000));
        app.tap("Free Fire 140 Diamond");
        app.type("nomor_input_text", "2000001");
        app.tap("Tambah Nomor");
        // The @2 suffix targets the second view with this id, which is the row Tambah Nomor just
        // added.
        app.type("nomor_input_text@2", "2000002");
        app.tap("ok_btn");

        // Two vouchers of 19.300: the sheet says 2x, each voucher gets its own row.
        pay("card_payment_method_saldo", "2x", "38.600");
        // The 2/2 counter is awaited before counting, so both rows have their result when they are
        // tallied.
        assertTrue(app.screen(), app.waitForText("2/2", 10000));
        assertEquals(2, count("#transaksi_status \"Sukses\""));
        assertTrue(app.screen(), app.screen().contains("#transaksi_tujuan \"2000002\""));

        // A range whose ends are scanned: five vouchers of 9.800.
        app.back();
        app.tap("Free Fire 70 Diamond");
        app.tap("Jangka");
        // Each end icon opens the scanner, and scan supplies the code. The range 1000100 to
        // 1000104 covers five vouchers at 9.800, which is 49.000.
        app.tap("text_input_end_icon@1");
        app.scan("1000100");
        app.tap("text_input_end_icon@2");
        app.scan("1000104");
        app.tap("ok_btn");
        pay("card_payment_method_saldo", "5x", "49.000");
        assertTrue(app.screen(), app.waitForText("5/5", 10000));
        assertEquals(5, count("#transaksi_status \"Sukses\""));
        // 1.500.000 − 38.600 − 49.000 = 1.412.400.
        assertEquals(1500000 - 38600 - 49000, saldo());

        // A wrong PIN refuses two vouchers: the one result row names both.
        app.back();
        app.tap("Free Fire 140 Diamond");
        app.type("nomor_input_text", "2000003");
        app.tap("Tambah Nomor");
        app.type("nomor_input_text@2", "2000004");
        app.tap("ok_btn");
        // Calls app.pay directly with the wrong PIN 111111, so the helper's quantity and total
        // checks are skipped.
        app.pay("card_payment_method_saldo", "111111");
        assertTrue(app.screen(), app.waitForText("PIN yang Anda masukkan salah", 10000));
        // Both numbers are joined by {&23} in one tujuan, and the very next view is a Gagal
        // status, so a single row stands for both vouchers.
        assertTrue(app.screen(), app.screen().contains("#transaksi_tujuan \"2000003{&23}2000004\"\n  MaterialTextView #transaksi_status \"Gagal\""));
        assertEquals(1500000 - 38600 - 49000, saldo());

        // A voucher sold after an inquiry (jenisproduk 3): both IDs' bills, then one paid row each.
        app.back();
        // Scrolls the product list so the inquiry product is laid out before it is tapped.
        app.scroll("produk_recycler_view", 400);
        app.tap("Free Fire Cek ID");
        app.type("nomor_input_text", "5550001");
        app.tap("Tambah Nomor");
        app.type("nomor_input_text@2", "5550002");
        app.tap("ok_btn");
        // Here 2/2 counts the inquiries: both IDs' bills are listed before anything is paid.
        assertTrue(app.screen(), app.waitForText("2/2", 10000));
        app.tap("button_centangsemua");
        app.tap("button_bayartagihan");
        String sheet = app.pay("card_payment_method_saldo", "123456");
        // 504.500 is the sum of the two bills, 252.500 + 252.000, which are the same amounts
        // subtracted from the saldo below.
        assertTrue(sheet, sheet.contains("#text_payment_total \"Rp 504.500\""));
        // Waits for the second ID's success first, then checks the first ID and the final counter
        // on that same screen.
        assertTrue(app.screen(), app.waitForText("ke 5550002 BERHASIL", 10000));
        assertTrue(app.screen(), app.screen().contains("ke 5550001 BERHASIL") && app.screen().contains("#text_count \"2/2\""));
        assertEquals(1500000 - 38600 - 49000 - 252500 - 252000, saldo());
    }

    @Test
    public void kolektifForTwoNumbersChargesBoth() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Lainnya");
        app.tap("Pulsa Kolektif");
        assertTrue(app.screen(), app.waitForText("Telkomsel", 10000));
        app.tap("Telkomsel");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.tap("Telkomsel 5.000");
        // The list's numbers are loaded once Bu Rina shows, so selecting all of them now catches
        // both.
        assertTrue(app.screen(), app.waitForText("Bu Rina", 10000));
        app.tap("button_centangsemua");
        app.tap("button_bayartagihan");
        app.tap("btn_ok");

        // Two numbers at 5.650 each give 11.300, which matches the saldo check below.
        pay("card_payment_method_saldo", "2x", "11.300");
        assertTrue(app.screen(), app.waitForText("2/2", 10000));
        assertEquals(2, count("#transaksi_status \"Sukses\""));
        assertEquals(1500000 - 2 * 5650, saldo());

        // The next product on the same screen has its own price, not the last result's total.
        app.back();
        // A second product on the same screen must be priced on its own. Reusing the previous
        // total of 11.300 would fail the 20.900 check.
        app.tap("Telkomsel 10.000");
        assertTrue(app.screen(), app.waitForText("Bu Rina", 10000));
        app.tap("button_centangsemua");
        app.tap("button_bayartagihan");
        app.tap("btn_ok");
        // These steps are done by hand instead of through pay, so the total can be read on the
        // sheet before the PIN is entered.
        assertTrue(app.screen(), app.waitForText("Metode Pembayaran", 10000));
        app.tap("card_payment_method_saldo");
        // 20.900 for two numbers is 10.450 each.
        assertTrue(app.screen(), app.waitForText("Rp 20.900", 10000));

        // A wrong PIN refuses both numbers: the one result row names them.
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Masukkan PIN", 10000));
        app.type("input_pin", "111111");
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("PIN yang Anda masukkan salah", 10000));
        assertTrue(app.screen(), app.screen().contains("#transaksi_tujuan \"081211112222{&23}085733334444\"\n  MaterialTextView #transaksi_status \"Gagal\""));
        // Only the first kolektif purchase was charged; the refused one left the balance as it
        // was.
        assertEquals(1500000 - 2 * 5650, saldo());
    }

    @Test
    public void bestPackageCardForXlOnlyAndPromoCharged() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Paket Data");
        // A 0813 number lists products but no Paket Terbaik card. The settle gives a late card
        // time to appear before the negative check.
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.settle(1000);
        assertFalse(app.screen(), app.screen().contains("Paket Terbaik"));

        app.back();
        // A 0817 number on the same screen does show the card.
        app.type("input_nomor", "081712345678");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Paket Terbaik", 10000));
        app.tap("Paket Terbaik");
        assertTrue(app.screen(), app.waitForText("Combo Sakti 12GB", 10000));
        app.tap("btn_beli");

        // The card shows 59.000 with 65.000 struck; the sheet and the charge take 59.000.
        pay("card_payment_method_saldo", "1x", "59.000");
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("XL 10.000", 10000));
        // The charge is the promo 59.000, not the struck 65.000.
        assertEquals(1500000 - 59000, saldo());
    }

    @Test
    public void sidompulAndSimplePromoPackagesChargedPromoPrice() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Sidompul");
        app.type("input_nomor", "081712345678");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Xtra Combo Lite 10GB", 10000));
        app.tap("btn_beli");
        pay("card_payment_method_saldo", "1x", "52.000");
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        app.tap("btn_ok");
        // Waits for Home before starting the Simple flow from it.
        assertTrue(app.screen(), app.waitForText("Isi Saldo", 10000));
        assertEquals(1500000 - 52000, saldo());

        app.tap("Simple");
        app.type("input_nomor", "081712345678");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Freedom Internet 6GB", 10000));
        // Scrolls until Freedom Internet 15GB is in view before buying.
        app.scroll("produk_recycler_view", 400);
        assertTrue(app.screen(), app.waitForText("Freedom Internet 15GB", 10000));
        app.tap("btn_beli");
        pay("card_payment_method_saldo", "1x", "59.000");
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Isi Saldo", 10000));
        // Both promo charges are taken: 1.500.000 − 52.000 − 59.000 = 1.389.000.
        assertEquals(1500000 - 52000 - 59000, saldo());
    }

    @Test
    public void omniPackageIsBought() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Omni");
        app.type("input_nomor", "081712345678");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Omni Internet 8GB", 10000));
        app.tap("btn_beli");

        pay("card_payment_method_saldo", "1x", "40.000");
        // The success text names both the product and the target number.
        assertTrue(app.screen(), app.waitForText("Transaksi Omni Internet 8GB ke 081712345678 BERHASIL", 10000));
        assertEquals(1500000 - 40000, saldo());
    }

    @Test
    public void bulkPurchaseByQrisOpensItsPayment() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Voucher Game");
        assertTrue(app.screen(), app.waitForText("Free Fire 70 Diamond", 10000));
        app.tap("Free Fire 70 Diamond");
        app.tap("Jangka");
        // The range ends are typed into their inputs this time instead of being scanned.
        app.type("nomor_input_awal", "1000100");
        app.type("nomor_input_akhir", "1000104");
        app.tap("ok_btn");

        // QRIS adds 0,7 %: 49.000 + 343; nothing is taken from the saldo.
        pay("QRIS", "5x", "49.343");
        // The gateway's payment screen opens instead of a result list.
        assertTrue(app.screen(), app.waitForText("Detail Pembayaran", 10000));
        assertTrue(app.screen(), app.waitForText("Free Fire 70 Diamond x5", 10000));
        // The purchase waits on the gateway, so the saldo is not touched.
        assertEquals(1500000, saldo());
    }

    @Test
    public void topupByQrisOpensItsPayment() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("btn_topup");
        app.type("input_nominal", "250000");
        // The same id, btn_topup, first opens the top-up screen from Home and then submits the
        // amount.
        app.tap("btn_topup");
        assertTrue(app.screen(), app.waitForText("Metode Pembayaran", 10000));
        app.tap("QRIS");
        // 250.000 plus 0,7 % (1.750) gives 251.750.
        assertTrue(app.screen(), app.waitForText("Rp 251.750", 10000));
        app.tap("dialog_ok");

        assertTrue(app.screen(), app.waitForText("Detail Pembayaran", 10000));
        assertTrue(app.screen(), app.waitForText("Rp 251.750", 10000));
        // A drawable on image_qr shows that a QR code was rendered for the payment.
        assertNotNull(((ImageView) app.find("image_qr")).getDrawable());
        // The top-up is only pending, so the saldo stays at 1.500.000.
        assertEquals(1500000, saldo());

        // The new top-up waits in the ticket list.
        app.back();
        // The list shows the nominal 250.000, without the 1.750 QRIS fee.
        assertTrue(app.screen(), app.waitForText("Rp 250.000", 10000));
    }
}
