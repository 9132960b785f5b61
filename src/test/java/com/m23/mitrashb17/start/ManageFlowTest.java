package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the reseller manages, from the start: fingerprint, kolektif lists, downlines and transfers,
 * the history Rekap totals, selling prices, saved numbers and a bill's receipt.
 */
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
        // OK opens the transfer's receipt, which prints as the others do.
        assertTrue(app.screen(), app.waitForText("STRUK TRANSFER SALDO", 10000));
        assertTrue(app.screen(), app.screen().contains("\"Sinar Cell\"") && app.screen().contains("\"Rp 1.450.000\""));
        app.printer("RPP02N");
        app.tap("btn_cetak");
        app.allow();
        app.tap("RPP02N");
        assertTrue(app.printed(), app.printed().contains("Nominal   Rp 50.000"));
        app.back();
        assertTrue(app.screen(), app.waitForText("Rp 300.000", 10000));

        // The same transfer again asks first; "Ya" sends it with the force flag.
        app.tap("Sinar Cell");
        transfer50k();
        assertTrue(app.screen(), app.waitForText("sudah dilakukan hari ini. Kirim lagi?", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Transfer saldo Rp50.000 ke Sinar Cell berhasil", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Rp 1.400.000", 10000));
        app.back();
        assertTrue(app.screen(), app.waitForText("Rp 350.000", 10000));
        assertEquals(350000, app.backend.getUser("085711112222").get("saldo").getAsLong());
        assertEquals(1400000, app.backend.getUser("081234567890").get("saldo").getAsLong());
    }

    @Test
    public void fingerprintEnrolledByPinAndRemovedBySensor() {
        app.fingerOn();
        app.tap("Akun");
        app.tap("Kelola Sidik Jari");
        app.tap("card_fingerprint_add");
        app.type("input_pin", "123456");
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Sidik jari berhasil diaktifkan", 10000));
        assertTrue(app.backend.getUser("081234567890").has("_biometric"));
        app.tap("dialog_ok");

        // Removing it by touching the sensor sends the PIN the enrolment stored.
        app.tap("imagebutton_delete");
        app.tap("btn_biometric");
        app.finger();
        assertTrue(app.screen(), app.waitForText("Sidik jari berhasil dinonaktifkan", 10000));
        assertTrue(app.screen().contains("Tambah Sidik Jari"));
        assertFalse(app.backend.getUser("081234567890").has("_biometric"));
    }

    @Test
    public void kolektifListsAndTheirNumbers() {
        app.tap("Lainnya");
        app.tap("Pulsa Kolektif");
        assertTrue(app.screen(), app.waitForText("Telkomsel", 10000));
        app.tap("Telkomsel");
        assertTrue(app.screen(), app.waitForText("Pelanggan Kantor", 10000));
        app.tap("button_edit");

        // The first list's numbers: one added, one renamed, one deleted, each as the server answers.
        app.tap("button_nomor");
        assertTrue(app.screen(), app.waitForText("Bu Rina", 10000));
        app.tap("button_add");
        app.type("input_nama", "Pak Joko");
        app.type("input_nomor", "081377778888");
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("081377778888", 10000));
        app.tap("button_edit@1");
        app.type("input_nama", "Pak Budi Santoso");
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Pak Budi Santoso", 10000));
        app.tap("button_hapus@2");
        app.tap("Ya");
        app.settle(1000);
        assertFalse(app.screen(), app.screen().contains("Bu Rina"));
        app.back();

        // A list renamed and one added show in the open sheet at once; a new list without a name
        // is refused and the lists stay.
        app.tap("button_edit@1");
        app.type("input_nama", "Kantor Pusat");
        app.tap("dialog_ok");
        app.tap("button_add");
        app.type("input_nama", "Kantor Cabang");
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Kantor Cabang", 10000));
        assertTrue(app.screen(), app.screen().split("\\[layar\\]")[0].contains("Kantor Pusat"));
        app.tap("button_add");
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Nama daftar belum diisi", 10000));
        app.tap("dialog_ok");
        app.back();
        assertTrue(app.screen(), app.screen().contains("Kantor Pusat"));
    }

    @Test
    public void rekapShowsLabaPemasukanModal() {
        app.tap("Riwayat");
        app.tap("Rekap");
        app.tap("hari7_card");
        // In 7 days: 10.450 and 25.100 sold at their price, 50.500 sold at the fixed 52.000.
        assertTrue(app.screen(), app.waitForText("Rp 87.550", 10000));
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"Rp 1.500\""));
        assertTrue(screen, screen.contains("\"Rp 86.050\""));
    }

    @Test
    public void savedSellingPriceShowsInTheList() {
        app.tap("Akun");
        app.tap("Alat Bantu");
        app.tap("Edit Produk");
        assertTrue(app.screen(), app.waitForText("Pulsa", 10000));
        app.tap("Pulsa");
        assertTrue(app.screen(), app.waitForText("Pilih Operator", 10000));
        app.tap("Telkomsel");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        app.tap("Atur Harga");
        // A price longer than a long is still computed.
        app.type("input_harga_jual", "123456789012345678901");
        app.type("input_harga_jual", "6000");
        app.tap("dialog_ok");
        // The operator's products are loaded again and carry the price the server saved.
        assertTrue(app.screen(), app.waitForText("Rp 6.000", 10000));
    }

    @Test
    public void savedNumberRenamedThenDeleted() {
        app.tap("Pulsa");
        app.tap("button_show_nomor");
        assertTrue(app.screen(), app.waitForText("Pak Budi", 10000));
        app.tap("button_edit");
        app.type("input_nama", "Pak Budi Kantor");
        app.tap("dialog_ok");
        assertTrue(app.screen(), app.waitForText("Pak Budi Kantor", 10000));

        // Opened again, the screen loads the saved numbers from the server.
        app.back();
        app.back();
        app.tap("Pulsa");
        app.tap("button_show_nomor");
        assertTrue(app.screen(), app.waitForText("Pak Budi Kantor", 10000));
        app.tap("button_hapus");
        app.tap("Ya");
        app.settle(1000);
        assertFalse(app.screen(), app.screen().contains("Pak Budi Kantor"));
        assertFalse(app.screen(), app.screen().contains("button_show_nomor"));
        app.back();
        app.back();
        app.tap("Pulsa");
        app.settle(1500);
        assertFalse(app.screen(), app.screen().contains("button_show_nomor"));
    }

    @Test
    public void billReceiptShowsTagihanAdminTotal() {
        app.tap("Riwayat");
        app.tap("hari30_card");
        assertTrue(app.screen(), app.waitForText("Rp 284.150", 10000));
        app.scroll("transaksi_recyclerview", 3000);
        app.tap("PLN Pascabayar");
        app.tap("btn_cetak");
        // 187.500 paid for a bill of 185.000: the admin fee is the difference.
        assertTrue(app.screen(), app.waitForText("Rp 187.500", 10000));
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"Rp 185.000\""));
        assertTrue(screen, screen.contains("\"Rp 2.500\""));

        // A bill's receipt is shared as a PDF.
        app.tap("btn_share");
        assertTrue(app.screen(), app.screen().matches("(?s).*\\[ke aplikasi lain\\] android.intent.action.SEND type=application/pdf stream=\\S+ \\([1-9]\\d* byte\\).*"));
    }
}
