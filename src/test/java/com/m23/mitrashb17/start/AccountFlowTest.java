/*
 * Each test creates an AppDriver, which starts its own backend, and usually logs in with NOMOR and
 * PIN 123456. It then taps and types by view id or shown text, waits for text on the screen, and
 * checks both the current activity and the rows the backend stored. tearDown calls app.stop(), so
 * each test must assign app first.
 */
package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.util.CommonUtils;

import com.google.gson.JsonObject;
import com.m23.mitrashb17.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account jobs: restored session, scan card, register, log out, delete, profile, PIN, web pages, menus, error report. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * The tests expect the backend to know this number already: PIN 123456 logs in, and Home shows
     * "Toko Berkah Jaya" and a balance of "1.500.000".
     */
    private static final String NOMOR = "081234567890";
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newNumberRegistersThroughOtpAndOpensHome() throws Exception {
        app = new AppDriver().launch();
        // waitForText returns false on timeout; passing screen() as the message puts the whole
        // screen dump into the failure.
        assertTrue(app.screen(), app.waitForText("Masuk untuk mulai bertransaksi", 10000));
        app.tap("btn_masuk");
        // On the login screen btn_daftar switches to registration; the second tap on the same id
        // below submits the number.
        app.tap("btn_daftar");
        app.type("input_nohp", "081311112222");
        app.tap("btn_daftar");
        assertTrue(app.screen(), app.waitForText("Verifikasi", 10000));
        // The OTP is read straight from the backend's record for this number, the code the user
        // would have received.
        app.enterOtp(app.backend.getOtp("081311112222"));
        assertTrue(app.screen(), app.waitForText("Daftar Akun", 10000));
        app.type("input_nama", "Konter Maju");
        app.type("input_alamat", "Jl. Sudirman 5");
        app.type("input_pin", "135790");
        // Jawa Tengah: its cities and their districts load in turn.
        app.select("input_provinsi", 2);
        // select is 1-based, so this picks the second province. Waiting for one of its cities
        // makes sure the city list has loaded before a city is picked.
        assertTrue(app.screen(), app.waitForText("Kota Semarang", 5000));
        app.select("input_kota", 2);
        // No district is picked after this wait, so the district spinner's default item is sent;
        // the test expects the code 337201 for it.
        assertTrue(app.screen(), app.waitForText("Laweyan", 5000));
        app.tap("btn_daftar");

        assertTrue(app.screen(), app.waitForText("Pendaftaran berhasil, selamat datang Konter Maju", 10000));
        app.tap("btn_ok");
        assertTrue(app.screen(), app.waitForText("Konter Maju", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        // The user record the backend stored at registration, read back to check each submitted
        // field and pick.
        JsonObject user = app.backend.getUser("081311112222");
        assertEquals("Jl. Sudirman 5", user.get("alamat").getAsString());
        assertEquals("135790", user.get("_pin").getAsString());
        assertEquals("33", user.get("_provinsi").getAsString());
        assertEquals("3372", user.get("_kota").getAsString());
        assertEquals("337201", user.get("_distrik").getAsString());
    }

    @Test
    public void savedSessionOpensHomeOnRestart() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        // A new start of the app (Splash again) restores the session: Home with the user, no login.
        app.launch();
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.waitForText("Toko Berkah Jaya", 10000));
    }

    @Test
    public void scanCardOpensTheScanScreen() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        // card_scan is on the Akun tab, so the tab is opened first.
        app.tap("nav_akun");
        app.tap("card_scan");
        assertEquals("ScanQrcodeActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        // No view has this as its id name, so find falls back to the view showing this text.
        app.tap("Keluar Akun");
        assertTrue(app.screen(), app.waitForText("Yakin Ingin Keluar Akun?", 5000));
        app.tap("Ya");

        assertTrue(app.screen(), app.waitForText("Masuk", 10000));
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
        // After logout the stored token reads back as an empty string.
        assertEquals("", AppPrefs.getToken(app.current()));
    }

    @Test
    public void deleteAccountRemovesUserAndOpensLogin() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("Hapus Akun");
        // btn_hapusakun asks for the deletion, and btn_ok on the next line confirms it in the
        // dialog that follows.
        app.tap("btn_hapusakun");
        app.tap("btn_ok");

        assertTrue(app.screen(), app.waitForText("Akun Anda berhasil dihapus", 10000));
        assertNull(app.backend.getUser(NOMOR));
        app.tap("btn_ok");
        // Waits for the activity switch after the last dialog closes, so current() is the new top.
        app.settle(1000);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void editedProfileIsStoredAndShown() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("Edit Profil");
        app.type("input_nama", "Toko Berkah Abadi");
        app.type("input_alamat", "Jl. Asia Afrika 7, Bandung");
        app.tap("btn_simpanprofil");

        assertTrue(app.screen(), app.waitForText("Profil berhasil diperbarui", 10000));
        app.tap("btn_ok");
        // The new name has to show on the Akun screen once the dialog is closed, not just be
        // stored.
        assertTrue(app.screen(), app.waitForText("Toko Berkah Abadi", 10000));
        JsonObject user = app.backend.getUser(NOMOR);
        assertEquals("Toko Berkah Abadi", user.get("nama").getAsString());
        assertEquals("Jl. Asia Afrika 7, Bandung", user.get("alamat").getAsString());
    }

    @Test
    public void changedPinIsTheOneThatLogsIn() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("nav_akun");
        app.tap("Ganti PIN");
        app.type("input_pinlama", "123456");
        app.type("input_pinbaru", "246810");
        app.type("input_pinbarukonfirmasi", "246810");
        app.tap("btn_gantipin");
        assertTrue(app.screen(), app.waitForText("PIN berhasil diganti", 10000));
        app.tap("btn_ok");
        // The backend must hold the new PIN before logging out, so the login below proves that PIN
        // works.
        assertEquals("246810", app.backend.getUser(NOMOR).get("_pin").getAsString());

        // Log out and in again with the new PIN.
        app.tap("Keluar Akun");
        // Logging in again goes through the same OTP step as the first login.
        app.tap("Ya");
        app.type("input_nohp", NOMOR);
        app.type("input_pin", "246810");
        app.tap("btn_masuk");
        assertTrue(app.screen(), app.waitForText("Verifikasi", 10000));
        app.enterOtp(app.backend.getOtp(NOMOR));
        // The account's balance on Home shows that the login with the new PIN went through.
        assertTrue(app.screen(), app.waitForText("1.500.000", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void privacyAndWebMenuLoadTheirPages() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        app.tap("Info Mitra");
        assertEquals("WebviewActivity", app.current().getClass().getSimpleName());
        // screen() lists a WebView as "#webview url=" followed by its last loaded URL and a
        // newline, so including "\n" checks that the URL ends exactly at "info".
        assertTrue(app.screen(), app.screen().contains("#webview url=" + app.backend.getBaseUrl() + "info\n"));
        app.back();
        app.tap("nav_akun");
        app.tap("Kebijakan Privasi");

        assertEquals("PrivacyActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("#webview url=" + app.backend.getBaseUrl() + "privacy\n"));
    }

    /** Another app on the phone answers this intent. */
    private static void installed(Intent intent, String packageName) {
        // A ResolveInfo with package and activity name is what the shadow PackageManager returns
        // for the intent, so the app sees the intent as answered.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void partnerAppOpensOrElseItsStorePage() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        // Starting an activity no app answers fails as on a phone; the store app answers its links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.m23.mitrakasir")), "com.android.vending");

        app.tap("Aplikasi Mitra");
        // The partner app is not installed yet, so the app opens the store page instead.
        assertTrue(app.screen(), app.screen().contains("[ke aplikasi lain] android.intent.action.VIEW data=market://details?id=com.m23.mitrakasir\n"));
        // print marks the current intent as seen. screen() only shows an intent that differs from
        // the last printed one, so the check below can only match the new launch.
        app.print();

        // Once the partner app (menu produk and operators[0]) is installed, its launcher opens.
        installed(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.m23.mitrakasir", "com.m23.mitrakasir.MainActivity").setPackage("com.m23.mitrakasir"), "com.m23.mitrakasir");
        // The launcher intent now resolves, so the same tap opens the partner app itself.
        app.tap("Aplikasi Mitra");
        assertTrue(app.screen(), app.screen().contains("[ke aplikasi lain] android.intent.action.MAIN app=com.m23.mitrakasir/.MainActivity\n"));
    }

    @Test
    public void moreCellAndSubMenuShowTheirMenus() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        // "Pulsa & Data" holds 11 menus and shows 7: the 8th cell opens them all.
        assertTrue(app.screen(), !app.screen().contains("Filter Produk"));
        app.tap("Lainnya");
        assertEquals("KategoriMenuActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.waitForText("Filter Produk", 5000));
        app.back();
        // Taps the submenu entry, which opens SubMenuActivity with its own list of menus.
        app.tap("Menu Lain");

        assertEquals("SubMenuActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.waitForText("Cek Tagihan BPJS", 5000));
        app.tap("Pulsa Indosat");
        assertEquals("TransaksiElektrikActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void errorReportReachesBackend() throws Exception {
        app = new AppDriver().login(NOMOR, "123456");
        // The report is sent straight from the current activity, with a title and an exception as
        // its description.
        CommonUtils.reportError(app.current(), "MainHomeFragment refreshSettings()",
                new IllegalArgumentException("Unknown color"));
        // Gives the report request time to reach the backend before its rows are read.
        app.settle(2000);

        // The first errorlog row the backend stored for this user.
        JsonObject report = app.backend.getRows("errorlog", NOMOR).get(0).getAsJsonObject();
        assertEquals("MainHomeFragment refreshSettings()", report.get("title").getAsString());
        // Only the start of deskripsi is checked: the exception message followed by a newline.
        assertTrue(report.get("deskripsi").getAsString().startsWith("Unknown color\n"));
    }
}
