/*
 * Builds the home screen: it inflates a data-bound layout, shares an AccountViewModel with its
 * activity, finds its views and sends the startup requests. Every network reply, observer, refresh
 * and tap is handled by a HomeCallback or HomeButtonClickListener that holds this fragment and
 * writes straight into its public fields, so those fields are the shared state of the whole
 * screen. loadData sends the category, banner, settings and string-data requests, both at startup
 * and on pull-to-refresh. refreshSettings2 paints colors saved in AppPrefs onto the bars and
 * buttons, and attachTabMediator ties the banner pager to its tab indicator.
 */
package app.account;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;

import app.util.CommonUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.MixedListAdapter2;
import core.AppContainer;
import app.databinding.ViewModelBinding2;
import app.network.ApiRequest;
import app.network.ApiRequest2;
import viewmodels.AccountViewModel;
import app.viewmodels.RefreshTask;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;
import java.util.Timer;

public class HomeFragment extends Fragment {
    /**
     * Set in onAttach; requests, adapters and intents all build on it, and callbacks cast it to
     * Activity.
     */
    public Context context;
    public RequestQueue requestHelper;
    public AccountViewModel viewModel;
    /**
     * bannerAdapter stays null until the kind 8 banner reply creates it; code that uses it either
     * checks for null or catches the failure.
     */
    public MixedListAdapter2 bannerAdapter, kategoriAdapter;
    /**
     * On the first onCreateView this is still null when it is handed to the category adapter's
     * constructor; the category reply fills it later.
     */
    public ArrayList kategoriItems;
    public ViewModelBinding2 binding;
    public RecyclerView categoryList;
    public ViewPager2 bannerPager;
    public TabLayout tabIndicator;
    public MaterialButton loginButton, topupButton;
    public MaterialToolbar toolbar;
    public AppBarLayout appBar;
    public SwipeRefreshLayout refreshLayout;
    public MaterialCardView guestCard, userCard;
    public TextView runningText;
    public MaterialCardView runningTextCard;
    /**
     * Kept so attachTabMediator can detach the previous mediator before it builds another.
     */
    public TabLayoutMediator tabMediator;
    /**
     * Kind 6 instance; HomeTaskRunnable reaches this fragment and retryCount through it.
     */
    public HomeCallback homeCallback;
    /**
     * Counts the category replies handled by HomeTaskRunnable mode 0, and goes back to 0 when the
     * spinner is stopped.
     */
    public int retryCount = 0;

