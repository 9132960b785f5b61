package com.m23.mitrashb17.activity;

import android.os.Bundle;

import com.m23.mitrashb17.R;

import f.l_2;

/**
 * Only inflates activity_scan_qrcode. No other setup is done here.
 */
public class ScanQrcodeActivity extends l_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
    }
}
