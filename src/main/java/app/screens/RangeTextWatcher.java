/*
 * Copies text from VoucherRangeFragment's inputs into its activity-scoped view model as the user
 * types. Kind 0 updates startNumber from startInput, and any other kind updates endNumber from
 * endInput. Only onTextChanged does work; the other two callbacks are empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.internal.n_2;

// Listener untuk perubahan input text pada form
public final class RangeTextWatcher implements TextWatcher {
    public final int kind;
    public final VoucherRangeFragment fragment;

    public RangeTextWatcher(VoucherRangeFragment voucherRangeFragment, int n) {
        this.kind = n;
        this.fragment = voucherRangeFragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int n = this.kind;
        VoucherRangeFragment fragment = this.fragment;
        // The default branch is listed first, but case 0 still matches exactly, so only kind 0
        // writes startNumber.
        switch (n) {
            default: {
                fragment.viewModel.endNumber = n_2.c(fragment.endInput);
                break;
            }
            case 0: {
                fragment.viewModel.startNumber = n_2.c(fragment.startInput);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
