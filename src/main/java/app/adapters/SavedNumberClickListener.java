package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.models.objects.KolektifListModel;

import app.callback.DialogOptionListener;
import app.dialog.DialogRunnable;
import app.dialog.PrintRequest;
import app.dialog.PulsaFragment;
import app.transaksi.ResponseDispatcher;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import transaction.TransactionCallbacks;

/**
 * Buttons of a saved kolektif list row (MixedListAdapter's kolektif-list mode, in the list sheet
 * com.bumptech.glide.f_2): 0 opens the list's numbers sheet (dialog.AlertDialog, told the new
 * count through a ResponseDispatcher over the sheet's LoginRedirectCallback), 1 the list-name
 * editor (PrintRequest; the reply, the menu's lists, goes to the kolektif screen and this sheet,
 * PulsaFragment 14), 2 asks before deleting the list (DialogOptionListener kind 2 sends the delete).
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
        if (position == RecyclerView.NO_POSITION || adapter.loading || adapter.items == null) {
            return;
        }
        KolektifListModel model = (KolektifListModel) adapter.items.get(position);
        Context context = adapter.context;
        com.bumptech.glide.f_2 sheet = (com.bumptech.glide.f_2) ((DialogRunnable) ((TransactionCallbacks) adapter.listener).owner).target;
        if (action == 0) {
            new dialog.AlertDialog(context, model, new ResponseDispatcher(16, sheet.d)).show();
            return;
        }
        if (action == 1) {
            String menuId = String.valueOf(((KategoriMenuModel) sheet.g).getId());
            new PrintRequest(context, false, model, menuId, new PulsaFragment(14, (DialogRunnable) ((TransactionCallbacks) adapter.listener).owner)).showOnUiThread();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Hapus")
                .setMessage("Yakin Ingin Menghapus List " + model.getNama())
                .setNegativeButton("Tidak", null)
                .setPositiveButton("Ya", new DialogOptionListener(adapter.listener, model, 2))
                .show();
    }
}
