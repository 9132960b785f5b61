package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.adapters.VoucherInputAdapter;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.ClickDispatcher;
import app.transaksi.listeners.TransaksiListener;
import viewmodel.TransaksiViewModel;

/**
 * The "unit" tab of the voucher screen: voucher numbers typed one per row (VoucherInputAdapter,
 * rows input_voucher_unit) and a button that adds an empty row (ClickDispatcher 9). The typed
 * numbers live in the activity's TransaksiViewModel (values), which ClickDispatcher 22 joins with
 * "{&23}" when paying.
 */
public class ItemFormFragment extends Fragment {
    /** The view model shared with the activity; InputTextWatcher writes the row texts into values. */
    public TransaksiViewModel formInput;
    public VoucherInputAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        formInput = new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);
        // One empty row to start with; the list is shared with the view model.
        ArrayList<String> texts = new ArrayList<>();
        texts.add("");
        formInput.values = texts;
        adapter = new VoucherInputAdapter(texts, requireContext(), new CallbackDispatcher(30, this), new TransaksiListener(30, this));

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list);
        MaterialButton add = new MaterialButton(requireContext());
        add.setText("Tambah Nomor");
        add.setOnClickListener(new ClickDispatcher(9, this));
        root.addView(add);
        return root;
    }
}
