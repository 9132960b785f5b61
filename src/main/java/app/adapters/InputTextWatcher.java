/*
 * Copies each edit of a number field into the voucher adapter's text list and passes that list to
 * the form fragment, so the form holds the typed values.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import app.screens.ItemFormFragment;

public final class InputTextWatcher implements TextWatcher {
    public final NomorInputViewHolder holder;

    public InputTextWatcher(NomorInputViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The value from c() is used as the index into texts, and -1 skips the update.
        int position = this.holder.c();
        if (position != -1) {
            // The whole field text is read rather than the change arguments, so texts holds the
            // full current value at that index; texts must already have an entry there or set
            // throws.
            this.holder.adapter.texts.set(position, this.holder.inputLayout.getEditText().getText().toString());

            ItemFormFragment fragment = (ItemFormFragment) this.holder.adapter.voucherListener.target;
            // The fragment gets the adapter's own list, not a copy, so later edits show up there
            // too; target must be an ItemFormFragment or the cast throws.
            fragment.formInput.values = this.holder.adapter.texts;
        }
    }
}
