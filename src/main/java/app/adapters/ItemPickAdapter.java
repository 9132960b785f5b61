/*
 * Drives four small lists from one adapter, choosing layout, holder and binding by the kind fixed
 * at construction. Kinds 0, 1 and 3 read their rows from items; kind 2 reads them from selected's
 * product list, which a caller sets and then shows with refresh. For kind 0, a tap goes through
 * pick, which RowClickListener kind 9 calls, and which rewrites every option's checked flag before
 * telling the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ItemCheckModel;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.PaymentItemModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.utils.Tools;

import java.util.ArrayList;

import app.transaksi.SidompulProductHandler;

/**
 * Small lists whose rows are picked or only shown. The kind is fixed by the constructor:
 * 0 a single-choice pick list of ItemCheckModel options (list_item_pick), 1 the lines of a payment
 * confirmation (list_payment_item), 2 the products of the best Rita category (list_produk_terbaik,
 * a tap opens the product), 3 the sub menus of a menu (list_kategori_menu, a tap opens the sub menu).
 */
public final class ItemPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final, so one adapter instance never switches layout or binding.
     */
    public final int kind;
    /**
     * Raw list whose element type depends on kind: ItemCheckModel for 0, PaymentItemModel for 1,
     * KategoriMenuModel for 3; kind 2 never reads it when counting or binding.
     */
    public ArrayList items;
    /**
     * An ItemPickCallback for kind 0 or the SidompulProductHandler for kind 2; pick only tells it
     * when it implements ItemPickCallback.
     */
    public Object listener;
    /**
     * Set only by the context constructor; kind 2 binding passes it to the price formatter.
     */
    public Context context;
    /** Kind 2: the category whose products are shown. */
    public RitaProdukKategoriModel selected;
    /** Kind 3: the menu whose sub menus are shown. */
    public KategoriMenuModel menu;

    public ItemPickAdapter(ArrayList items, Object listener, int kind) {
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    public ItemPickAdapter(ArrayList items, Context context, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    /**
     * Starts with no items and no selected category, so the list shows zero rows until selected is
     * set and refresh is called.
     */
    public ItemPickAdapter(SidompulProductHandler handler) {
        this.listener = handler;
        this.kind = 2;
    }

    public ItemPickAdapter(KategoriMenuModel menu) {
        this.menu = menu;
        this.items = menu.getSubs();
        this.kind = 3;
    }

    @Override
    public int getItemCount() {
        // Kind 2 counts selected's products, treating a missing category or product list as empty;
        // a category with 5 products gives 5 rows.
        if (kind == 2) {
            return selected == null || selected.getProducts() == null ? 0 : selected.getProducts().size();
        }
        // A null items list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 0:
                return new PickItemViewHolder(this, inflater.inflate(R.layout.list_item_pick, parent, false));
            case 1:
                return new PaymentItemViewHolder(inflater.inflate(R.layout.list_payment_item, parent, false));
            case 2:
                // The holder receives the handler and the category selected at the moment it is
                // created.
                return new ProductCategoryViewHolder(inflater.inflate(R.layout.list_produk_terbaik, parent, false),
                        (SidompulProductHandler) listener, selected);
            default:
                return new SubMenuHolder(this, inflater.inflate(R.layout.list_kategori_menu, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                PickItemViewHolder pick = (PickItemViewHolder) holder;
                ItemCheckModel option = (ItemCheckModel) items.get(position);
                pick.titleText.setText(option.getTitle());
                pick.subtitleText.setText(option.getSubtitle());
                // INVISIBLE rather than GONE keeps the check icon's space, so the row text does
                // not shift when the choice moves.
                pick.image.setVisibility(option.getChecked() ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 1: {
                PaymentItemViewHolder line = (PaymentItemViewHolder) holder;
                PaymentItemModel item = (PaymentItemModel) items.get(position);
                line.nameText.setText(item.getNama());
                line.priceText.setText(CurrencyFormatter.formatPrice(item.getPrice()));
                // Quantity gets an x suffix: 3 is shown as "3x".
                line.quantityText.setText(item.getQuantity() + "x");
                break;
            }
            case 2: {
                ProductCategoryViewHolder product = (ProductCategoryViewHolder) holder;
                // Reads from selected, not items, matching how getItemCount counts kind 2.
                RitaProdukModel model = selected.getProducts().get(position);
                // Stopping the shimmer and clearing it ends the loading animation once real data
                // is bound.
                product.shimmerLayout.stopShimmer();
                product.shimmerLayout.setShimmer(null);
                product.titleText.setText(model.getNamaproduk());
                product.descText.setText(model.getDeskripsi());
                product.categoryChip.setText(CurrencyFormatter.formatPriceWithContext(context, model.getHarga()));
                break;
            }
            default: {
                SubMenuHolder sub = (SubMenuHolder) holder;
                KategoriMenuModel model = (KategoriMenuModel) items.get(position);
                sub.title.setText(model.getNama());
                // The URL is the base from Tools joined to the menu's image path; the small logo
                // shows while loading and replaces a failed load.
                Glide.with(sub.itemView).load(new Tools().getbase() + model.getImgurl())
                        .placeholder(R.drawable.main_logo_light_small).error(R.drawable.main_logo_light_small)
                        .into(sub.logo);
                break;
            }
        }
    }

    /**
     * A card of the pick list was tapped: that option becomes the only checked one and the
     * listener is told.
     */
    public void pick(int position) {
        // Leaves exactly the tapped option checked: tapping position 2 of 4 gives flags false,
        // false, true, false.
        for (int i = 0; i < items.size(); i++) {
            ((ItemCheckModel) items.get(i)).setChecked(i == position);
        }
        // A full refresh is needed because the previously checked row, wherever it is, must redraw
        // too.
        notifyDataSetChanged();
        // The callback runs after the flags are updated, so the list it receives already holds the
        // new choice.
        if (listener instanceof ItemPickCallback) {
            ((ItemPickCallback) listener).onItemPicked(items, (ItemCheckModel) items.get(position));
        }
    }

    /** Shows the products of the category now in selected. */
    public void refresh() {
        // Needed after selected is replaced, since counting and binding read selected on every
        // pass.
        notifyDataSetChanged();
    }
}
