/*
 * Form for entering a voucher number range. The constructor registers a ScanContract launcher
 * whose results go to a ResultHandler bound to this fragment. onCreateView gets TransaksiViewModel
 * from the activity and clears startNumber and endNumber. It then attaches a RangeTextWatcher to
 * each input's EditText (kind 0 for start, 1 for end) and a ScanClickListener to each end icon.
 * The watchers write typed text into the view model, and the scan listeners set scanTarget before
 * launching.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;


import androidx.lifecycle.ViewModelProvider;

import viewmodel.TransaksiViewModel;
import handlers.ResultHandler;

// Form input voucher berupa rentang nomor awal dan akhir
public class VoucherRangeFragment extends Fragment {
    public static final int DEFAULT_RANGE = 0;
    public TransaksiViewModel viewModel;
    public TextInputLayout startInput, endInput;
    /**
     * 0 means the start input and 1 the end input; ScanClickListener sets it just before each
     * launch.
     */
    public int scanTarget = 0;
    public final ActivityResultLauncher<ScanOptions> scanLauncher;

    public VoucherRangeFragment() {
        ScanContract contract = new ScanContract();
        // The Activity Result API requires registration before the fragment reaches STARTED, and
        // registering in the constructor meets that.
        scanLauncher = registerForActivityResult(contract, new ResultHandler(15, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The menu value is read into a local and not kept.
            KategoriMenuModel menu = bundle.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_voucher_input_range, container, false);

        // The view model comes from the object returned by requireActivity(), not from this fragment.
        viewModel = (TransaksiViewModel) new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);

        startInput = v.findViewById(R.id.nomor_input_awal);
        endInput = v.findViewById(R.id.nomor_input_akhir);

        // Both numbers are reset on each view creation. The view model belongs to the activity and
        // outlives this view, so it would otherwise keep the last range entered.
        viewModel.startNumber = null;
        viewModel.endNumber = null;
        // getEditText() returns null when the layout has no child EditText; then no watcher is
        // attached and the matching number stays null.
        if (startInput.getEditText() != null) {
            startInput.getEditText().addTextChangedListener(new RangeTextWatcher(this, 0));
        }
        if (endInput.getEditText() != null) {
            endInput.getEditText().addTextChangedListener(new RangeTextWatcher(this, 1));
        }

        startInput.setEndIconOnClickListener(new ScanClickListener(this, 0));
        endInput.setEndIconOnClickListener(new ScanClickListener(this, 1));

        return v;
    }
}
