package com.m23.mitrashb17.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import app.adapters.HvcHeaderHolder;
import items.ListItem;
import app.adapters.ProductAdapter;
import app.adapters.ProductHolder;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.ProductModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A sectioned product list: a header holder per operator, a product holder per row, and search. */
@RunWith(RobolectricTestRunner.class)
public class SectionedAdapterTest {

    @Test
    public void headersAndRowsGetTheirHoldersAndTexts() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        ProductAdapter adapter = new ProductAdapter(context, new o0_2(3, null));
        ArrayList items = new ArrayList();
        items.add(new ListItem("Telkomsel"));
        items.add(new ListItem(new ProductModel("1", "S10", "Simpati 10", "Pulsa 10rb", 10500, 1, false, false, false, 0, 1)));
        items.add(new ListItem("XL"));
        items.add(new ListItem(new ProductModel("2", "X5", "XL 5", "", 5600, 0, false, true, false, 0, 1)));
        adapter.setItems(items);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));

        RecyclerView.ViewHolder header = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);

        assertEquals(4, adapter.getItemCount());
        assertTrue(header instanceof HvcHeaderHolder);
        assertEquals("Telkomsel", ((HvcHeaderHolder) header).title.getText().toString());
        assertTrue(row instanceof ProductHolder);
        assertEquals("Simpati 10", ((ProductHolder) row).title.getText().toString());
        assertEquals("Pulsa 10rb", ((ProductHolder) row).desc.getText().toString());

        // A search keeps only the matching rows, each under its operator's header.
        adapter.filter.filter("xl");
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getItemCount());
        assertEquals("XL", ((ListItem) adapter.items2.get(0)).title);
    }
}
