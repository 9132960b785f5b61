package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase pipeline: number, operator's products, payment by saldo, confirmation, PIN, saldo on Home. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void pulsaPaidFromSaldoLowersSaldo() throws Exception {
        app = new AppDriver().login("081234567890", "123456");
        assertTrue(app.screen(), app.waitForText("1.500.000", 10000));

        app.tap("Pulsa");
        app.type("input_nomor", "081311112222");
        app.tap("nomor_transaksi_btn");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.tap("Telkomsel 5.000");
        assertTrue(app.screen(), app.waitForText("Metode Pembayaran", 10000));
        app.tap("card_payment_method_saldo");
        assertTrue(app.screen(), app.waitForText("Konfirmasi Pembayaran", 10000));
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Masukkan PIN", 10000));
        app.type("input_pin", "123456");
        app.tap("btn_ok");

        // 5.650 for the product leaves 1.494.350: the result shows with the SN, then the screen closes back to Home.
        assertTrue(app.screen(), app.waitForText("Transaksi Berhasil", 10000));
        assertTrue(app.screen(), app.screen().matches("(?s).*Telkomsel 5.000 ke 081311112222 BERHASIL. SN: \\d{16}. Harga Rp5.650. Saldo Rp1.494.350.*"));
        app.tap("Ya");
        assertTrue(app.screen(), app.waitForText("1.494.350", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertEquals(1494350, app.backend.getUser("081234567890").get("saldo").getAsLong());
    }
}
