package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;

/**
 * The field is named adapter but holds a PpobFragment.
 */
public final class KeyboardHolder extends RecyclerView.ViewHolder {
    public final PpobFragment adapter;
    public final MaterialButton keyboardButton;

    public KeyboardHolder(PpobFragment adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        keyboardButton = itemView.findViewById(R.id.keyboard_btn);
        // Only the button reacts, not the whole row. c() is read on each tap.
        keyboardButton.setOnClickListener(v -> adapter.toggleKeyboard(getBindingAdapterPosition()));
    }
}
