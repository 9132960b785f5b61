package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Downlines and records: agent sign-up, points, commission, complaint, inbox, histories, receipts, prices. */
@RunWith(RobolectricTestRunner.class)
public class RecordsFlowTest {
    private static final String NOMOR = "081234567890";
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    /** The text of the view with this id on the page the user sees (a pager's current page). */
    private String shown(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void registeredDownlineJoinsTheAgentList() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("card_daftaragen");
        assertTrue(app.screen(), app.waitForText("Sinar Cell", 10000));
        app.tap("tambahagen_btn");
        app.type("input_nama", "Berkah Cell");
        app.type("input_nohp", "081377778888");
        app.type("input_alamat", "Jl. Dago 3");
        app.type("input_markup", "200");
        app.tap("btn_daftar");

        assertTrue(app.screen(), app.waitForText("Agen Berkah Cell berhasil didaftarkan", 10000));
        JsonObject agent = app.backend.getUser("081377778888");
        assertEquals(NOMOR, agent.get("_upline").getAsString());
        assertEquals(200, agent.get("markup").getAsLong());
        assertEquals("327301", agent.get("_distrik").getAsString());
        app.tap("btn_ok");
        app.tap("card_daftaragen");
        assertTrue(app.screen(), app.waitForText("#text_totalagen \"3\"", 10000));
        app.type("input_cari", "Berkah");
        assertTrue(app.screen(), app.screen().contains("#text_nama \"Berkah Cell\""));
        assertTrue(app.screen(), app.screen().contains("#text_markup \"Rp 200\""));
    }

    @Test
    public void redeemedRewardTakesPointsAndAddsSaldo() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("card_tukarpoin");
        assertTrue(app.screen(), app.waitForText("Saldo Rp10.000", 10000));
        app.tap("btn_tukar");
        assertTrue(app.screen(), app.waitForText("Tukar 100 poin dengan Saldo Rp10.000?", 5000));
        app.tap("Ya");

