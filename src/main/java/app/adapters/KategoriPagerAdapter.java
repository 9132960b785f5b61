/*
 * Builds the tabs of a category screen from a list of groups, each tab showing one group's
 * products. In mode 0 each item is an OmniProdukKategoriModel and becomes a ProductListFragment;
 * in any other mode each item is an OperatorModel and becomes an OperatorProductsFragment. Titles
 * and pages come from the same list index, and the shared menu goes into every page that has
 * products.
 */
package app.adapters;

import android.os.Bundle;

import app.screens.OperatorProductsFragment;
import app.screens.ProductListFragment;

import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.omni.OmniProdukKategoriModel;

import java.util.ArrayList;

public final class KategoriPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Decides how items are read: 0 treats them as OmniProdukKategoriModel and any other value as
     * OperatorModel, so a list of the other type fails with a cast error.
     */
    public final int mode;

    public final ArrayList items;
    public final KategoriMenuModel menu;

    public KategoriPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager,
                                         ArrayList items,
                                         KategoriMenuModel menu, int mode) {
      super(fragmentManager);
        this.mode = mode;
        this.items = items;
        this.menu = menu;
    }

    @Override
    public final int getCount() {
        // Both branches return the list size, so items must not be null.
        switch (mode) {
            case 0:{
                return this.items.size();
            }
            default:{
                return this.items.size();
            }
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (mode) {
            case 0: {
                return ((OmniProdukKategoriModel) this.items.get(position)).getNama();
            }
            default: {
                return ((OperatorModel) this.items.get(position)).getAlias();
            }
        }

    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (mode) {
            case 0: { //Omni
                // A group with no product list gets a page with no arguments at all, so that
                // fragment has neither products nor menu.
                if (((OmniProdukKategoriModel) this.items.get(position)).getProducts() == null) {
                    return new ProductListFragment();
                } else {
                    ArrayList products = ((OmniProdukKategoriModel) this.items.get(position)).getProducts();
                    ProductListFragment fragment = new ProductListFragment();
                    Bundle args = new Bundle();
                    // Products and the menu are passed as parcelables under the "products" and
                    // "menu" keys.
                    args.putParcelableArrayList("products", products);
                    args.putParcelable("menu", this.menu);
                    fragment.setArguments(args);
                    return fragment;
                }

            }
            default: {
                // The same rule holds for operators: no product list means a bare
                // OperatorProductsFragment.
                if (((OperatorModel) this.items.get(position)).getProduct() == null) {
                    return new OperatorProductsFragment();
                } else {
                    ArrayList products = ((OperatorModel) this.items.get(position)).getProduct();
                    OperatorModel operator = (OperatorModel) this.items.get(position);

                    OperatorProductsFragment fragment = new OperatorProductsFragment();
                    Bundle args = new Bundle();

                    // Operator pages also carry the whole OperatorModel under "operator", next to
                    // its product list and the menu.
                    args.putParcelableArrayList("products", products);
                    args.putParcelable("operator", operator);
                    args.putParcelable("menu", this.menu);
                    fragment.setArguments(args);
                    return fragment;
                }

            }
        }
    }
}
