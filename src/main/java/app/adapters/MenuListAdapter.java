/*
 * Lists either payment methods (mode 0, built with a CallbackDispatcher) or preference menu
 * entries (mode 1, built with a list). In both modes ListItem.viewType 0 is a header row and type
 * 1 is an item row. The class keeps its own list, context, listener and loading flag in items5,
 * context2, listener2 and loading2, and its overrides read those instead of the inherited fields.
 * While loading2 is set it reports three rows and binds them as shimmering placeholders; setItems
 * swaps in the data and clears the flag. Item rows read a ListItem's data as a PaymentMethodModel
 * or PreferenceMenuModel, and headers read the ListItem's title.
 */
package app.adapters;

import items.ListItem;

import app.listeners.HistoryDataListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.transaksi.listeners.CallbackDispatcher;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.PreferenceMenuModel;

import java.util.ArrayList;

public final class MenuListAdapter extends LoadingListAdapter {

    /**
     * Backing list for every count, type and bind; the dispatcher constructor leaves it empty
     * until setItems is called.
     */
    public ArrayList items5 = new ArrayList<>();
    // 0: payment method list, 1: preference menu list
    public final int mode;
    public final Context context2;
    public final HistoryDataListener listener2;
    /**
     * True from the dispatcher constructor until setItems; the list constructor starts it false.
     */
    public Boolean loading2;

    public MenuListAdapter(Context context, CallbackDispatcher listener) {
        // The parent constructor sets its own loading flag as well, but the overrides here read
        // loading2 and items5 instead.
        super(context, listener);
        this.mode = 0;
        this.context2 = context;
        this.listener2 = listener;
        loading2 = true;
    }

