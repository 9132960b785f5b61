package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The purchase pipeline: number, operator's products, payment by saldo, confirmation, PIN, saldo on Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseFlowTest {
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Taps pick (a product, or the button that confirms), pays from saldo and enters the PIN;
     * returns the total the confirmation sheet showed.
     */
    private long confirmFromSaldo(String pick) {
        app.tap(pick);
        Matcher total = Pattern.compile("#text_payment_total \"Rp ([\\d.]+)\"").matcher(app.pay("card_payment_method_saldo", "123456"));
        assertTrue(total.find());
        return Long.parseLong(total.group(1).replace(".", ""));
    }

    /** confirmFromSaldo, then waits for the success dialog. */
    private long payFromSaldo(String pick) {
        long total = confirmFromSaldo(pick);
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        return total;
    }

    /** Picks a bill product, inquires the number and pays the bill's total from saldo; returns that total. */
    private long payPicked(String product, String nomor) {
        app.tap(product);
        app.type("nomor_input_text", nomor);
        app.tap("nomor_transaksi_btn");
        long bill = billTotal();
        assertEquals(bill, payFromSaldo("Bayar"));
        app.tap("Ya");
        app.tap("Kembali");
        return bill;
    }

    private long saldo() {
        return app.backend.getUser("081234567890").get("saldo").getAsLong();
    }

    /** The "Total Bayar" of the bill the inquiry shows. */
    private long billTotal() {
        assertTrue(app.screen(), app.waitForText("Total Bayar", 10000));
        Matcher m = Pattern.compile("Total Bayar: Rp([\\d.]+)").matcher(app.screen());
        assertTrue(m.find());
        return Long.parseLong(m.group(1).replace(".", ""));
    }

    @Test
    public void pulsaPaidFromSaldoLowersSaldo() throws Exception {
        app = new AppDriver().login("081234567890", "123456");
        assertTrue(app.screen(), app.waitForText("1.500.000", 10000));

        app.tap("Pulsa");
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        assertEquals(5650, payFromSaldo("Telkomsel 5.000"));

        // 5.650 for the product leaves 1.494.350: the result shows with the SN, then the screen closes back to Home.
        assertTrue(app.screen(), app.screen().matches("(?s).*Telkomsel 5.000 ke 081311112222 BERHASIL. SN: \\d{16}. Harga Rp5.650. Saldo Rp1.494.350.*"));
        app.tap("Ya");
        assertTrue(app.screen(), app.waitForText("1.494.350", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertEquals(1494350, saldo());

        // The same again today: the server asks first (code 19); "Ya" sends it once more, forced.
        app.tap("Pulsa");
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        confirmFromSaldo("Telkomsel 5.000");
        assertTrue(app.screen(), app.waitForText("Transaksi Double", 10000));
        assertTrue(app.screen(), app.screen().contains("Telkomsel 5.000 ke 081311112222 sudah dilakukan hari ini. Kirim ulang?"));
        assertEquals(1494350, saldo());
        app.tap("Ya");
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        assertEquals(1494350 - 5650, saldo());
    }

    /** One fixed product (type 11): the menu's product card with a number. */
    @Test
    public void singleProductMenuSellsItsProduct() throws Exception {
        app = new AppDriver().login("081234567890", "123456");

        app.tap("Telkomsel 10rb");
        assertTrue(app.screen(), app.waitForText("Rp. 10.450", 10000));
        app.type("nomor_input_text", "081311112222");
        assertEquals(10450, payFromSaldo("nomor_transaksi_btn"));
        assertTrue(app.screen(), app.screen().contains("Telkomsel 10.000 ke 081311112222 BERHASIL"));
        app.tap("Ya");

        assertEquals(1500000 - 10450, saldo());
    }

    /** PLN token (type 6): the meter is checked, then the token picked under it is sold and shown. */
    @Test
    public void plnTokenIsSoldAfterTheMeterCheck() throws Exception {
        app = new AppDriver().login("081234567890", "123456");

        app.tap("PLN");
        app.type("nomor_input_text", "14012345678");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("ID Pelanggan: 14012345678", 10000));
        assertEquals(50500, payFromSaldo("Token PLN 50.000"));
        assertTrue(app.screen(), app.screen().matches("(?s).*Token PLN 50.000 ke 14012345678 BERHASIL. Token: \\d{4}(-\\d{4}){4}.*"));
        app.tap("Ya");

        assertEquals(1500000 - 50500, saldo());
    }

    /**
     * Menu type 8 finds the operator by the number's prefix; type 32 lists the products of several
     * operators and keeps those of the operator the typed number belongs to.
     */
    @Test
    public void prefixAndFilterMenusSellTheNumbersOperator() throws Exception {
        app = new AppDriver().login("081234567890", "123456");

        app.tap("Pulsa Prefix");
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 10.000", 10000));
        assertEquals(10450, payFromSaldo("Telkomsel 10.000"));
        app.tap("Ya");

        app.tap("Lainnya");
        app.tap("Filter Produk");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.type("input_nomor", "085611112222");
        assertTrue(app.screen(), app.waitForText("Indosat 10.000", 10000));
        // Only Indosat's rows stay, none of them marked with the promo of a row shown before.
        assertFalse(app.screen(), app.screen().contains("Telkomsel") || app.screen().contains("Promo"));
        assertEquals(10750, payFromSaldo("Indosat 10.000"));
        app.tap("Ya");

        assertEquals(1500000 - 10450 - 10750, saldo());
    }

    /**
     * Number and nominal: an open nominal (Top Up DANA) costs the nominal plus the product's fee;
     * GoPay (type 42) sells the typed nominal too; PDAM (type 43) checks the customer id first and
     * then sells the token picked under the inquiry.
     */
    @Test
    public void numberAndNominalMenusChargeWhatTheSheetShows() throws Exception {
        app = new AppDriver().login("081234567890", "123456");

        app.tap("Top Up DANA");
        app.type("input_nomor", "081311112222");
        // A nominal too long for an int is above the maximum, on either nominal screen.
        app.type("input_nominal", "99999999999");
        assertTrue(app.screen(), app.waitForText("DANA Bebas Nominal", 10000));
        app.tap("DANA Bebas Nominal");
        assertTrue(app.screen(), app.screen().contains("\"Maximal 1.000.000\""));
        app.type("input_nominal", "75000");
        assertTrue(app.screen(), app.waitForText("DANA Bebas Nominal", 10000));
        assertEquals(75000 + 1000, payFromSaldo("DANA Bebas Nominal"));
        assertTrue(app.screen(), app.screen().contains("ke 75000@081311112222 BERHASIL"));
        app.tap("Ya");

        app.tap("GoPay");
        app.type("input_nomor", "081311112222");
        app.type("input_nominal", "99999999999");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.screen().contains("\"Maximal 1.000.000\""));
        app.type("input_nominal", "50000");
        app.tap("nomor_transaksi_btn");
        String sheet = app.pay("card_payment_method_saldo", "123456");
        assertTrue(sheet, sheet.contains("#text_payment_total \"Rp 51.200\""));
        assertTrue(app.screen(), app.waitForText("GoPay Bebas Nominal ke 50000@081311112222 BERHASIL", 10000));
        assertTrue(app.screen(), app.screen().contains("Harga Rp51.200."));
        app.tap("Ya");

        app.tap("PDAM");
        app.type("input_nomor", "77005555");
        app.type("input_nominal", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("ID Pelanggan: 77005555", 10000));
        assertEquals(51500, payFromSaldo("Token Air 50.000"));
        assertTrue(app.screen(), app.screen().contains("Token Air 50.000 ke 77005555 BERHASIL. Token: "));
        app.tap("Ya");

        assertEquals(1500000 - 76000 - 51200 - 51500, saldo());
    }

    /**
     * Bills after inquiry: PPOB (type 4), Cari Produk PPOB (type 40: its list, searched, sells BPJS
     * and PDAM) and BPJS (type 34, checked twice) confirm the inquired bill at its total, and the
     * saldo goes down by that total.
     */
    @Test
    public void billsAreChargedTheTotalTheirInquiryShows() throws Exception {
        app = new AppDriver().login("081234567890", "123456");
        long saldo = saldo();

        app.tap("PPOB");
        app.tap("PDAM");
        app.type("input_nomor", "77005555");
        app.tap("PDAM Kota Bandung");
        long bill = billTotal();
        assertEquals(bill, payFromSaldo("Bayar"));
        app.tap("Ya");
        assertEquals(saldo -= bill, saldo());
        app.tap("Kembali");

        // Cari Produk PPOB lists the bills of its operator; the search keeps the ones it names.
        app.tap("Cari Produk PPOB");
        assertTrue(app.screen(), app.waitForText("PDAM Kota Bogor", 10000));
        assertTrue(app.screen(), app.screen().contains("PLN Pascabayar") && app.screen().contains("BPJS Kesehatan"));
        app.type("cari_input_text", "BPJS");
        app.settle(500);
        assertFalse(app.screen(), app.screen().contains("PLN Pascabayar") || app.screen().contains("PDAM"));
        assertEquals(saldo -= payPicked("BPJS Kesehatan", "8888801234569"), saldo());
        app.tap("Cari Produk PPOB");
        assertTrue(app.screen(), app.waitForText("PDAM Kota Bogor", 10000));
        assertEquals(saldo -= payPicked("PDAM Kota Bogor", "77009999"), saldo());

        app.tap("BPJS Kesehatan");
        app.type("nomor_input_text", "8888801234567");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Iuran BPJS Kesehatan", 10000));
        app.back();
        app.type("nomor_input_text", "8888801234568");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("ID Pelanggan: 8888801234568", 10000));
        bill = billTotal();
        assertEquals(bill, payFromSaldo("Iuran BPJS Kesehatan, admin Rp2.500"));
        app.tap("Ya");
        assertEquals(saldo - bill, saldo());
    }
}
