package com.m23.mitrashb17.activity;

import android.os.Bundle;

import com.m23.mitrashb17.R;

import f.l_2;

/**
 * Only sets the activity_komisi layout, with no data, toolbar or theming.
 */
public class KomisiActivity extends l_2 {

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_komisi);
    }
}
