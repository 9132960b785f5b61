/*
 * RecyclerView adapter that shows one voucher input field per string in texts. The row count is
 * read from texts each time. Each row is inflated from input_voucher_unit into a
 * NomorInputViewHolder that holds a reference to this adapter. The context and the two listeners
 * are stored here for code that holds the adapter.
 */
package app.adapters;

import views.ViewInflater;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.m23.mitrashb17.R;
import app.transaksi.listeners.CallbackDispatcher;
import app.transaksi.listeners.TransaksiListener;

import java.util.ArrayList;


public final class VoucherInputAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; its size is the row count and each entry is the starting text of one field.
     */
    public final ArrayList<String> texts;
    public final ArrayList<TextInputLayout> items = new ArrayList<>();
    public final Context context;
    public final CallbackDispatcher voucherListener;
    public final TransaksiListener inputListener;
    public int position = 0;

    public VoucherInputAdapter(ArrayList<String> texts, Context context, CallbackDispatcher voucherListener, TransaksiListener inputListener){
        this.texts = texts;
        this.context = context;
        this.voucherListener = voucherListener;
        this.inputListener = inputListener;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. Adding to texts only shows up after the adapter is told
        // about the change.
        return texts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only NomorInputViewHolder is ever created, so the cast in onBindViewHolder always holds.
        return new NomorInputViewHolder(this, ViewInflater.inflate(parent, R.layout.input_voucher_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NomorInputViewHolder viewHolder = (NomorInputViewHolder) holder;
        // Binding overwrites whatever the field showed before, so a recycled row shows texts at
        // the new position, not old input.
        viewHolder.inputLayout.getEditText().setText(texts.get(position));

    }

}