    @Override
    public void onAttach(Context context) {
        // context is stored before the superclass call, so it is already set while super.onAttach runs.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ViewModelBinding2) DataBindingUtil.inflate(inflater, R.layout.main_fragment_home, container, false);
        View root = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to the activity, so the view model, its timer and its LiveData outlive this
        // fragment's view, and any fragment that asks the same activity gets the same instance.
        viewModel = (AccountViewModel)new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        binding.setViewModel(viewModel);
        categoryList = root.findViewById(R.id.kategoriListView);
        tabIndicator = root.findViewById(R.id.tablayout_indicator);
        bannerPager = root.findViewById(R.id.viewpager_banner);
        topupButton = root.findViewById(R.id.btn_topup);
        loginButton = root.findViewById(R.id.btn_masuk);
        toolbar = root.findViewById(R.id.topAppBar);
        appBar = root.findViewById(R.id.main_appbar);
        refreshLayout = root.findViewById(R.id.swipe_refresh);
        guestCard = root.findViewById(R.id.card_home_guest);
        userCard = root.findViewById(R.id.card_home_user);
        runningText = root.findViewById(R.id.text_runningtext);
        runningTextCard = root.findViewById(R.id.card_runningtext);
        // Kind 4 toggles the guest and user cards each time the user value changes; because it
        // observes with the view lifecycle owner, LiveData drops the observer when the view is
        // destroyed.
        viewModel.user.observe(getViewLifecycleOwner(), new HomeCallback(this, 4));

        // The timer lives on the view model, so a recreated view does not start a second one;
        // RefreshTask first runs 2000 ms after scheduling and then every 3500 ms.
        if (viewModel.timer == null) {
            viewModel.timer = new Timer();
            RefreshTask task = new RefreshTask(viewModel);
            int TIMER_DELAY = 3500;
            viewModel.timer.schedule(task, 2000, TIMER_DELAY);
        }

        // As the exception text states, this owner is null outside the view's lifetime, so this
        // code must stay inside onCreateView.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Kind 5 moves the banner pager whenever bannerPosition changes.
        viewModel.bannerPosition.observe(lifecycleOwner, new HomeCallback(this, 5));
        // The shared request queue must be set before the first request below uses it.
        requestHelper = AppContainer.getInstance(context).requestQueue;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        kategoriAdapter = new MixedListAdapter2(kategoriItems, context);
        categoryList.setLayoutManager(linearLayoutManager);
        categoryList.setAdapter(kategoriAdapter);
        // Category and menu taps from the list reach HomeCallback kind 3.
        kategoriAdapter.callback = new HomeCallback(this, 3);
        // Banner request handled by kind 8, which creates bannerAdapter; loadData below sends the
        // same request again with kind 0, which only refills that adapter.
        new ApiRequest(context, requestHelper, new HomeCallback(this, 8), 9);
        // Needs toolbar, appBar, both buttons and refreshLayout, all found above.
        refreshSettings2();
        // Must be set before loadData: the category reply runs HomeTaskRunnable mode 0, which
        // dereferences this field.
        homeCallback = new HomeCallback(this, 6);
        loadData();
        topupButton.setOnClickListener(new HomeButtonClickListener(this, 0));
        loginButton.setOnClickListener(new HomeButtonClickListener(this, 1));
        // On each pull, kind 7 runs refreshSettings2 and loadData again.
        refreshLayout.setOnRefreshListener(new HomeCallback(this, 7));
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void refreshSettings2() {
        try {
            // Both colors are parsed before any view changes, so an unparsable value in either one
            // leaves every view as it was and only reaches the catch.
            int primaryColor = Color.parseColor(AppPrefs.getPrimaryColor(context));
            int secondaryColor = Color.parseColor(AppPrefs.getSecondaryColor(context));
            toolbar.setBackgroundColor(primaryColor);
            Toolbar toolbar = this.toolbar;
            toolbar.setTitleTextAppearance(context, R.style.MediumFontText);
            appBar.setBackgroundColor(primaryColor);
            topupButton.setBackgroundColor(secondaryColor);
            loginButton.setBackgroundColor(primaryColor);
            // The refresh spinner cycles between the two colors.
            refreshLayout.setColorSchemeColors(primaryColor, secondaryColor);
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            CommonUtils.reportError(context, "MainHomeFragment refreshSettings()", e);
        }
    }

    /**
     * Only the category reply among these advances retryCount, so the category request alone
     * drives the spinner-stop count; viewModel.refresh() runs as part of every reload.
     */
    public final void loadData() {
        new ApiRequest(context, requestHelper, new HomeCallback(this, 10), 15);
        viewModel.refresh();
        new ApiRequest(context, requestHelper, new HomeCallback(this, 0), 9);
        new ApiRequest2(context, requestHelper, new HomeCallback(this, 1), 8);
        new ApiRequest2(context, requestHelper, new HomeCallback(this, 2), 6);
    }

    /**
     * Static so that HomeCallback and HomeDelayedRunnable can call it with the fragment they hold.
     */
    public static void attachTabMediator(HomeFragment homeFragment) {
        TabLayout tabLayout;
        ViewPager2 viewPager2;
        TabLayoutMediator mediator = homeFragment.tabMediator;
        // Detach the previous mediator before a new one is attached.
        if (mediator != null) {
            mediator.detach();
        }
        tabLayout = homeFragment.tabIndicator;
        viewPager2 = homeFragment.bannerPager;
        homeFragment.tabMediator = new TabLayoutMediator(tabLayout, viewPager2, new HomeCallback(homeFragment, 9));
        // The adapter must be set before attach(), because TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter.
        viewPager2.setAdapter(homeFragment.bannerAdapter);
        homeFragment.tabMediator.attach();
    }
}
