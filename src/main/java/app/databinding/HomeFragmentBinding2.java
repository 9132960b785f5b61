/*
 * Binds a home screen layout whose only data-driven part is an included user card binding that
 * receives the account view model. The public constructor maps eleven slots, with the included
 * card at slot 4, and hands the array to a private constructor so the LinearLayout at slot 2 can
 * go to the superclass constructor. Own flags use bit 1 for a new view model and bit 2 for a full
 * pass. executeBindings forwards the model to the card on either bit and then always runs the
 * card's own pending bindings; invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * reach the card.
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

import viewmodels.AccountViewModel;

public final class HomeFragmentBinding2 extends ViewModelBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewIdMap;
    public final AbstractWalletBinding userCardBinding;
    public long dirtyFlags;

    static {
        // Slot 0's layout includes widget_home_user_card, whose binding object fills slot 4 of the
        // array.
        includedLayouts.setIncludes(0, new String[]{"widget_home_user_card"}, new int[]{4},
                new int[]{com.m23.mitrashb17.R.layout.widget_home_user_card});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.m23.mitrashb17.R.id.main_appbar, 3);
        viewIdMap.put(com.m23.mitrashb17.R.id.swipe_refresh, 5);
        viewIdMap.put(com.m23.mitrashb17.R.id.card_runningtext, 6);
        viewIdMap.put(com.m23.mitrashb17.R.id.text_runningtext, 7);
        viewIdMap.put(com.m23.mitrashb17.R.id.viewpager_banner, 8);
        viewIdMap.put(com.m23.mitrashb17.R.id.tablayout_indicator, 9);
        viewIdMap.put(com.m23.mitrashb17.R.id.kategoriListView, 10);
    }

    public HomeFragmentBinding2(View root) {
        // mapBindings has to run before super is called, so its result travels to the private
        // constructor as an argument.
        this(root, mapBindings(null, root, 11, includedLayouts, viewIdMap));
    }

    private HomeFragmentBinding2(View root, Object[] bindings) {
        super(null, root, 0, (LinearLayout) bindings[2]);
        // Marks every bit dirty until invalidateAll narrows it to the full-pass bit.
        this.dirtyFlags = -1;
        MaterialCardView cardRunningtext = (MaterialCardView) bindings[6];
        RecyclerView kategoriListView = (RecyclerView) bindings[10];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        View mainAppbar = (View) bindings[3];
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) bindings[5];
        TabLayout tablayoutIndicator = (TabLayout) bindings[9];
        this.mainLayout.setTag(null);
        LinearLayout parentLinearLayout2 = (LinearLayout) bindings[0];
        parentLinearLayout2.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.userCardBinding = (AbstractWalletBinding) bindings[4];
        // link the included user card binding to this one
        if (this.userCardBinding != null) {
            // Makes the card's binding a child of this one, so rebind requests from the card go
            // through this binding.
            this.setContainedBinding(userCardBinding);
        }
        TextView textRunningtextText = (TextView) bindings[7];
        ViewPager2 viewpager2ViewpagerBanner = (ViewPager2) bindings[8];
        root.setTag(com.m23.mitrashb17.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 2 rather than ORing, so the next executeBindings pushes the view
            // model into the card even if setViewModel was never called.
            this.dirtyFlags = 2;
        }
        AbstractWalletBinding abstractWalletBinding = this.userCardBinding;
        // The card is invalidated too, so a full pass here also rebinds everything in the card.
        abstractWalletBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending for this binding.
        AbstractWalletBinding abstractWalletBinding = this.userCardBinding;
        if (!abstractWalletBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
	    super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner so it observes under the same lifecycle as this layout.
        this.userCardBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(AccountViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // Bit 1 makes the next executeBindings hand the new view model, even a null one, to the card.
            this.dirtyFlags |= 1;
        }
        // Id 10 matches the id that setVariable accepts for the view model.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized(this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel viewModel2 = this.viewModel;
        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll; after the
        // constructor the flags are 2, so the first pass hands the current, possibly null, model
        // to the card.
        if ((dirtyFlags2 & 3) != 0) {
            this.userCardBinding.setItem(viewModel2);
        }
        AbstractWalletBinding abstractWalletBinding = this.userCardBinding;
        // Runs after setItem so the card binds the model it was just given within this same pass.
        executeBindingsOn(abstractWalletBinding);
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
