/*
 * Binds the home content layout: it maps the inflated views into slots, keeps the included user
 * card binding, and passes the AccountViewModel down to that card. Setting the view model or
 * invalidating sets dirty bits and requests a rebind. executeBindings then clears the bits under
 * the lock, hands the model to the card and runs the card's own bindings in the same pass. No
 * LiveData or observable field is watched here, so only setViewModel and invalidateAll cause
 * updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;

import viewmodels.AccountViewModel;

public final class HomeContentBinding extends ViewModelBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray VIEW_IDS;
    public final AbstractWalletBinding userCardBinding;

    public long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside tagged view 0, lands in slot 4 of the mapped array and is
        // inflated from widget_home_user_card.
        includes.setIncludes(0, new String[]{"widget_home_user_card"}, new int[]{4}, new int[]{R.layout.widget_home_user_card});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_appbar, 3);
        VIEW_IDS.put(R.id.swipe_refresh, 5);
        VIEW_IDS.put(R.id.card_runningtext, 6);
        VIEW_IDS.put(R.id.text_runningtext, 7);
        VIEW_IDS.put(R.id.viewpager_banner, 8);
        VIEW_IDS.put(R.id.tablayout_indicator, 9);
        VIEW_IDS.put(R.id.kategoriListView, 10);
    }

    public HomeContentBinding(View view) {
        // mapBindings returns 11 slots: tagged views fill 0 to 2, the include fills 4, and
        // VIEW_IDS places the id-only views in 3 and 5 to 10.
        this(view, mapBindings(null, view, 11, includes, VIEW_IDS));
    }

    private HomeContentBinding(View view, Object[] os) {
        // The third argument is the count of observed local fields, zero here, which matches
        // onFieldChange always returning false.
        super(null, view, 0, (LinearLayout) os[2]);
        // Views referenced by id only; the casts check their types
        MaterialCardView cardRunningText = (MaterialCardView) os[6];
        RecyclerView kategoriListView = (RecyclerView) os[10];
        View mainAppbar = (View) os[3];
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) os[5];
        TabLayout tabLayoutIndicator = (TabLayout) os[9];
        TextView textRunningText = (TextView) os[7];
        ViewPager2 viewPagerBanner = (ViewPager2) os[8];

        // Clearing these tags removes the markers that data binding used to find the bound views
        // while mapping.
        mainLayout.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);

        userCardBinding = (AbstractWalletBinding) os[4];
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings use the included binding without a null check, so slot 4 must be
        // filled.
        if (userCardBinding != null) {
            setContainedBinding(userCardBinding);
        }
        // Tagging the root with this binding lets data binding look it up again from the view.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything and bit 1 is set by setViewModel; executeBindings
            // reacts to either one through the mask 3.
            dirtyFlags = 2L;
        }

        userCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (userCardBinding.hasPendingBindings()) {
            return true;
        }

        return false;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        userCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;

        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.viewModel;

        if ((dirtyFlag & 3L) != 0L) {
            this.userCardBinding.setItem(viewModel);
        }
        executeBindingsOn(userCardBinding);
    }

    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);

        requestRebind();
    }

    /**
     * Sets a layout variable by its id (the ids this binding notifies with).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) {
            setViewModel((AccountViewModel) variable);
            return true;
        }
        return false;
    }
}
