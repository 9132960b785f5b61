package com.m23.mitrashb17.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;

/**
 * The destination-number input set-up of CurrencyFormatter under the names one screen uses.
 */
public final class InputUtils {
    private InputUtils() {
    }

    public static void setupInput(KategoriMenuModel menu, TextInputLayout layout) {
        CurrencyFormatter.applyMenu(menu, layout);
    }

    public static void setupTujuan(EditText editText) {
        CurrencyFormatter.setupTujuanInput(editText);
    }
}
