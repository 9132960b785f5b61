/*
 * Holds a keyboard button whose taps call toggleKeyboard on the fragment. The value of c() is
 * passed along and is read on each tap, not once when the holder is built.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;

import app.transaksi.PpobNomorFragment;

/**
 * The field is named adapter but holds a PpobNomorFragment.
 */
public final class KeyboardHolder extends g1_2 {
    public final PpobNomorFragment adapter;
    public final MaterialButton keyboardButton;

    public KeyboardHolder(PpobNomorFragment adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        keyboardButton = itemView.findViewById(R.id.keyboard_btn);
        keyboardButton.setOnClickListener(v -> adapter.toggleKeyboard(c()));
    }
}
