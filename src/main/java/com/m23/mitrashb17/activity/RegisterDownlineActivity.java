/*
 * Hosts a RegisterDownlineFragment inside the fragment_container frame and serves as its
 * DownlineHost. onCreate puts AppContainer's Volley queue into session and applies the saved
 * theme. It then places the fragment with a replace transaction.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.m23.mitrashb17.R;

import androidx.appcompat.app.AppCompatActivity;

import app.account.DownlineHost;
import app.account.RegisterDownlineFragment;

import core.AppContainer;

import com.android.volley.RequestQueue;

import com.m23.mitrashb17.utils.AppPrefs;

public class RegisterDownlineActivity extends AppCompatActivity implements DownlineHost {
    public RegisterDownlineFragment downlineFragment;
    public FrameLayout fragmentContainer;
    public RequestQueue session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_downline);

        // Init UI Component
        fragmentContainer = findViewById(R.id.fragment_container);
        downlineFragment = new RegisterDownlineFragment();

        // Init Session
        session = AppContainer.getInstance(this).requestQueue;

        // Init Fragment
        AppPrefs.applyTheme(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        // replace, rather than add, removes whatever fragment already sits in the container, so
        // only one downline form shows; after recreation a new instance takes the place of the
        // restored one.
        tx.replace(fragmentContainer.getId(), downlineFragment);
        tx.commit();
    }
}
