/*
 * Drives the app under Robolectric through an AppDriver from first launch to the OTP step in
 * setUp. Each test therefore starts on the Verifikasi screen for the same number and then enters
 * either the OTP the backend holds for that number or a code that cannot match it.
 */
package com.m23.mitrashb17.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path through the app's own activities: Splash, Home as a guest, login with OTP, saldo on Home. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String NOMOR = "081234567890";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().launch();
        // Passing app.screen() as the message means a timed-out wait reports what was actually on
        // screen.
        assertTrue(app.screen(), app.waitForText("Masuk untuk mulai bertransaksi", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        app.tap("btn_masuk");
        app.settle(500);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
        app.type("input_nohp", NOMOR);
        app.type("input_pin", "123456");
        app.tap("btn_masuk");
        assertTrue(app.screen(), app.waitForText("Verifikasi", 10000));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginWithOtpShowsSaldoOnHome() {
        app.enterOtp(app.backend.getOtp(NOMOR));

        assertTrue(app.screen(), app.waitForText("1.500.000", 10000));
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void wrongOtpShowsTriesLeft() {
        String otp = app.backend.getOtp(NOMOR);
        // Picks a code that can never equal the real OTP: 000000, or 111111 when the real OTP
        // happens to be 000000.
        app.enterOtp(otp.equals("000000") ? "111111" : "000000");

        assertTrue(app.screen(), app.waitForText("Tersisa 2 Kali Lagi", 10000));
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }
}
