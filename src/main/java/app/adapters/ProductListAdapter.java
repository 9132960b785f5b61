/*
 * Feeds a RecyclerView with product rows in one of two layouts chosen by mode: price-editing cards
 * or product cards. While loading is true, the list shows a fixed number of shimmering
 * placeholders. updateItems, updateOperatorData and showProducts then keep the caller's list as
 * the filter source, copy it into the displayed list and end loading, and the notify is left to
 * the caller. The ListFilter in callback reads getFilterSource and returns rows through
 * setFilterResult, which refreshes the whole list. toProdukDetail passes the product at a tapped
 * position, with the current operator, to the ProductListener.
 */
package app.adapters;

import filters.ListFilter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import views.ViewInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;


import java.util.ArrayList;
import listeners.ProductListener;
import popup.ProdukPopup;

/**
 * Implementing ListFilter.Target lets the filter in callback read the full list and push back the
 * filtered rows.
 */
public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListFilter.Target, ProdukPopup {
    /**
     * Mode 1 creates it with code 7 and every other mode with code 4, always bound to this
     * adapter.
     */
    public final ListFilter callback;
    public final Context context;
    public final ProductListener listener;
    // 0: price editing cards, any other value: product cards
    public final int mode;
    /**
     * The mode constructor never sets it, so it stays null until updateOperatorData or
     * showProducts supplies one, and toProdukDetail passes on whatever it holds.
     */
    public OperatorModel operator;
    /**
     * This is boxed, and getItemCount() and onBindViewHolder() unbox it, so it must never be null. While it is true, no item
     * is read from displayItems.
     */
    public Boolean loading;
    /**
     * Updates put a fresh copy into displayItems, so filtering it leaves sourceItems intact.
     * sourceItems is the caller's own list, not a copy.
     */
    public ArrayList displayItems;
    public ArrayList sourceItems;
    public final KategoriMenuModel kategoriMenu;
    /**
     * When false, card prices are blanked and the currency label hidden, but a promo product still
     * gets its promo price written.
     */
    public boolean showPrice = true;

    /**
     * Builds price-editing cards: mode 0 with filter code 4, starting in loading with ten
     * placeholders and the given operator.
     */
    public ProductListAdapter(Context context, ProductListener listener, OperatorModel operator, KategoriMenuModel kategoriMenu) {
        this.mode = 0;
        this.showPrice = true;
        this.callback = new ListFilter(this, 4);
        this.sourceItems = new ArrayList();
        this.displayItems = new ArrayList();
        this.context = context;
        this.loading = true;
        this.listener = listener;
        this.operator = operator;
        this.kategoriMenu = kategoriMenu;
    }

    /**
     * Mode 1 gets filter code 7 and any other mode gets code 4. Both start loading and leave
     * operator unset.
     */
    public ProductListAdapter(Context context, ProductListener listener, KategoriMenuModel kategoriMenu, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.callback = new ListFilter(this, 7);
                this.sourceItems = new ArrayList();
                this.displayItems = new ArrayList();
                this.context = context;
                this.loading = true;
                this.listener = listener;
                this.kategoriMenu = kategoriMenu;
                break;
            default:
                this.showPrice = true;
                this.callback = new ListFilter(this, 4);
                this.sourceItems = new ArrayList();
                this.displayItems = new ArrayList();
                this.context = context;
                this.loading = true;
                this.listener = listener;
                this.kategoriMenu = kategoriMenu;
        }

    }

    /**
     * Builds product cards with the data already in hand, so loading is false from the start. The
     * given list becomes the filter source and the rows show a copy of it.
     */
    public ProductListAdapter(ArrayList items, Context context, OperatorModel operator, ProductListener listener, KategoriMenuModel kategoriMenu) {
        this.mode = 1;
        this.callback = new ListFilter(this, 7);
        this.sourceItems = items;
        this.displayItems = new ArrayList(items);
        this.context = context;
        this.loading = false;
        this.listener = listener;
        this.operator = operator;
        this.kategoriMenu = kategoriMenu;
    }

    @Override
    public final int getItemCount() {
        // While loading, the count is the number of placeholders: 10 for editing cards and 6 for
        // product cards. After that it is the displayed list's size, so an empty result shows no
        // rows.
        switch (this.mode) {
            case 1:
                return this.loading ? 6 : this.displayItems.size();
            case 0:
                return this.loading ? 10 : this.displayItems.size();
            default:
                return this.loading ? 6 : this.displayItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        Context context = this.context;
        // onCreateViewHolder() fixes the holder type by mode. Mode 0 must receive an AturItemViewHolder and every
        // other mode a ProductCardHolder, or the cast throws.
        switch (mode) {
            case 0:
                {
                    AturItemViewHolder aturHolder = (AturItemViewHolder) holder;
                    ShimmerFrameLayout shimmer = aturHolder.shimmer;
                    MaterialButton aturButton = aturHolder.aturButton;
                    TextView namaText = aturHolder.namaText;
                    TextView hargaText = aturHolder.hargaText;
                    View itemLayout = aturHolder.itemLayout;
                    // In a placeholder, the texts are emptied and painted with the shimmer color
                    // so the row shows grey bars, and the button is hidden so it cannot be
                    // pressed.
                    if (this.loading) {
                        shimmer.showShimmer(true);
                        aturButton.setVisibility(View.INVISIBLE);
                        namaText.setText("");
                        hargaText.setText("");
                        namaText.setBackgroundColor(ContextCompat.getColor(context, R.color.shimmerBackground));
                        hargaText.setBackgroundColor(ContextCompat.getColor(context, R.color.shimmerBackground));
                    } else {
                        ProductModel model = (ProductModel) this.displayItems.get(position);
                        // A null entry is left unbound, so a recycled row keeps whatever it showed
                        // before.
                        if (model != null) {
                            // Errors are swallowed, so a bad model leaves the row partly filled
                            // instead of stopping the list.
                            try {
                                shimmer.stopShimmer();
                                shimmer.hideShimmer();
                                namaText.setText(String.valueOf(model.getNamaproduk()));
                                namaText.setBackground(null);
                                hargaText.setText(model.getDeskripsi());
                                hargaText.setBackground(null);
                                aturButton.setVisibility(View.VISIBLE);
                                aturButton.setTextColor(Color.parseColor(AppPrefs.getThemeColor(context)));
                                // The button label comes from the selling price. A harga_jual of 0
                                // asks for a price to be set; jenis_harga_jual 1 shows the
                                // formatted value followed by "%"; anything else shows the rp
                                // string before the formatted amount.
                                if (model.getHarga_jual() == 0) {
                                    aturButton.setText(context.getString(R.string.atur_harga));
                                } else if (model.getJenis_harga_jual() == 1) {
                                    aturButton.setText(CurrencyFormatter.format(model.getHarga_jual()) + "%");
                                } else {
                                    aturButton.setText(context.getString(R.string.rp) + CurrencyFormatter.format(model.getHarga_jual()));
                                }

                                // This replaces the deskripsi written above, so the second line
                                // ends up showing the base price.
                                hargaText.setText(context.getString(R.string.rp) + CurrencyFormatter.format(model.getHarga()));

                                try {
                                    // Even positions get WhiteBackground and odd ones get white,
                                    // e.g. position 3 gets white, which stripes the list.
                                    if (position % 2 == 0) {
                                        itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.WhiteBackground));
                                    } else {
                                        itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                                    }
                                } catch (Exception ignored) {
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    return;
                }
            default:
                {
                    ProductCardHolder cardHolder = (ProductCardHolder) holder;
                    ShimmerFrameLayout shimmer = cardHolder.shimmer;
                    TextView title = cardHolder.title;
                    TextView desc = cardHolder.desc;
                    TextView price = cardHolder.price;
                    TextView pricePromo = cardHolder.pricePromo;
                    TextView textPoin = cardHolder.textPoin;
                    View textPromo = cardHolder.textPromo;
                    // A loading card only starts its shimmer; its texts stay as inflated or as
                    // recycled.
                    if (this.loading) {
                        shimmer.startShimmer();
                    } else {
                        ProductModel model = (ProductModel) this.displayItems.get(position);
                        if (model != null) {
                            try {
                                shimmer.stopShimmer();
                                shimmer.setShimmer(null);
                                title.setText(String.valueOf(model.getNamaproduk()));
                                title.setBackground(null);
                                desc.setText(model.getDeskripsi());
                                desc.setBackground(null);
                                RelativeLayout.LayoutParams params = null;
                                // A card with an empty description centers the title vertically
                                // (rule 15, CENTER_VERTICAL). Otherwise the title is pinned to the
                                // top (rule 10, ALIGN_PARENT_TOP). Both use wrap-content (-2). A
                                // null description throws here, and the catch then skips the price
                                // lines below.
                                if (model.getDeskripsi().equals("")) {
                                    params = new RelativeLayout.LayoutParams(-2, -2);
                                    params.addRule(15);
                                    title.setLayoutParams(params);
                                } else {
                                    params = new RelativeLayout.LayoutParams(-2, -2);
                                    params.addRule(10);
                                    title.setLayoutParams(params);
                                }

                                price.setBackground(null);
                                // Product type 3 never shows a price; for other types, showPrice
                                // decides.
                                if (this.showPrice && model.getJenisproduk() != 3) {
                                    price.setText(CurrencyFormatter.format(model.getHarga()));
                                    cardHolder.priceCurrency.setVisibility(View.VISIBLE);
                                } else {
                                    price.setText("");
                                    cardHolder.priceCurrency.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception ignored) {
                            }

                            try {
                                // A promo moves the promo price into the main field and shows the
                                // normal price struck through (paint flag 16 is
                                // STRIKE_THRU_TEXT_FLAG). Because this runs after the price block,
                                // it overrides showPrice. If reading the promo fails, the promo
                                // views are hidden.
                                if (model.getPromo() && model.getJenisproduk() != 3) {
                                    price.setText(CurrencyFormatter.format(model.getHargapromo()));
                                    pricePromo.setText(CurrencyFormatter.format(model.getHarga()));
                                    pricePromo.setPaintFlags(pricePromo.getPaintFlags() | 16);
                                    pricePromo.setVisibility(View.VISIBLE);
                                    textPromo.setVisibility(View.VISIBLE);
                                } else {
                                    pricePromo.setVisibility(View.INVISIBLE);
                                    textPromo.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                pricePromo.setVisibility(View.INVISIBLE);
                                textPromo.setVisibility(View.INVISIBLE);
                            }

                            try {
                                // Points are shown only when the category enables them, e.g. poin
                                // 25 gives "25 Poin". A null kategoriMenu throws here and is
                                // caught.
                                if (this.kategoriMenu.isShow_points()) {
                                    textPoin.setVisibility(View.VISIBLE);
                                    textPoin.setText(model.getPoin() + " Poin");
                                }
                            } catch (Exception ignored) {
                            }

                            View itemContainer = cardHolder.itemContainer;
                            // When both flags are set, the out-of-stock background wins over the
                            // disruption one. A normal product clears any background left over
                            // from recycling.
                            if (model.getKosong()) {
                                itemContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.kosong_list));
                            } else if (model.getGangguan()) {
                                itemContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.gangguan_list));
                            } else {
                                itemContainer.setBackground(null);
                            }
                        }
                    }

                    return;
                }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never read, so every holder of one adapter uses the same layout.
        View view;
        g1_2 holder;
        // Mode 0 inflates the editing layout and every other mode the product card, matching the
        // casts in onBindViewHolder().
        switch (this.mode) {
            case 1:
                view = ViewInflater.inflate(parent, R.layout.list_produk_card, parent, false);
                holder = new ProductCardHolder(this, view);
                break;
            case 0:
                view = ViewInflater.inflate(parent, R.layout.list_edit_produk_card, parent, false);
                holder = new AturItemViewHolder(this, view);
                break;
            default:
                view = ViewInflater.inflate(parent, R.layout.list_produk_card, parent, false);
                holder = new ProductCardHolder(this, view);
        }

        return holder;
    }

    /**
     * Replaces the data and ends loading the same way in every mode. It does not notify, so the
     * caller must refresh the RecyclerView afterwards or the old rows stay on screen.
     */
    public final void updateItems(ArrayList items) {
        switch (this.mode) {
            case 1:
                this.sourceItems = items;
                this.displayItems = new ArrayList(items);
                this.loading = false;
                break;
            case 0:
                this.sourceItems = items;
                this.displayItems = new ArrayList(items);
                this.loading = false;
                break;
            default:
                this.sourceItems = items;
                this.displayItems = new ArrayList(items);
                this.loading = false;
        }

    }

    /**
     * Works like updateItems but also replaces the operator that toProdukDetail passes on, and it
     * does not notify either.
     */
    public final void updateOperatorData(OperatorModel operator, ArrayList items) {
        switch (this.mode) {
            case 1:
            case 0:
            default:
                this.sourceItems = items;
                this.displayItems = new ArrayList(items);
                this.loading = false;
                this.operator = operator;
        }

    }

    /**
     * showProducts: the product search screen's name for updateOperatorData. The rows change on
     * the UI thread (the reply runs on Volley's thread), before the notify posted after this.
     */
    @Override
    public final void showProducts(OperatorModel operator, ArrayList items) {
        ((Activity) this.context).runOnUiThread(() -> updateOperatorData(operator, items));
    }

    /**
     * A tap on a product card: the product at that position goes to the listener with the
     * adapter's operator.
     */
    public final void toProdukDetail(View view, int position) {
        if (position == RecyclerView.NO_POSITION || this.loading) {
            return;
        }
        this.listener.onSelected((ProductModel) this.displayItems.get(position), this.operator);
    }

    @Override
    public ArrayList getFilterSource() {
        return this.sourceItems;
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        this.displayItems = rows;
        notifyDataSetChanged();
    }
}
