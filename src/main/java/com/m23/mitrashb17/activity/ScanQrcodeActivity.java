/*
 * Only inflates the activity_scan_qrcode layout; this class sets no listeners, data or theme.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import com.m23.mitrashb17.R;

import androidx.appcompat.app.AppCompatActivity;

public class ScanQrcodeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
    }
}
