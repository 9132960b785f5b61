/*
 * Shows a category's menus as a grid of cards. When showMoreItem is true, menus past the
 * category's max_menu are folded into one trailing "Lainnya" card. getItemCount and
 * onBindViewHolder apply the same overflow test, and CategoryMenuClickListener repeats it to tell
 * that extra card from a real menu. Each holder receives the listener, category and flag when it
 * is created, so these should be set before the list builds its first rows.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KategoriModel;


import java.util.Objects;

public final class CategoryMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies both the menus list and the max_menu limit that caps the visible rows.
     */
    public final KategoriModel category;

    /**
     * Read at holder creation and on every count and bind; switching it to false lets every menu
     * show with no extra card.
     */
    public boolean showMoreItem = true;

    public CategoryMenuListener listener;

    public CategoryMenuAdapter(KategoriModel category) {
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A category without a menus list shows an empty grid.
        if (category.getMenus() == null) return 0;

        // Example: 10 menus with max_menu 7 gives 8 rows, the eighth being the extra card; 5 menus
        // gives 5 rows; with showMoreItem false all 10 show.
        boolean getMoreLayout =
                (category.getMenus().size() > category.getMax_menu()) & showMoreItem;

        return getMoreLayout ? category.getMax_menu() + 1 : category.getMenus().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                  int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_kategori_menu, parent, false);
        // The flag is passed by value into the holder's click listener, so changing showMoreItem
        // later does not affect holders already built.
        return new CategoryMenuHolder(v, listener, category, showMoreItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  int position) {

        CategoryMenuHolder holder1 = (CategoryMenuHolder) holder;
        KategoriMenuModel data;

        // Only position max_menu can be the extra card, and only when the list overflows; with 10
        // menus and max_menu 7 that is position 7.
        boolean isMoreItem = (position == category.getMax_menu()) & (category.getMenus().size() > category.getMax_menu()) & showMoreItem;
        if (isMoreItem) {
            holder1.title.setText("Lainnya");
            holder1.badge.setVisibility(View.GONE);
            Glide.with(holder1.itemView)
                    .load(R.drawable.ic_more)
                    .into(holder1.logo);
        } else {
            data = category.getMenus().get(position);

            holder1.title.setText(String.valueOf(data.getNama()));

            Glide.with(holder1.itemView)
                    .load(holder1.baseUrl + data.getImgurl())
                    .placeholder(R.drawable.main_logo_light_small)
                    .error(R.drawable.main_logo_light_small)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder1.logo);

            // A null or empty badge hides the view, which also clears a badge left over from the
            // menu a reused row showed before.
            if (data.getBadge() == null || Objects.equals(data.getBadge(), "")) {
                holder1.badge.setVisibility(View.GONE);
            } else {
                holder1.badge.setVisibility(View.VISIBLE);
                holder1.badge.setText(data.getBadge());
            }
        }
    }
}
