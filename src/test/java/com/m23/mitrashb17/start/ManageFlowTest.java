package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reseller's own records: downlines, transfers, kolektif lists, selling prices, saved numbers, rekap, fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class ManageFlowTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().login("081234567890", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Opens Akun > Daftar Agen and the options of one downline. */
    private void openDownline(String nama) {
        app.tap("Akun");
        app.tap("card_daftaragen");
        assertTrue(app.screen(), app.waitForText(nama, 10000));
        app.tap(nama);
    }

    @Test
    public void downlineActivatedOffersDeactivation() {
        openDownline("Putra Pulsa");
        app.tap("Aktifkan");
        assertTrue(app.screen(), app.waitForText("Agen Putra Pulsa diaktifkan", 10000));
        app.tap("dialog_ok");

        // The reloaded list carries the new status, so the option turns around.
        app.settle(1000);
        app.tap("Putra Pulsa");
        assertTrue(app.screen(), app.waitForText("Nonaktifkan", 5000));
        assertTrue(app.backend.getUser("081399998888").get("aktif").getAsBoolean());
    }

    /** Sends 50.000 to Sinar Cell (250.000) from the open downline options. */
    private void transfer50k() {
        app.tap("Transfer Saldo");
        app.tap("card_50k");
        app.tap("btn_transfer");
        assertTrue(app.screen(), app.waitForText("Masukkan PIN", 10000));
        app.type("input_pin", "123456");
        app.tap("btn_ok");
    }

    @Test
    public void secondTransferOfTheDayIsSentAfterConfirm() {
        openDownline("Sinar Cell");
        transfer50k();
        assertTrue(app.screen(), app.waitForText("Transfer saldo Rp50.000 ke Sinar Cell berhasil", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Rp 300.000", 10000));

        // The same transfer again asks first; "Ya" sends it with the force flag.
        app.tap("Sinar Cell");
        transfer50k();
        assertTrue(app.screen(), app.waitForText("sudah dilakukan hari ini. Kirim lagi?", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Transfer saldo Rp50.000 ke Sinar Cell berhasil", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Rp 350.000", 10000));
        assertEquals(350000, app.backend.getUser("085711112222").get("saldo").getAsLong());
        assertEquals(1400000, app.backend.getUser("081234567890").get("saldo").getAsLong());
    }
}
