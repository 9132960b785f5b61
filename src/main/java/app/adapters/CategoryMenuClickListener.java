/*
 * Turns a tap on a category card into a listener call: the extra card reports the whole category,
 * and any other card reports the menu at its row. The overflow test matches CategoryMenuAdapter,
 * but uses allowMore as fixed when the holder was built.
 */
package app.adapters;

import android.view.View;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KategoriModel;

public final class CategoryMenuClickListener implements View.OnClickListener {

    public final CategoryMenuHolder holder;
    public final CategoryMenuListener listener;
    public final KategoriModel category;
    public final boolean allowMore;


    public CategoryMenuClickListener(
            CategoryMenuHolder holder,
            CategoryMenuListener listener,
            KategoriModel category,
            boolean allowMore
    ) {
        this.holder = holder;
        this.listener = listener;
        this.category = category;
        this.allowMore = allowMore;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing.
        if (listener != null) {
            int position = holder.c();
            // A value of -1 from c() is treated as no row, so the tap is dropped before the menus
            // list is indexed.
            if (position == -1) return;

            boolean isMoreItem = (position == category.getMax_menu()) & (category.getMenus().size() > category.getMax_menu()) & allowMore;
            if (isMoreItem) {
                listener.onCategorySelected(category);
            } else {
                listener.onMenuSelected(category.getMenus().get(position));
            }
        }
    }
}
