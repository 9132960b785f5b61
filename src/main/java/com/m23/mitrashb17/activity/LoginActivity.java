package com.m23.mitrashb17.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.b_2;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import account.LoginFragment;
import account.LoginListener;
import account.OtpFragment;
import account.OtpListener;
import account.RegisterFragment;
import account.RegisterListener;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.network.ApiRequest2;

/**
 * Hosts the login, register and OTP fragments in one container. step records how far the flow has
 * gone, and back presses move it back towards 0.
 */
public class LoginActivity extends AppCompatActivity implements RegisterListener, OtpListener, LoginListener {

    public LoginFragment loginFragment;
    public RegisterFragment registerFragment;
    public OtpFragment otpFragment;
    public FrameLayout fragmentContainer;
    public RequestQueue apiService;
    public String phone;
    public String pin;
    /**
     * Defaults to true, so a back press at step 0 opens MainActivity only when "mainactivity" was
     * passed as false.
     */
    public boolean fromMainActivity = true;
    public int step = 0;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_login);

        fragmentContainer = findViewById(R.id.fragment_container);

        loginFragment = new LoginFragment();
        apiService = AppContainer.getInstance(this).requestQueue;

        AppPrefs.applyTheme(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();

        fragmentTransaction.replace(fragmentContainer.getId(), loginFragment);
        fragmentTransaction.commit();

        if (getIntent().hasExtra("mainactivity")) fromMainActivity =
                getIntent().getExtras().getBoolean("mainactivity");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Step 2 goes straight back to 0, skipping 1. When leaving from step 0, MainActivity
        // receives a "user" key holding a null value.
        if (step == 0 && !fromMainActivity) {
            startActivity(new Intent(this, MainActivity.class).putExtra("user",
                    (Parcelable) null));
            finish();
        } else if (step == 1) step--;
        else if (step == 2) step -= 2;
        // Back from an OTP step opened over the register step shows the register step again.
        if (step == 0 && getSupportFragmentManager().getBackStackEntryCount() > 0) step = 2;
    }

    /**
     * Sends the OTP request for the given type using the stored pin field, so pin must be set
     * before this is called.
     * The stored phone number is sent with it.
     */
    @Override
    public final void requestOtp(int type) {
        b_2 loading = new b_2(R.drawable.main_logo_light_small,
                this, "", "");

        new ApiRequest2(phone, pin, type, this,
                apiService, new c0.c_2(this, loading, type, 5),
                25);
    }

    /**
     * Returns the Wi-Fi IPv4 address as dotted text. It returns "" below Android N or when any
     * exception is thrown.
     */
    @Override
    public final String getDeviceIp() {
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ipAddress = "";

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getIpAddress keeps the first octet in the low byte, so little-endian order
                // restores it. For example, 0x0100A8C0 becomes 192.168.0.1.
                ipAddress = InetAddress.getByAddress(ByteBuffer.allocate(4)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .putInt(wifiManager.getConnectionInfo().getIpAddress()).array())
                        .getHostAddress();
            }
        } catch (Exception e) {
        }

        return ipAddress;
    }


    /**
     * First step: keeps the number and PIN, then asks for an OTP by SMS (metode 0).
     */
    @Override
    public final void onLogin(String phone, String pin) {
        this.phone = phone;
        this.pin = pin;
        requestOtp(0);
    }

    /**
     * A new number: the register step replaces the login step (step 2).
     */
    @Override
    public final void openRegister() {
        registerFragment = new RegisterFragment();
        showStep(registerFragment, 2);
    }

    /**
     * A number without an account asks for its OTP without a PIN (a null value is not sent).
     */
    @Override
    public final void onRegister(String phone) {
        this.phone = phone;
        this.pin = null;
        requestOtp(0);
    }

    /**
     * Called with the loginNomor reply: the OTP step (step 1) opens with the token to send back.
     */
    public final void showOtp(String token, String nomorCenter, int metode) {
        // A resend while the OTP step shows only renews its token.
        if (otpFragment != null && otpFragment.isAdded()) {
            otpFragment.token = token;
            otpFragment.phoneNumber = nomorCenter;
            otpFragment.metode = metode;
            otpFragment.errorText.setText("Kode OTP baru telah dikirim");
            return;
        }
        otpFragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("nomorcenter", nomorCenter);
        args.putInt("metode", metode);
        otpFragment.setArguments(args);
        showStep(otpFragment, 1);
    }

    /**
     * Replaces the shown step; Back returns to the previous one.
     */
    public final void showStep(androidx.fragment.app.Fragment fragment, int newStep) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(fragmentContainer.getId(), fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        step = newStep;
    }
}