    public MenuListAdapter(ArrayList items, Context context, HistoryDataListener listener) {
        // The parent keeps its own reference to this same list; items5 is the reference this class
        // reads.
        super(items, context, listener);
        this.mode = 1;
        this.items5 = items;
        this.context2 = context;
        this.listener2 = listener;
        loading2 = false;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 1:
                // Both modes count alike: three placeholder rows while loading, otherwise the size
                // of items5.
                return !loading2 ? items5.size() : 3;
            default:
                return !loading2 ? items5.size() : 3;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (mode) {
            case 1:
                // An empty list gives type 1, so the three loading rows inflate as item holders;
                // otherwise the ListItem's own viewType chooses between header and item.
                return (!items5.isEmpty()) ? ((ListItem) items5.get(position)).viewType : 1;
            default:
                return (items5.size() != 0) ? ((ListItem) items5.get(position)).viewType : 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 1 :
                // Branches on the holder's type, so binding follows whichever holder
                // onCreateViewHolder built.
                final int holderType = holder.getItemViewType();
                if (holderType != 0) {
                    if (holderType == 1) {
                        PreferenceMenuViewHolder menuViewHolder = (PreferenceMenuViewHolder) holder;

                        // A placeholder row only animates; the list is not read, since it may be
                        // empty during loading.
                        if (loading2) menuViewHolder.shimmer.startShimmer();
                        else {
                            // The shimmer is stopped before real content is shown, so a holder
                            // recycled from a placeholder stops animating.
                            menuViewHolder.shimmer.stopShimmer();
                            menuViewHolder.shimmer.setShimmer(null);

                            PreferenceMenuModel model = (PreferenceMenuModel) ((ListItem) items5.get(position)).data;
                            String namaFiturIsi = String.valueOf(model.getNama());
                            menuViewHolder.nameText.setText(namaFiturIsi);
                            menuViewHolder.nameText.setBackground(null);

                            // An empty subtitle hides the view; the VISIBLE branch is needed so a
                            // recycled holder shows the subtitle again.
                            if (model.getSubtitle().isEmpty()) menuViewHolder.subtitleText.setVisibility(View.GONE);
                            else {
                                menuViewHolder.subtitleText.setVisibility(View.VISIBLE);
                                menuViewHolder.subtitleText.setText(model.getSubtitle());
                            }

                            Drawable model2 = model.getIcon();
                            // Rows without an icon hide the image, so a recycled holder does not
                            // show the icon of an earlier row.
                            if (model2 != null) {
                                menuViewHolder.iconImage.setVisibility(View.VISIBLE);
                                menuViewHolder.iconImage.setBackground(null);
                                final Drawable getIconDrawable = model.getIcon();
                                // builds a drawable request with the icon as its model, then loads it into the image view
                                com.bumptech.glide.Glide.with(menuViewHolder.itemView).load(getIconDrawable).into(menuViewHolder.iconImage);
                            } else menuViewHolder.iconImage.setVisibility(View.GONE);

                        }
                    }
                } else {

                    // Headers in this mode are the PpobDigiposFragment holders that
                    // onCreateViewHolder creates for view type 0.
                    PpobDigiposFragment headerViewHolder = (PpobDigiposFragment) holder;

                    if (!loading2) {

                        String titleInt = ((ListItem) items5.get(position)).title;

                        // An empty title hides the header text; any other title is shown and set.
                        if (titleInt.isEmpty()) headerViewHolder.titleText.setVisibility(View.GONE);
                        else {
                            headerViewHolder.titleText.setVisibility(View.VISIBLE);
                            headerViewHolder.titleText.setText(titleInt);
                        }
                    }
                }
                break;
            default:
                final int holdtrType = holder.getItemViewType();
                if (holdtrType != 0) {
                    if (holdtrType == 1) {
                        PaymentMethodViewHolder methodViewHolder = (PaymentMethodViewHolder) holder;
                        if (loading2) methodViewHolder.shimmer.startShimmer();
                        else {
                            methodViewHolder.shimmer.stopShimmer();
                            methodViewHolder.shimmer.setShimmer(null);

                            PaymentMethodModel model = (PaymentMethodModel) ((ListItem) items5.get(position)).data;

                            String namaIsi = String.valueOf(model.getNama());
                            methodViewHolder.nameText.setText(namaIsi);
                            methodViewHolder.nameText.setBackground(null);

                            // An empty description hides the text view; any other value is shown
                            // through String.valueOf.
                            if (model.getDeskripsi().equals("")) methodViewHolder.descText.setVisibility(View.GONE);
                            else {
                                methodViewHolder.descText.setVisibility(View.VISIBLE);
                                methodViewHolder.descText.setText(String.valueOf(model.getDeskripsi()));
                            }

                            methodViewHolder.image.setBackground(null);
                            // Unlike mode 1, this mode has no branch that hides the image; the
                            // logo is always handed to Glide.
                            com.bumptech.glide.Glide.with(methodViewHolder.itemView).load(model.getLogo()).into(methodViewHolder.image);
                        }

                    }
                } else {

                    // Headers in this mode use HeaderViewHolder, and the title colour is set again
                    // on every bind.
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                    if (!loading2) {

                        String titleInt = ((ListItem) items5.get(position)).title;
                        headerViewHolder.titleText.setText(titleInt);
                        headerViewHolder.titleText.setTextColor(context2.getColor(R.color.text_dark));
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 1:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View itemView2;
                if (viewType != 0) {
                    if (viewType == 1) {
                        itemView2 = inflater2.inflate(R.layout.list_preference_menu, parent, false);
                        return new PreferenceMenuViewHolder(this, itemView2);
                    }
                    // A view type other than 0 or 1 breaks out of the switch and reaches the null
                    // return at the end.
                    break;
                }

                // View type 0 skips the inner branch and inflates the header layout here.
                itemView2 = inflater2.inflate(R.layout.list_kategori_menu_header, parent, false);
                return new PpobDigiposFragment(itemView2);
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView;
                if (viewType != 0) {
                    if (viewType == 1) {
                        itemView = inflater.inflate(R.layout.list_payment_method, parent, false);
                        return new PaymentMethodViewHolder(this, itemView);
                    }
                    break;
                }

                itemView = inflater.inflate(R.layout.list_kategori_method_header, parent, false);
                return new HeaderViewHolder(itemView);
        }
        return null;
    }

    @Override
    public final void setItems(ArrayList items) {
        switch (mode) {
            case 1:
                // Only the list reference and the flag change; this override calls no notify
                // method and does not call the parent's setItems.
                this.items5 = items;
                loading2 = false;
                break;
            default:
                this.items5 = items;
                loading2 = false;
                break;
        }
    }
}
