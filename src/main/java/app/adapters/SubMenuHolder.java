package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Cell of a sub-menu grid (list_kategori_menu): icon and name; a tap opens that sub menu.
 */
public final class SubMenuHolder extends g1_2 {
    public final ImageView logo;
    public final MaterialTextView title;

    public SubMenuHolder(ItemPickAdapter adapter, View itemView) {
        super(itemView);
        logo = itemView.findViewById(R.id.menu_logo);
        title = itemView.findViewById(R.id.menu_title);
        itemView.setOnClickListener(v -> new ItemClickListener(this, adapter.listener, adapter.menu, 1).onClick(v));
    }
}
