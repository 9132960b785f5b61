package history;

import android.app.Activity;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import base.BaseResponse;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import app.account.EndlessScrollListener;
import listeners.ResponseListener;
import history.ui.AbstractHistoryFragment;

/**
 * Reply of one history page (page, date range) for a history tab. The rows of `data` are read as
 * the tab's itemClass, grouped by date and shown; page 1 replaces the list, later pages append.
 * A page with rows adds a scroll listener that asks for the next page. Tabs with totals show the
 * range, the reply's "jumlah" (row count when absent) and "total".
 */
public final class HistoryCallback implements ResponseListener {
    public final AbstractHistoryFragment fragment;
    public final int page;
    public final String dateFrom;
    public final String dateTo;

    public HistoryCallback(AbstractHistoryFragment fragment, int page, String dateFrom, String dateTo) {
        this.fragment = fragment;
        this.page = page;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        ArrayList rows = new ArrayList();
        try {
            BaseResponse response = new BaseResponse(jsonObject, fragment.context);
            JSONArray data = ((JSONObject) response.body).optJSONArray("data");
            if ((Boolean) response.success && data != null) {
                Object[] items = (Object[]) new Gson().fromJson(data.toString(), fragment.itemClass);
                rows.addAll(Arrays.asList(items));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        String jumlah = jsonObject.optString("jumlah", String.valueOf(rows.size()));
        String total = jsonObject.optString("total", "0");
        ((Activity) fragment.context).runOnUiThread(() -> show(rows, jumlah, total));
    }

    @Override
    public Boolean onError(VolleyError error) {
        ((Activity) fragment.context).runOnUiThread(() -> show(new ArrayList(), "0", "0"));
        return Boolean.FALSE;
    }

    public final void show(ArrayList rows, String jumlah, String total) {
        ArrayList items = page == 1 ? new ArrayList() : fragment.adapter.items;
        items.addAll(fragment.groupByDate(rows, items));
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();

        boolean empty = page == 1 && rows.isEmpty();
        fragment.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (fragment.showTotals && page == 1) {
            fragment.dateText.setText(dateFrom.equals(dateTo) ? dateFrom : dateFrom + " - " + dateTo);
            fragment.countText.setText(jumlah);
            fragment.totalText.setText(CurrencyFormatter.format(fragment.context, total));
        }

        if (!rows.isEmpty()) {
            fragment.summaryAdapter = new EndlessScrollListener(this, fragment.layoutManager, 0);
            fragment.recyclerView.addOnScrollListener(fragment.summaryAdapter);
        }
    }
}
