/*
 * Shows the menus of one category in a five-column grid, using the "kategori" extra for both the
 * title and the adapter's items. The adapter's more item is turned off and taps go to the o0_2
 * listener kind 15. Without the extra the activity finishes first.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.CategoryMenuAdapter;

import f.b_2;
import androidx.appcompat.app.AppCompatActivity;

public class KategoriMenuActivity extends AppCompatActivity {

    public KategoriModel kategori;
    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_kategori_menu);

        toolbar = findViewById(R.id.topAppBar);
        recyclerView = findViewById(R.id.recyclerview_menu);

        if (getIntent().hasExtra("kategori"))
            kategori = getIntent().getExtras().getParcelable("kategori");
        else finish();
        // Needed because finish() does not stop onCreate, and kategori would be null below.
        if (isFinishing()) return;

        toolbar.setTitle(kategori.getTitle());

        toolbar.setNavigationOnClickListener(new b_2(10, this));
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        CategoryMenuAdapter adapter = new CategoryMenuAdapter(kategori);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);

        // Both adapter fields are set before the adapter is attached to the recycler view.
        adapter.showMoreItem = false;
        adapter.listener = new o0_2(15, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
