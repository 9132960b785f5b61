/*
 * Holds one check-box row: it keeps the owning adapter, looks up the row's CheckBox by id and
 * registers a change listener built from this holder, so check toggles reach the holder.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;

import com.m23.mitrashb17.R;

public final class CheckBoxViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final CheckItemAdapter listener;
    public final CheckBox checkBox;

    public CheckBoxViewHolder(CheckItemAdapter listener, View v) {
        super(v);
        this.listener = listener;
        checkBox = v.findViewById(R.id.checkbox_item);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

}
