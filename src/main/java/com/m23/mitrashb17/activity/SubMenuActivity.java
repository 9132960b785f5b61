/*
 * Lists the items of one KategoriMenuModel, passed as the parcelable "menu" extra, in a grid
 * titled with the category name. The optional "menuType" int extra defaults to 0. Item taps go to
 * a MultiActionCallback set as the adapter's listener.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiActionCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.ItemPickAdapter;

import f.b_2;
import androidx.appcompat.app.AppCompatActivity;

public class SubMenuActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public RecyclerView menuRecycler;
    public KategoriMenuModel kategoriMenu;
    public int menuType = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_menu);

        // Init UI Components
        toolbar = findViewById(R.id.topAppBar);
        menuRecycler = findViewById(R.id.recyclerview_menu);

        // Check Menu exist or not
        if (getIntent().hasExtra("menu")) {
            kategoriMenu = getIntent().getExtras().getParcelable("menu");
        } else {
            finish();
            // The return is required: without it the code below would dereference a null
            // kategoriMenu while the activity is finishing.
            return;
        }

        if(getIntent().hasExtra("menuType")){
            // The default of 0 matches the field's initial value, so a missing or non-int extra
            // leaves menuType at 0.
            menuType = getIntent().getIntExtra("menuType",0);
        }

        // Init Toolbar
        toolbar.setTitle(kategoriMenu.getNama());
        toolbar.setNavigationOnClickListener(new b_2(12, this));
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        // Init recycler view
        ItemPickAdapter adapter = new ItemPickAdapter(kategoriMenu);
        // One column when isShow_deskripsi() is true, otherwise three; nine items therefore take
        // nine rows or three rows.
        GridLayoutManager layout = new GridLayoutManager(this, kategoriMenu.isShow_deskripsi() ? 1 : 3);
        adapter.listener = new MultiActionCallback(21, this);
        menuRecycler.setLayoutManager(layout);
        menuRecycler.setAdapter(adapter);
    }
}
