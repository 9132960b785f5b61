/*
 * Binds the home fragment layout and, unlike the content binding, watches the view model's user
 * LiveData to show or hide the included user card. setViewModel sets bit 2, a change in the user
 * value arrives through onFieldChange as bit 1, and invalidateAll sets bit 4. executeBindings
 * swaps the bits out under the lock and re-registers the observer on the current user LiveData. It
 * then sets the card's visibility from whether a user is loaded, and passes the view model to the
 * card only when the model itself changed or everything was invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;

import viewmodels.AccountViewModel;

public final class HomeFragmentBinding extends ViewModelBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray VIEW_IDS;

    public final AbstractWalletBinding userCardBinding;

    public long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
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

    public HomeFragmentBinding(View view) {
        this(view, mapBindings(null, view, 11, includes, VIEW_IDS));
    }

    private HomeFragmentBinding(View view, Object[] os) {
        // One observed local field: the user LiveData, registered under id 0 in executeBindings.
        super(null, view, 1, (LinearLayout) os[2]);
        // Views referenced by id only; the casts check their types
        MaterialCardView cardRunningText = (MaterialCardView) os[6];
        RecyclerView kategoriListView = (RecyclerView) os[10];
        View mainAppbar = (View) os[3];
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) os[5];
        TabLayout tabLayoutIndicator = (TabLayout) os[9];
        TextView textRunningText = (TextView) os[7];
        ViewPager2 viewPagerBanner = (ViewPager2) os[8];

        mainLayout.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);

        userCardBinding = (AbstractWalletBinding) os[4];
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings use userCardBinding without a null check, so slot 4 must hold the
        // included binding before the constructor reaches invalidateAll.
        if (userCardBinding != null) {
            setContainedBinding(userCardBinding);
        }

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the one passed to updateLiveDataRegistration, so changes to
                // the user LiveData land here.
                return onChangeState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(MutableLiveData State, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Marking bit 1 makes the next
        // executeBindings re-read it, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The card gets the same lifecycle owner, which data binding needs so that its LiveData
        // observers are active.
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
        int tex = 0;
        // Mask 7 covers all three bits, so a new user value, a new view model or a full invalidate
        // each recompute the visibility.
        if ((dirtyFlag & 7L) != 0L) {
            MutableLiveData objectState = null;

            if (viewModel != null) {
                objectState = viewModel.user;
            }

            // Registering on each pass moves the observer to the current model's LiveData. A null
            // model unregisters it, and the card is then hidden.
            updateLiveDataRegistration(0, objectState);
            UserModel item = null;

            if (objectState != null) {
                item = (UserModel) objectState.getValue();
            }

            boolean question = item != null;
            if ((dirtyFlag & 7L) != 0L) {
                if (question) {
                    dirtyFlag |= 16L;
                } else {
                    dirtyFlag |= 8L;
                }
            }

            // The user card is hidden until a user is loaded
            if (!question) {
                // 8 and 0 are View.GONE and View.VISIBLE; for example, a null model or a LiveData
                // still holding null gives GONE.
                tex = 8;
            } else {
                tex = 0;
            }

        }

        if ((dirtyFlag & 7L) != 0L) {
            this.userCardBinding.getRoot().setVisibility(tex);

        }

        // Mask 6 skips bit 1, so a change of user value only updates visibility here and does not
        // hand the model to the card again.
        if ((dirtyFlag & 6L) != 0L) {
            this.userCardBinding.setItem(viewModel);
        }
        // Runs the card's pending bindings now, so the model set just above shows in this same
        // pass.
        executeBindingsOn(userCardBinding);
    }

    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is for the view model itself. Changes to the user value come in separately as
            // bit 1 through onFieldChange.
            dirtyFlags |= 2L;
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
