/*
 * Shows a list of ItemCheckModel entries as check-box rows. onCreateViewHolder inflates each row
 * and wraps it in a CheckBoxViewHolder tied to this adapter. onBindViewHolder copies an entry's
 * checked state and title onto that holder's CheckBox.
 */
package app.adapters;

import views.ViewInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ItemCheckModel;

import java.util.ArrayList;

public final class CheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;

    public CheckItemAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckBoxViewHolder checkHolder = (CheckBoxViewHolder) holder;

        // Every element is cast to ItemCheckModel, so the list must hold only that type.
        ItemCheckModel itemCheckModel = (ItemCheckModel) items.get(position);
        checkHolder.checkBox.setChecked(itemCheckModel.getChecked());
        checkHolder.checkBox.setText(itemCheckModel.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = ViewInflater.inflate(parent, R.layout.list_item_check, parent, false);
        return new CheckBoxViewHolder(this, itemView);
    }

}
