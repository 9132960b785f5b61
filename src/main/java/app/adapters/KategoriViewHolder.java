package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * One category of the home screen (list_kategori): its title and the grid of its menus.
 */
public final class KategoriViewHolder extends g1_2 {
    public final MaterialTextView title;
    public final RecyclerView recyclerView;

    public KategoriViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text_title);
        recyclerView = itemView.findViewById(R.id.recycler_view_menu);
    }
}
