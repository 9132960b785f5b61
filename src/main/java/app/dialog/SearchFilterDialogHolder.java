package app.dialog;

import androidx.lifecycle.ViewModelProvider;
import android.app.Dialog;
import android.content.Context;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.transaksi.listeners.TransaksiListener;
import app.viewmodels.SearchFilterViewModel;

public final class SearchFilterDialogHolder {
    public final Context context;
    public TextInputLayout dateLayout, endLayout, amountLayout;
    public MaterialButton applyButton, resetButton;
    public Spinner statusSpinner;
    public Dialog dialog;
    public final SearchFilterViewModel viewModel;
    public TransaksiListener callback = null;
    /**
     * Empty strings mean no date range is set; only onRangeSelected replaces them.
     */
    public String startValue = "", endValue = "";

    public SearchFilterDialogHolder(Context context, TransaksiListener callback) {
        this.context = context;
        this.callback = callback;
        // The context must also be a ViewModelStoreOwner (an activity), or this cast throws.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(SearchFilterViewModel.class);
    }
}
