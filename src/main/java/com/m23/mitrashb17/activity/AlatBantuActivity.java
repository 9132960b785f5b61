/*
 * Shows a toolbar and a vertical list made from a single untitled menu section, AccountMenuList,
 * with item taps passed to a MenuActionHandler of kind 29.
 */
package com.m23.mitrashb17.activity;

import app.account.AccountMenuList;

import app.adapters.MenuListAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PreferenceMenuKategoriModel;
import com.m23.mitrashb17.models.objects.PreferenceMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import java.util.ArrayList;
import handlers.MenuActionHandler;
import base.ActionClickListener;

public class AlatBantuActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Holds the section models that are flattened by PreferenceMenuModel.getSection when the
     * adapter is built. Items added after onCreate are not passed to that adapter.
     */
    public final ArrayList menuItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alat_bantu);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.recycler_view_menu);

        // null check on the container instance
        AppContainer.getInstance(this).getClass();

        toolbar.setTitle(getString(R.string.alat_bantu));
        // Toolbar navigation is handled by an ActionClickListener of kind 6.
        toolbar.setNavigationOnClickListener(new ActionClickListener(6, this));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        // Only one category exists, and its title is the empty string.
        menuItems.add(new PreferenceMenuKategoriModel("", new AccountMenuList(this)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MenuListAdapter adapter = new MenuListAdapter(PreferenceMenuModel.getSection(menuItems), this, new MenuActionHandler(29, this));
        recyclerView.setAdapter(adapter);
    }
}
