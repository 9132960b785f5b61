package app.adapters;

import items.ListItem;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.HadiahModel;
import com.m23.mitrashb17.models.objects.UserModel;

import app.callback.DialogOptionListener;

/**
 * Click on a row (or a button of a row) of the history, downline, reward, payment-method, pick and
 * voucher lists. The kind says which list: 3 a downline (options: edit, transfer, on/off), 5 the
 * "tukar" button of a reward (asks first), 6 a banner (nothing to open), 7/8/11/14/19/23/28 a
 * history card (handed to the adapter's listener), 9 a pick-list card, 15 a payment method card,
 * 29 the end icon of a voucher number field (clears it).
 */
public final class RowClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final Object adapter;

    public RowClickListener(RecyclerView.ViewHolder holder, int kind, Object adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 3: {
                MixedListAdapter downlines = (MixedListAdapter) adapter;
                if (downlines.loading) {
                    return;
                }
                UserModel user = (UserModel) downlines.items.get(position);
                // The item order is the one DialogOptionListener kind 0 handles: edit, transfer, on/off.
                String[] options = {downlines.context.getString(R.string.edit_downline),
                        downlines.context.getString(R.string.transfer_saldo),
                        user.getAktif() ? "Nonaktifkan" : "Aktifkan"};
                new AlertDialog.Builder(downlines.context)
                        .setTitle(user.getNama())
                        .setItems(options, new DialogOptionListener(downlines.listener, user, 0))
                        .show();
                break;
            }
            case 5: {
                MixedListAdapter2 rewards = (MixedListAdapter2) adapter;
                HadiahModel hadiah = (HadiahModel) rewards.items.get(position);
                new AlertDialog.Builder(rewards.context)
                        .setTitle(rewards.context.getString(R.string.tukar_poin))
                        .setMessage("Tukar " + hadiah.getJumlahpoin() + " poin dengan " + hadiah.getNama() + "?")
                        .setPositiveButton(rewards.context.getString(R.string.ya), new DialogOptionListener(rewards.callback, hadiah, 1))
                        .setNegativeButton(rewards.context.getString(R.string.batal), null)
                        .show();
                break;
            }
            case 6:
                // A banner carries only its image; there is nothing to open.
                break;
            case 9:
                ((ItemPickAdapter) adapter).pick(position);
                break;
            case 15: {
                MenuListAdapter methods = (MenuListAdapter) adapter;
                methods.listener2.onItemClick((ListItem) methods.items5.get(position));
                break;
            }
            case 29: {
                NomorInputViewHolder input = (NomorInputViewHolder) holder;
                input.inputLayout.getEditText().setText("");
                break;
            }
            default: {
                // 7, 8, 11, 14, 19, 23, 28: a history card; skeleton rows are not clickable
                HistoryCardAdapter history = (HistoryCardAdapter) adapter;
                ListItem item = (ListItem) history.items.get(position);
                if (!history.loading && !item.placeholder && history.listener != null) {
                    history.listener.onItemClick(item);
                }
                break;
            }
        }
    }
}
