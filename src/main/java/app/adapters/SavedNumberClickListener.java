package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.models.objects.KolektifListModel;

import app.callback.DialogOptionListener;

/**
 * Buttons of a saved kolektif list row (MixedListAdapter's kolektif-list mode): 2 asks before
 * deleting the list (DialogOptionListener kind 2 sends the delete). 0 (the list's numbers) and 1
 * (edit the list) open the number sheet and the edit sheet of the kolektif-list dialog, which the
 * project does not contain; they do nothing.
 */
public final class SavedNumberClickListener implements View.OnClickListener {
    public final SavedNumberHolder holder;
    public final int action;

    public SavedNumberClickListener(SavedNumberHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        MixedListAdapter adapter = holder.presenter;
        if (action != 2 || position == RecyclerView.NO_POSITION || adapter.loading || adapter.items == null) {
            return;
        }
        KolektifListModel model = (KolektifListModel) adapter.items.get(position);
        Context context = adapter.context;
        new AlertDialog.Builder(context)
                .setTitle("Hapus")
                .setMessage("Yakin Ingin Menghapus List " + model.getNama())
                .setNegativeButton("Tidak", null)
                .setPositiveButton("Ya", new DialogOptionListener(adapter.listener, model, 2))
                .show();
    }
}
