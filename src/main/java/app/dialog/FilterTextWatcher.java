package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.MixedListAdapter;

/**
 * Search field of the kolektif list sheet (com.bumptech.glide.f_2, kind 0): filters its lists as
 * the user types.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final int kind;
    public final Object holder;

    public FilterTextWatcher(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((MixedListAdapter) ((com.bumptech.glide.f_2) holder).e).getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
