package app.dialog;

import androidx.lifecycle.ViewModelProvider;
import android.app.Dialog;
import android.content.Context;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.transaksi.listeners.TransaksiListener;
import app.viewmodel.SearchFilterViewModel;

/**
 * The history filter sheet (DialogRunnable 4): a Dialog, b Context, d/e/g date, destination and
 * product inputs, f status spinner, h OK, i reset, l the filter state it opens with.
 */
public final class SearchFilterDialogHolder {
    public final Context b;
    public TextInputLayout d, e, g;
    public MaterialButton h, i;
    public Spinner f;
    public Dialog a;
    public final SearchFilterViewModel l;
    public TransaksiListener callback = null;
    /**
     * Empty strings mean no date range is set; only onRangeSelected replaces them.
     */
    public String startValue = "", endValue = "";

    public SearchFilterDialogHolder(Context context, TransaksiListener callback) {
        this.b = context;
        this.callback = callback;
        // The context must also be a ViewModelStoreOwner (an activity), or this cast throws.
        l = new ViewModelProvider((ViewModelStoreOwner) context).get(SearchFilterViewModel.class);
    }
}
