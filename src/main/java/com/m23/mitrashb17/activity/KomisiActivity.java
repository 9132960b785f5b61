/*
 * Shows the commission layout and nothing else; no data is loaded and no views are wired here.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import com.m23.mitrashb17.R;

import androidx.appcompat.app.AppCompatActivity;

public class KomisiActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_komisi);
    }
}
