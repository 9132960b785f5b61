package com.m23.mitrashb17.activity;

import a0.e_2;
import a0.y_2;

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
import androidx.appcompat.widget.s;
import androidx.fragment.app.FragmentManager;

import listener.MainPageListener;
import listener.MainNavListener;

import c6.b_2;

import app.callback.MultiActionCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import f.l_2;

import app.account.AccountFragment;
import app.account.HistoryFragment;
import app.account.HomeFragment;
import app.account.InboxFragment;

import core.AppContainer;

import viewmodel.AccountViewModel;

/**
 * Main screen with bottom navigation, starting on HomeFragment. It keeps the view model's user and
 * App.user in step with launch extras, results and resumes.
 */
public class MainActivity extends l_2 implements MainNavListener, MainPageListener {

    public BottomNavigationView bottomNav;
    public InboxFragment orderFragment;
    public HistoryFragment walletFragment;
    public AccountFragment accountFragment;
    public HomeFragment homeFragment;
    public boolean backPressedOnce = false;
    public AccountViewModel mainViewModel;

    public final MultiActionCallback navListener = new MultiActionCallback(14, this);

    @Override
    public final void onListItemClick(s view, int position) {}

    @Override
    public final void onFragmentResult(s view, int position) {}

    @Override
    public final void onPageChanged(int position) {}

    @Override
    public final void onTabChanged(int position) {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Request 3 returns a user. A null user forces a refresh; otherwise the view model and the
        // App object both take the new user.
        if (requestCode == 3 && result != null && result.hasExtra("user")) {
            UserModel user = result.getExtras().getParcelable("user");

            if (user == null)
                mainViewModel.refresh();
            else {
                mainViewModel.userData.i(user);
                ((App) mainViewModel.c()).user = user;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Exiting needs two presses. The first only sets the flag, shows a toast and posts a task
        // to run 2000 ms later.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();

        new Handler(Looper.getMainLooper()).postDelayed(new h_2(26, this),2000);
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);

        mainViewModel = (AccountViewModel) new b_2(this).q(AccountViewModel.class);

        bottomNav = findViewById(R.id.main_bottom_nav);
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        AppContainer.getInstance(this);

        try {
            // colors and states pair by index: unselected items use UnselectedState and selected
            // items use the theme colour. Both arrays must keep the same order.
            final int[] colors = new int[]{getResources().getColor(R.color.UnselectedState), Color.parseColor(AppPrefs.getThemeColor(this))};

            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_selected},
                    new int[]{android.R.attr.state_selected},
            };

            final ColorStateList colorStateList = new ColorStateList(states, colors);
            bottomNav.setItemIconTintList(colorStateList);
            bottomNav.setForegroundTintList(colorStateList);
            bottomNav.setItemTextColor(colorStateList);

            AppPrefs.applyTheme(this);
        } catch (Exception e) {
            k6.d_2.a().b(e);
        }

        // A launch carrying "user" seeds both the view model and App, even when the value is null.
        // On Android 13 and up it also asks for notification permission with request code 23.
        if (getIntent().hasExtra("user")) {

            UserModel user = getIntent().getExtras().getParcelable("user");
            mainViewModel.userData.i(user);
            ((App) mainViewModel.c()).user = user;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (e_2.a(this, Manifest.permission.POST_NOTIFICATIONS )!= PackageManager.PERMISSION_GRANTED) {
                    e_2.c(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 23);
                }
            }
        }

        homeFragment = new HomeFragment();

        FragmentManager fragmentManager = C();
        androidx.fragment.app.a_2 fragmentTransaction = y_2.h(fragmentManager, fragmentManager);
        fragmentTransaction.k(R.id.main_frame, homeFragment);
        fragmentTransaction.e(false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 23 matches the notification permission request made in onCreate.
        if (requestCode == 23) {
            if (grantResults.length > 0) {
                boolean notificationPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    @Override
    public final void onPause() {
        // currentActivity points at this activity only between onResume and onPause.
        super.onPause();
        ((App) getApplicationContext()).currentActivity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((App) getApplicationContext()).currentActivity = this;

        // User data is refreshed on every resume, not only on the first one.
        mainViewModel.refresh();
    }
}
