package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

    /** Taps pick (a product, or the form's button), pays from saldo with the sheet's total and the PIN, and waits for the result. */
    private void payFromSaldo(String pick, String total) {
        app.tap(pick);
        assertTrue(app.screen(), app.waitForText("Metode Pembayaran", 10000));
        app.tap("card_payment_method_saldo");
        assertTrue(app.screen(), app.waitForText("Konfirmasi Pembayaran", 10000));
        assertEquals(total, ((TextView) app.find("text_payment_total")).getText().toString());
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Masukkan PIN", 10000));
        app.type("input_pin", "123456");
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
    }

    @Test
    public void pulsaPaidFromSaldoLowersSaldo() throws Exception {
        app = new AppDriver().login("081234567890", "123456");
        assertTrue(app.screen(), app.waitForText("1.500.000", 10000));

        app.tap("Pulsa");
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        payFromSaldo("Telkomsel 5.000", "Rp 5.650");

        // 5.650 for the product leaves 1.494.350: the result shows with the SN, then the screen closes back to Home.
        assertTrue(app.screen(), app.screen().matches("(?s).*Telkomsel 5.000 ke 081311112222 BERHASIL. SN: \\d{16}. Harga Rp5.650. Saldo Rp1.494.350.*"));
        app.tap("Ya");
        assertTrue(app.screen(), app.waitForText("1.494.350", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertEquals(1494350, app.backend.getUser("081234567890").get("saldo").getAsLong());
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
        payFromSaldo("Telkomsel 10.000", "Rp 10.450");
        app.tap("Ya");

        app.tap("Lainnya");
        app.tap("Filter Produk");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.type("input_nomor", "085611112222");
        assertTrue(app.screen(), app.waitForText("Indosat 10.000", 10000));
        assertFalse(app.screen(), app.screen().contains("Telkomsel"));
        payFromSaldo("Indosat 10.000", "Rp 10.750");
        app.tap("Ya");

        assertEquals(1500000 - 10450 - 10750, app.backend.getUser("081234567890").get("saldo").getAsLong());
    }

    /**
     * Number and nominal: an open nominal (Top Up DANA) costs the nominal plus the product's fee;
     * GoPay (type 42) sells the menu's product; PDAM (type 43) checks the customer id first and
     * then sells the token picked under the inquiry.
     */
    @Test
    public void numberAndNominalMenusChargeWhatTheSheetShows() throws Exception {
        app = new AppDriver().login("081234567890", "123456");

        app.tap("Top Up DANA");
        app.type("input_nomor", "081311112222");
        app.type("input_nominal", "75000");
        assertTrue(app.screen(), app.waitForText("DANA Bebas Nominal", 10000));
        payFromSaldo("DANA Bebas Nominal", "Rp 76.000");
        assertTrue(app.screen(), app.screen().contains("ke 75000@081311112222 BERHASIL"));
        app.tap("Ya");

        app.tap("GoPay");
        app.type("input_nomor", "081311112222");
        app.type("input_nominal", "20000");
        payFromSaldo("nomor_transaksi_btn", "Rp 21.200");
        app.tap("Ya");

        app.tap("PDAM");
        app.type("input_nomor", "77005555");
        app.type("input_nominal", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("ID Pelanggan: 77005555", 10000));
        payFromSaldo("Token Air 50.000", "Rp 51.500");
        assertTrue(app.screen(), app.screen().contains("Token Air 50.000 ke 77005555 BERHASIL. Token: "));
        app.tap("Ya");

        assertEquals(1500000 - 76000 - 21200 - 51500, app.backend.getUser("081234567890").get("saldo").getAsLong());
    }
}