        assertTrue(app.screen(), app.waitForText("Penukaran Saldo Rp10.000 berhasil", 10000));
        app.tap("btn_ok");
        // 320 - 100 points; 1.500.000 + 10.000 saldo.
        assertTrue(app.screen(), app.waitForText("Rp 1.510.000", 10000));
        assertTrue(app.screen(), app.screen().contains("\"220\""));
        JsonObject user = app.backend.getUser(NOMOR);
        assertEquals(220, user.get("point").getAsLong());
        assertEquals(1510000, user.get("saldo").getAsLong());
    }

    @Test
    public void commissionBecomesSaldo() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("card_komisi");
        assertTrue(app.screen(), app.waitForText("Apakah anda ingin menukar komisi sebesar 25000 menjadi saldo?", 5000));
        app.tap("Ya");

        assertTrue(app.screen(), app.waitForText("Penukaran berhasil, Rp25.000 sudah masuk ke saldo Anda", 10000));
        JsonObject user = app.backend.getUser(NOMOR);
        assertEquals(0, user.get("komisi").getAsLong());
        assertEquals(1525000, user.get("saldo").getAsLong());
    }

    @Test
    public void complaintIsStoredAndScreenCloses() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("card_komplain");
        app.type("input_pesan", "Pulsa ke 081298765432 belum masuk");
        app.tap("btn_kirim");

        assertTrue(app.screen(), app.waitForText("Komplain berhasil dikirim", 10000));
        JsonArray stored = app.backend.getRows("komplain", NOMOR);
        assertEquals("Pulsa ke 081298765432 belum masuk", stored.get(0).getAsJsonObject().get("pesan").getAsString());
        app.tap("btn_ok");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void inboxLoadsPageTwoAtTheEnd() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_inbox");
        // 21 messages today: the newest 20 make page 1, the morning greeting at 07:00 is on page 2.
        assertTrue(app.screen(), app.waitForText("Transaksi Telkomsel 10.000 ke 081298765432 BERHASIL", 10000));
        assertFalse(app.screen(), app.screen().contains("Selamat pagi!"));
        app.scroll("recyclerview_inbox", 10000);
        app.settle(1000);
        app.scroll("recyclerview_inbox", 10000);

        assertTrue(app.screen(), app.waitForText("Selamat pagi! Harga pulsa Telkomsel turun hari ini.", 10000));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen, so a page's first row is on it below the period cards
    public void historyTabsListTheirRowsForThirtyDays() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_history");
        String[][] tabs = {
            {"Transaksi", "transaksi_produk", "Telkomsel 10.000"},
            {"Bayar", "text_nama", "Telkomsel 50.000"},
            {"Mutasi", "text_keterangan", "Pembelian Telkomsel 10.000 ke 081298765432"},
            {"Redeem", "text_nama", "Kaos Mitra"},
            {"Transfer", "text_nama", "Sinar Cell"},
            {"Komisi", "text_keterangan", "Komisi transaksi Sinar Cell (X10)"}};
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            app.tap("hari30_card");
            app.settle(1000);
            assertEquals(app.screen(), tab[2], shown(tab[1]));
        }
        DateTimeFormatter tgl = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(LocalDate.now().minusDays(30).format(tgl) + " - " + LocalDate.now().format(tgl),
                shown("text_totalhistory_tanggal"));
    }

    @Test
    public void historyRowOpensItsDetail() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_history");
        assertTrue(app.screen(), app.waitForText("Telkomsel 10.000", 10000));
        app.tap("Telkomsel 10.000");

        // Transaction 100001 of the seed: SN, destination, saldo before and after.
        assertTrue(app.screen(), app.waitForText("2026121600112233", 10000));
        assertEquals("TransaksiDetailActivity", app.current().getClass().getSimpleName());
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"100001\""));
        assertTrue(screen, screen.contains("\"081298765432\""));
        assertTrue(screen, screen.contains("\"1.510.450\""));
        assertTrue(screen, screen.contains("\"1.500.000\""));
    }

    @Test
    public void receiptIsSharedAsImageAndPrinted() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_history");
        assertTrue(app.screen(), app.waitForText("Telkomsel 10.000", 10000));
        app.tap("Telkomsel 10.000");
        assertTrue(app.screen(), app.waitForText("Cetak Struk", 10000));
        app.tap("btn_cetak");
        assertTrue(app.screen(), app.waitForText("STRUK PEMBELIAN TELKOMSEL 10.000", 10000));
        app.tap("btn_share");
        assertTrue(app.screen(), app.screen().matches("(?s).*\\[ke aplikasi lain\\] android.intent.action.SEND type=image/jpeg stream=\\S+ \\([1-9]\\d* byte\\).*"));

        app.printer("RPP02N");
        app.tap("btn_cetak");
        app.allow();
        app.tap("RPP02N");
        String printed = app.printed();
        assertTrue(printed, printed.contains("STRUK PEMBELIAN TELKOMSEL 10.000"));
        assertTrue(printed, printed.contains("SN  2026121600112233"));
        assertTrue(printed, printed.contains("Total   Rp 10.450"));
    }

    @Test
    public void receiptSettingsShowOnTheReceipt() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_history");
        assertTrue(app.screen(), app.waitForText("Telkomsel 10.000", 10000));
        app.tap("Telkomsel 10.000");
        assertTrue(app.screen(), app.waitForText("Cetak Struk", 10000));
        app.tap("btn_cetak");
        assertTrue(app.screen(), app.waitForText("STRUK PEMBELIAN TELKOMSEL 10.000", 10000));
        app.tap("menu_opsi");
        app.type("input_toko", "Konter Maju");
        app.type("input_alamat", "Jl. Dago 3");
        app.type("input_admin", "2500");
        app.type("input_footer", "Terima kasih, datang lagi");
        app.tap("btn_simpan");

        // The stored admin fee is added to the total: 10.450 + 2.500.
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"Konter Maju\""));
        assertTrue(screen, screen.contains("\"Jl. Dago 3\""));
        assertTrue(screen, screen.contains("\"Terima kasih, datang lagi\""));
        assertTrue(screen, screen.contains("\"Rp 12.950\""));

        // A counter fee typed in the price dialog takes the stored fee's place: 10.450 + 3.000.
        app.tap("menu_editharga");
        app.tap("Jasa Loket");
        app.type("dialog_input", "3000");
        app.tap("btn_ok");
        assertTrue(app.screen(), app.screen().contains("\"Rp 13.450\""));
    }

    @Test
    public void priceListFiltersBySearch() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("Daftar Produk");
        assertTrue(app.screen(), app.waitForText("Telkomsel 5.000", 10000));
        assertTrue(app.screen(), app.screen().contains("\"Rp 5.650\""));
        app.type("input_cari", "indosat");

        String screen = app.screen();
        assertTrue(screen, screen.contains("#produk_title \"Indosat 10.000\""));
        assertTrue(screen, screen.contains("\"Rp 10.750\""));
        assertFalse(screen, screen.contains("Telkomsel 5.000"));
    }
}
