package com.m23.mitrashb17.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.m0_2;

import com.m23.mitrashb17.R;

import androidx.appcompat.app.AppCompatActivity;

import app.account.DownlineHost;
import app.account.RegisterDownlineFragment;

import app.network.AppContainer;

import com.android.volley.RequestQueue;

import com.m23.mitrashb17.utils.AppPrefs;

/**
 * Hosts RegisterDownlineFragment inside fragment_container.
 */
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
        // The fragment is placed by the container's view id, so fragment_container must carry an
        // id in the layout. Each onCreate adds a fresh fragment instance.
        m0_2 manager = getSupportFragmentManager();
        androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2(manager);
        tx.k(fragmentContainer.getId(), downlineFragment);
        tx.e(false);
    }
}
