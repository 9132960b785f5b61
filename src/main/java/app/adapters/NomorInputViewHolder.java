/*
 * Holds one number input row of a VoucherInputAdapter, registering its input layout with the
 * adapter and sending typing and end-icon taps back to that adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;

public final class NomorInputViewHolder extends androidx.recyclerview.widget.g1_2 {
    public final TextInputLayout inputLayout;
    public final VoucherInputAdapter adapter;

    public NomorInputViewHolder(VoucherInputAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.inputLayout = (TextInputLayout) view.findViewById(R.id.nomor_input_text);

        // Each created holder appends its layout to adapter.items, so that list grows with the
        // holders created, not with the positions bound.
        adapter.items.add(this.inputLayout);

        // Without an EditText, neither the text watcher nor the end-icon click is attached.
        if (this.inputLayout.getEditText() != null) {
            this.inputLayout.getEditText().addTextChangedListener(new InputTextWatcher(this));

            // The end icon calls a RowClickListener with code 29 and the adapter.
            this.inputLayout.setEndIconOnClickListener(new RowClickListener(this, 29, adapter));
        }
    }

}
