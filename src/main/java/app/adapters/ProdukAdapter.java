/*
 * Shows a product catalogue as a mix of section title rows (ListItem type 0) and product cards
 * (type 1). It binds in one of four modes, chosen by the int passed to the constructor and kept in
 * viewType: 0 for Digipos cards, 1 for Rita cards, 2 for Sidompul cards and any other value for
 * simple product cards. The shown rows live in items4: replaceItems copies a new list into it, the
 * ListFilter writes its results back through setFilterResult, and getItems returns it for binding.
 * While the inherited loading flag is set, the list shows six shimmer placeholder cards.
 * setFilteredList and its two aliases record a list in lastList and return the shared filter.
 */
package app.adapters;

import filters.ListFilter;

import items.ListItem;

import app.listeners.HistoryDataListener;

import androidx.recyclerview.widget.g1_2;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel;
import com.m23.mitrashb17.models.objects.digipos.DurationModel;
import com.m23.mitrashb17.models.objects.digipos.QuotaModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;


import java.util.ArrayList;

public final class ProdukAdapter extends LoadingListAdapter
        implements Filterable {
    /**
     * This is the binding mode, not a row type. It is compared with the row type that
     * onCreateViewHolder receives as its own viewType parameter.
     */
    public final int viewType;

    /**
     * Holds the rows currently shown. replaceItems and setFilterResult each replace the whole
     * list.
     */
    public ArrayList<ListItem> items4;

    public final ListFilter filter;
    /**
     * Holds the last list passed to setFilteredList or one of its aliases.
     */
    public ArrayList<ListItem> lastList;

    /**
     * Always true, so when there is no kategori the points label is shown.
     */
    public final boolean showPointsDefault = true;
    /**
     * May be null. When present, its isShow_points flag decides whether points are shown.
     */
    public final KategoriMenuModel kategori;

    public ProdukAdapter(KategoriMenuModel kategori, Context context, HistoryDataListener presenter, int dataList) {
        super(context, presenter);

        // The constructor switches on modes 1, 2 and 3, while binding switches on 0, 1 and 2. So
        // mode 0 takes the default branch here with filter code 2, and mode 3 gets filter code 11
        // here but binds as simple products.
        viewType = dataList;
        switch (dataList){
            case 1:
                filter = new ListFilter(this, 9);
                this.kategori = kategori;
                // items comes from LoadingListAdapter. items4 starts as a new list holding the
                // same rows, so assigning items4 later leaves the base list untouched.
                items4 = new ArrayList<>(items);
                break;
            case 2:
                items4 = new ArrayList<>();
                filter = new ListFilter(this, 10);
                this.kategori = kategori;
                items4 = new ArrayList<>(items);
                break;
            case 3:
                items4 = new ArrayList<>();
                filter = new ListFilter(this, 11);
                this.kategori = kategori;
                items4 = new ArrayList<>(items);
                break;
            default:
                items4 = new ArrayList<>();
                filter = new ListFilter(this, 2);
                this.kategori = kategori;
                items4 = new ArrayList<>(items);
                break;
        }
    }

    /**
     * Branches first on the adapter mode, then on holder.getItemViewType(): 1 binds a product card, 0 a title row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each mode casts the holder to the type onCreateViewHolder builds for the same mode, so
        // the two switches must stay in step.
        switch (viewType){
            case 0:
               // Mode 0 binds Digipos products with duration and quota chips.
               switch (holder.getItemViewType()) {
                case 1:
                    DigiposCardHolder hvc = (DigiposCardHolder) holder;
                    // While loading only the shimmer runs. break leaves the inner switch without
                    // reading data, since the position may be a placeholder past the end of
                    // items4.
                    if (loading) {
                        hvc.shimmer.startShimmer();
                        break;
                    } else {
                        hvc.shimmer.stopShimmer();
                        hvc.shimmer.setShimmer(null);
                        // The row's data field is cast to this mode's model type; a row holding
                        // another model type would throw ClassCastException.
                        DigiposProdukModel data = (DigiposProdukModel) getItems().get(position).data;
                        hvc.titleText.setText(data.getNamaproduk());
                        hvc.titleText.setBackground(null);

                        LayoutInflater inflater = LayoutInflater.from(context);
                        // The chip group is emptied first because holders are recycled. Without
                        // this, chips from an earlier product would stay and the new ones would be
                        // added after them.
                        hvc.chipGroup.removeAllViews();
                        for (DurationModel durasi : data.getDurasi()) {
                            Chip durationView = (Chip) inflater.inflate(R.layout.chip_durasi, hvc.chipGroup, false);
                            // Duration chips take the saved theme colour, parsed with
                            // Color.parseColor, which throws IllegalArgumentException for a string
                            // it cannot parse. Quota chips keep their layout's colours.
                            durationView.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(AppPrefs.getThemeColor(context))));
                            durationView.setText(durasi.getDurasi());
                            hvc.chipGroup.addView(durationView);
                        }
                        for (QuotaModel quota : data.getQuota()) {
                            Chip quotaView = (Chip) inflater.inflate(R.layout.chip_quota, hvc.chipGroup, false);
                            quotaView.setText(quota.getQuota());
                            hvc.chipGroup.addView(quotaView);
                        }
                        hvc.chipGroup.setBackground(null);

                        // The normal price is set first and is overwritten by the promo price
                        // below when the product is on promo.
                        hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                        hvc.priceText.setBackground(null);
                        hvc.priceCurrencyText.setVisibility(View.VISIBLE);
                        hvc.buyButton.setVisibility(View.VISIBLE);
                        // In this mode the points suffix comes from the R.string.poin resource.
                        // The other modes append a literal " Poin", so poin 5 gives "5 Poin".
                        String point = String.valueOf(data.getPoin()) + context.getString(R.string.poin);

                        boolean promoCondition = data.getPromo();
                        // On promo, the price shows hargapromo and the promo text shows the old
                        // harga struck through. For example, harga 10000 and hargapromo 8000 show
                        // 8000 with 10000 crossed out. Otherwise both promo views are made
                        // INVISIBLE, which keeps their space in the layout.
                        if (promoCondition) {
                            hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHargapromo()));
                            hvc.promoPriceText.setText(CurrencyFormatter.formatStrikePrice(context, data.getHarga()));
                            hvc.promoPriceText.setPaintFlags(hvc.promoPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            hvc.promoPriceText.setVisibility(View.VISIBLE);
                            hvc.promoText.setVisibility(View.VISIBLE);
                        } else {
                            hvc.promoPriceText.setVisibility(View.INVISIBLE);
                            hvc.promoText.setVisibility(View.INVISIBLE);
                        }

                        // && binds tighter than ||, so points show when kategori exists and allows
                        // them, or when kategori is null, since showPointsDefault is true. This
                        // mode hides the view in every other case.
                        if (kategori != null && kategori.isShow_points() || kategori == null && showPointsDefault) {
                            hvc.pointsText.setVisibility(View.VISIBLE);
                            hvc.pointsText.setText(point);
                        } else {
                            hvc.pointsText.setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                // Title rows are filled in only after loading; while loading they keep whatever
                // text the holder already had.
                case 0:
                    HvcTitleHolder titleCondition = (HvcTitleHolder) holder;
                    if (!loading) {
                        String title = getItems().get(position).title;
                        titleCondition.title.setText(title);
                    }
                    break;
            }
                break;
            // Mode 1 binds Rita products, with a description but no promo handling.
            case 1:
                switch (holder.getItemViewType()) {
                    case 1:
                        ProductViewHolder2 hvc = (ProductViewHolder2) holder;
                        if (loading) {
                            hvc.shimmerLayout.startShimmer();
                            break;
                        } else {
                            hvc.shimmerLayout.stopShimmer();
                            hvc.shimmerLayout.setShimmer(null);
                            RitaProdukModel data = (RitaProdukModel) getItems().get(position).data;
                            hvc.titleText.setText(data.getNamaproduk());
                            hvc.titleText.setBackground(null);
                            hvc.descText.setText(data.getDeskripsi());
                            hvc.descText.setBackground(null);
                            hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                            hvc.priceText.setBackground(null);
                            hvc.priceCurrencyText.setVisibility(View.VISIBLE);
                            hvc.buyButton.setVisibility(View.VISIBLE);

                            // There is no else branch here, unlike mode 0, so when points are not
                            // allowed the view keeps its earlier visibility and text.
                            if (kategori != null && kategori.isShow_points() || kategori == null && showPointsDefault) {
                                hvc.pointText.setVisibility(View.VISIBLE);
                                hvc.pointText.setText(String.valueOf(data.getPoin()) + " Poin");
                            }
                        }
                        break;
                    case 0:
                        TitleViewHolder hvc2 = (TitleViewHolder) holder;
                        if (!loading) {
                            String title = getItems().get(position).title;
                            hvc2.title.setText(title);
                            // CUANKU titles get the highlight colour. Every other title is reset
                            // to text_dark, because a recycled holder may still carry the
                            // highlight.
                            if (title.equals("CUANKU")) {
                                AppPrefs.applyHighlightColor(context, hvc2.title);
                            } else {
                                hvc2.title.setTextColor(context.getColor(R.color.text_dark));
                            }
                        }
                        break;
                }
                break;
            // Mode 2 binds Sidompul products, with promo prices like mode 0 but no chips.
            case 2:
                switch (holder.getItemViewType()) {
                    case 1:
                        ProductViewHolder3 hvc = (ProductViewHolder3) holder;
                        if (loading) {
                            hvc.shimmer.startShimmer();
                            break;
                        } else {
                            hvc.shimmer.stopShimmer();
                            hvc.shimmer.setShimmer(null);
                            SidompulProdukModel data = (SidompulProdukModel) getItems().get(position).data;
                            hvc.titleText.setText(data.getNamaproduk());
                            hvc.titleText.setBackground(null);
                            hvc.descText.setText(data.getDeskripsi());
                            hvc.descText.setBackground(null);
                            hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                            hvc.priceText.setBackground(null);
                            hvc.priceCurrencyText.setVisibility(View.VISIBLE);
                            hvc.buyButton.setVisibility(View.VISIBLE);
                            String point = String.valueOf(data.getPoin()) + " Poin";

                            // The promo flag is read through isPromo here, while the Digipos model
                            // uses getPromo.
                            boolean promoCondition = data.isPromo();
                            if (promoCondition) {
                                hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHargapromo()));
                                hvc.promoPriceText.setText(CurrencyFormatter.formatStrikePrice(context, data.getHarga()));
                                hvc.promoPriceText.setPaintFlags(hvc.promoPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                hvc.promoPriceText.setVisibility(View.VISIBLE);
                                hvc.promoText.setVisibility(View.VISIBLE);
                            } else {
                                hvc.promoPriceText.setVisibility(View.INVISIBLE);
                                hvc.promoText.setVisibility(View.INVISIBLE);
                            }

                            if (kategori != null && kategori.isShow_points() || kategori == null && showPointsDefault) {
                                hvc.pointsText.setVisibility(View.VISIBLE);
                                hvc.pointsText.setText(point);
                            }
                        }
                        break;
                    case 0:
                        TitleViewHolder2 hvc2 = (TitleViewHolder2) holder;
                        if (!loading) {
                            String title = getItems().get(position).title;
                            hvc2.titleText.setText(title);
                            if (title.equals("CUANKU")) {
                                AppPrefs.applyHighlightColor(context, hvc2.titleText);
                            } else {
                                hvc2.titleText.setTextColor(context.getColor(R.color.text_dark));
                            }
                        }
                        break;
                }
                break;
            // Any other mode binds simple products the same way as mode 2, with its own holder
            // types.
            default:
                switch (holder.getItemViewType()) {
                    case 1:
                        ProductListViewHolder hvc = (ProductListViewHolder) holder;
                        if (loading) {
                            hvc.shimmer.startShimmer();
                            break;
                        } else {
                            hvc.shimmer.stopShimmer();
                            hvc.shimmer.setShimmer(null);
                            SimpleProdukModel data = (SimpleProdukModel) getItems().get(position).data;
                            hvc.titleText.setText(data.getNamaproduk());
                            hvc.titleText.setBackground(null);
                            hvc.descText.setText(data.getDeskripsi());
                            hvc.descText.setBackground(null);
                            hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHarga()));
                            hvc.priceText.setBackground(null);
                            hvc.priceCurrencyText.setVisibility(View.VISIBLE);
                            hvc.buyButton.setVisibility(View.VISIBLE);
                            String point = String.valueOf(data.getPoin()) + " Poin";

                            boolean promoCondition = data.isPromo();
                            if (promoCondition) {
                                hvc.priceText.setText(CurrencyFormatter.formatPrice(data.getHargapromo()));
                                hvc.promoPriceText.setText(CurrencyFormatter.formatStrikePrice(context, data.getHarga()));
                                hvc.promoPriceText.setPaintFlags(hvc.promoPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                hvc.promoPriceText.setVisibility(View.VISIBLE);
                                hvc.promoText.setVisibility(View.VISIBLE);
                            } else {
                                hvc.promoPriceText.setVisibility(View.INVISIBLE);
                                hvc.promoText.setVisibility(View.INVISIBLE);
                            }

                            if (kategori != null && kategori.isShow_points() || kategori == null && showPointsDefault) {
                                hvc.pointsText.setVisibility(View.VISIBLE);
                                hvc.pointsText.setText(point);
                            }
                        }
                        break;
                    case 0:
                        SectionTitleViewHolder hvc2 = (SectionTitleViewHolder) holder;
                        if (!loading) {
                            String title = getItems().get(position).title;
                            hvc2.titleText.setText(title);
                            // In this mode the highlighted title is HOTPROMO instead of CUANKU.
                            if (title.equals("HOTPROMO")) {
                                AppPrefs.applyHighlightColor(context, hvc2.titleText);
                            } else {
                                hvc2.titleText.setTextColor(context.getColor(R.color.text_dark));
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The viewType parameter is the row type from getItemViewType, 0 for a title and 1 for a card,
     * while this.viewType is the adapter mode. Modes 1 and 2 share the Sidompul card layout, and
     * every mode uses the Digipos header layout for titles. vh stays null for any row type other
     * than 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        g1_2 vh = null;
        switch (this.viewType){
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                switch(viewType) {
                    case 0:
                        View hvc = inflater.inflate(R.layout.list_digipos_produk_header, parent, false);
                        vh = new HvcTitleHolder(hvc);
                        break;
                    case 1:
                        View linearLayout = inflater.inflate(R.layout.list_digipos_produk_card, parent, false);
                        // Card holders receive this adapter; title holders receive only the view.
                        vh = new DigiposCardHolder(this, linearLayout);
                        break;
                }
                break;
            case 1:
                inflater = LayoutInflater.from(parent.getContext());
                switch(viewType) {
                    case 0:
                        View hvc = inflater.inflate(R.layout.list_digipos_produk_header, parent, false);
                        vh = new TitleViewHolder(hvc);
                        break;
                    case 1:
                        View linearLayout = inflater.inflate(R.layout.list_sidompul_produk_card, parent, false);
                        vh = new ProductViewHolder2(this, linearLayout);
                        break;
                }
                break;
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                switch(viewType) {
                    case 0:
                        View hvc = inflater.inflate(R.layout.list_digipos_produk_header, parent, false);
                        vh = new TitleViewHolder2(hvc);
                        break;
                    case 1:
                        View linearLayout = inflater.inflate(R.layout.list_sidompul_produk_card, parent, false);
                        vh = new ProductViewHolder3(this, linearLayout);
                        break;
                }
                break;
            default:
                inflater = LayoutInflater.from(parent.getContext());
                switch(viewType) {
                    case 0:
                        View hvc = inflater.inflate(R.layout.list_digipos_produk_header, parent, false);
                        vh = new SectionTitleViewHolder(hvc);
                        break;
                    case 1:
                        View linearLayout = inflater.inflate(R.layout.list_simple_produk_card, parent, false);
                        vh = new ProductListViewHolder(this, linearLayout);
                        break;
                }
                break;
        }
        return vh;
    }

    /**
     * Every mode returns the same count: six placeholder rows while loading, otherwise one per
     * shown row.
     */
    @Override
    public int getItemCount() {
        switch (viewType){
            case 0:
                return loading ? 6 : items4.size();
            case 1:
                return loading ? 6 : items4.size();
            case 2:
                return loading ? 6 : items4.size();
            default:
                return loading ? 6 : items4.size();
        }
    }

    /**
     * With an empty items4 while loading, all six placeholder positions, 0 to 5, are typed 1, so
     * each gets a card holder with a shimmer.
     */
    @Override
    public int getItemViewType(int position) {
        // Placeholder rows past the list's end are product cards too.
        if (position >= items4.size()) return 1;
        // Past the guard above, position is a valid index and items4 is not empty, so every mode
        // returns the row's own type: 0 for a title, 1 for a card.
        switch (viewType){
            case 0:
                return items4.size() != 0 ? items4.get(position).type : 1;
            case 1:
                return items4.size() != 0 ? items4.get(position).type : 1;
            case 2:
                return items4.size() != 0 ? items4.get(position).type : 1;
            default:
                return items4.size() != 0 ? items4.get(position).type : 1;
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * The base adapter gets the list through super.replaceItems, and items4 gets its own copy.
     * Later filter results assigned to items4 then change neither the base list nor the caller's
     * list.
     */
    @Override
    public void replaceItems(ArrayList list) {
        switch (viewType){
            case 0:
                super.replaceItems(list);
                items4 = new ArrayList<>(list);
                break;
            case 1:
                super.replaceItems(list);
                items4 = new ArrayList<>(list);
                break;
            case 2:
                super.replaceItems(list);
                items4 = new ArrayList<>(list);
                break;
            default:
                super.replaceItems(list);
                items4 = new ArrayList<>(list);
                break;
        }
    }

    /**
     * Stores the list in lastList and returns the shared filter. This neither filters nor redraws;
     * filtering happens only when the returned filter is used.
     */
    public ListFilter setFilteredList(ArrayList list) {
        switch (viewType){
            case 0:
                lastList = list;
                return filter;
            case 1:
                lastList = list;
                return filter;
            case 2:
                lastList = list;
                return filter;
            default:
                lastList = list;
                return filter;
        }
    }

    /**
     * Returns the shown, possibly filtered rows in every mode. The positions used in binding index
     * into this list.
     */
    public ArrayList<ListItem> getItems(){
        switch (viewType){
            case 0:
                return items4;
            case 1:
                return items4;
            case 2:
                return items4;
            default:
                return items4;
        }
    }

    @Override
    public void setFilterResult(ArrayList rows) {
        // Filter results are stored as given, without a copy, and the whole list is redrawn.
        items4 = rows;
        notifyDataSetChanged();
    }

    /** The same as setFilteredList; the Rita screen calls it under this name. */
    public ListFilter filterBy(ArrayList list) {
        return setFilteredList(list);
    }

    /** The same as setFilteredList; the Sidompul screen calls it under this name. */
    public ListFilter getKategoriFilter(ArrayList list) {
        return setFilteredList(list);
    }
}
