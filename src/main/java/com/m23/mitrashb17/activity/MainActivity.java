/*
 * Hosts the four bottom-navigation tabs in main_frame and keeps the signed-in user in an
 * AccountViewModel. The user arrives as the "user" extra or as a result for request code 3, and is
 * written both to the view model's LiveData and to the App object. Each onResume refreshes the
 * view model and marks this activity as App.currentActivity, which onPause clears. Home is shown
 * first, and selectTab swaps fragments, each made once per activity instance. Back needs two
 * presses to leave.
 */
package com.m23.mitrashb17.activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.callback.MultiActionCallback;
import app.callback.PermissionRationaleListener;
import permission.PermissionRequest;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.account.AccountFragment;
import app.account.HistoryFragment;
import app.account.HomeFragment;
import app.account.InboxFragment;

import core.AppContainer;

import viewmodels.AccountViewModel;

public class MainActivity extends AppCompatActivity implements PermissionRationaleListener {

    public BottomNavigationView bottomNav;
    public InboxFragment orderFragment;
    public HistoryFragment walletFragment;
    public AccountFragment accountFragment;
    public HomeFragment homeFragment;
    /**
     * Set by the first Back press, and the second press exits only while it is still true.
     */
    public boolean backPressedOnce = false;
    public AccountViewModel mainViewModel;

    /**
     * Created with the activity and handed to the bottom navigation in onCreate.
     */
    public final MultiActionCallback navListener = new MultiActionCallback(14, this);

    @Override
    public final void onShowRationale(PermissionRequest view, int position) {}

    @Override
    public final void onNeverAskAgain(PermissionRequest view, int position) {}

    public final void onPageChanged(int position) {}

    public final void onTabChanged(int position) {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only results for request code 3 that carry a "user" key are used; all other results are
        // ignored.
        if (requestCode == 3 && result != null && result.hasExtra("user")) {
            UserModel user = result.getExtras().getParcelable("user");

            // A null user makes the view model reload; otherwise the given user replaces both the
            // LiveData value and App.user.
            if (user == null)
                mainViewModel.refresh();
            else {
                mainViewModel.user.setValue(user);
                ((App) mainViewModel.getApplication()).user = user;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only arms the flag and shows the toast, and the handler posts a runnable
        // to run 2000 ms later on the main looper.
        this.backPressedOnce = true;
        Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();

        new Handler(Looper.getMainLooper()).postDelayed(new h_2(26, this),2000);
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);

        mainViewModel = (AccountViewModel) new ViewModelProvider(this).get(AccountViewModel.class);

        bottomNav = findViewById(R.id.main_bottom_nav);
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        AppContainer.getInstance(this);

        try {
            // Index 0 pairs with the not-selected state spec and index 1 with selected, so the
            // colors and states arrays must stay in the same order.
            final int[] colors = new int[]{getResources().getColor(R.color.UnselectedState), Color.parseColor(AppPrefs.getThemeColor(this))};

            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_selected},
                    new int[]{android.R.attr.state_selected},
            };

            final ColorStateList colorStateList = new ColorStateList(states, colors);
            bottomNav.setItemIconTintList(colorStateList);
            bottomNav.setForegroundTintList(colorStateList);
            bottomNav.setItemTextColor(colorStateList);

            // applyTheme sits inside the try, so a theme colour that fails to parse skips it along
            // with the tinting, and the error is only logged.
            AppPrefs.applyTheme(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (getIntent().hasExtra("user")) {

            // The same user goes to the LiveData for observers and to App.user for code that reads
            // it from the application.
            UserModel user = getIntent().getExtras().getParcelable("user");
            mainViewModel.user.setValue(user);
            ((App) mainViewModel.getApplication()).user = user;

            // POST_NOTIFICATIONS is a runtime permission only from Android 13, and code 23 ties
            // this request to onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS )!= PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 23);
                }
            }
        }

        // Kept in homeFragment so selectTab reuses this instance when Home is tapped.
        homeFragment = new HomeFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, homeFragment);
        fragmentTransaction.commit();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 23) {
            if (grantResults.length > 0) {
                boolean notificationPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    @Override
    public final void onPause() {
        // Cleared on pause so App.currentActivity points here only while this screen is in front.
        super.onPause();
        ((App) getApplicationContext()).currentActivity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((App) getApplicationContext()).currentActivity = this;

        // Runs on every return to the foreground, including right after onActivityResult, since
        // Android delivers results before onResume.
        mainViewModel.refresh();
    }

    /**
     * Bottom navigation: shows the tab of the tapped item in main_frame. Each tab's fragment is
     * made once and reused. Returns true so the item shows as selected.
     */
    public final boolean selectTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.nav_inbox) {
            if (orderFragment == null) orderFragment = new InboxFragment();
            fragment = orderFragment;
        } else if (itemId == R.id.nav_history) {
            if (walletFragment == null) walletFragment = new HistoryFragment();
            fragment = walletFragment;
        } else if (itemId == R.id.nav_akun) {
            if (accountFragment == null) accountFragment = new AccountFragment();
            fragment = accountFragment;
        } else {
            // Any item id not matched above, home included, falls back to the home fragment.
            if (homeFragment == null) homeFragment = new HomeFragment();
            fragment = homeFragment;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // No back-stack entry is added, so Back does not step through earlier tabs.
        fragmentTransaction.replace(R.id.main_frame, fragment);
        fragmentTransaction.commit();
        return true;
    }
}
