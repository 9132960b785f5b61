/*
 * Reacts to a tap on the tools list by reading the tapped row's data as a PreferenceMenuModel and
 * checking its id. Only id "1" does anything: it starts the product editor from the hosting
 * activity. Taps on any other id are ignored.
 */
package handlers;

import android.content.Intent;

import com.m23.mitrashb17.models.objects.PreferenceMenuModel;

import app.listeners.HistoryDataListener;
import items.ListItem;
import com.m23.mitrashb17.activity.EditProdukActivity;
import com.m23.mitrashb17.activity.AlatBantuActivity;

/**
 * Row taps of the tools list (kind 29, AlatBantuActivity): item "1" opens the product editor.
 */
public final class MenuActionHandler implements HistoryDataListener {
    public final int kind;
    public final AlatBantuActivity activity;

    public MenuActionHandler(int kind, AlatBantuActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListItem item) {
        PreferenceMenuModel menu = (PreferenceMenuModel) item.data;
        // Comparing from the literal side means a null id simply fails to match instead of
        // throwing.
        if ("1".equals(menu.getId())) {
            activity.startActivity(new Intent(activity, EditProdukActivity.class));
        }
    }
}
