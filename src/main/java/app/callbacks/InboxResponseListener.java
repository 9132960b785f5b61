/*
 * Fills the inbox list one page at a time. The reply is parsed into inbox models, and show is then
 * called on the UI thread. A network error or bad reply calls it with no rows. show either
 * restarts or extends the adapter's items, switches between the empty view and the list, and hooks
 * up paging for the next page.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.m23.mitrashb17.models.objects.InboxModel;
import base.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import items.ListItem;
import listeners.ResponseListener;
import app.account.EndlessScrollListener;
import app.account.InboxFragment;

/**
 * Reply of one inbox page (getHistoryInbox). Page 1 replaces the list and later pages append.
 * A page with messages adds a scroll listener that asks for the next page.
 */
public final class InboxResponseListener implements ResponseListener {
    public final int page;
    public final InboxFragment fragment;

    public InboxResponseListener(int page, InboxFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Stays empty when parsing fails or the reply is unsuccessful, so such a page is treated
        // like one with no messages.
        ArrayList<InboxModel> rows = new ArrayList<>();
        try {
            BaseResponse response = new BaseResponse(jsonObject, fragment.context);
            JSONArray data = ((JSONObject) response.body).optJSONArray("data");
            if ((Boolean) response.success && data != null) {
                for (InboxModel model : new Gson().fromJson(data.toString(), InboxModel[].class)) rows.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        ((Activity) fragment.context).runOnUiThread(() -> show(rows));
    }

    @Override
    public Boolean onError(VolleyError error) {
        ((Activity) fragment.context).runOnUiThread(() -> show(new ArrayList<>()));
        // The error is handled here by showing an empty page.
        return Boolean.FALSE;
    }

    public final void show(ArrayList<InboxModel> rows) {
        // Page 1 starts a new list, so a reload drops old rows. Later pages add to the adapter's
        // current list in place.
        ArrayList items = page == 1 ? new ArrayList() : fragment.inboxItems.items;
        // The inbox holds today's messages only, so the rows get no date header.
        for (InboxModel model : rows) {
            items.add(new ListItem((Object) model));
        }
        fragment.inboxItems.setItems(items);
        fragment.inboxItems.notifyDataSetChanged();

        // Only an empty first page shows the empty view. An empty page 2, for example, leaves the
        // earlier rows visible.
        boolean empty = page == 1 && rows.isEmpty();
        fragment.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

        // An empty page adds no scroll listener, which stops asking for more pages.
        if (!rows.isEmpty()) {
            fragment.scrollListener = new EndlessScrollListener(this, fragment.layoutManager, 1);
            fragment.recyclerView.addOnScrollListener(fragment.scrollListener);
        }
    }
}
