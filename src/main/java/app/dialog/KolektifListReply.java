package app.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.responses.ArrayResponse;

import java.util.ArrayList;

import app.transaksi.LoginRedirectCallback;
import listeners.ResponseListener;

import org.json.JSONObject;

/**
 * The reply to addKolektifList / updateKolektifList (UpdateKolektifListResponse): the menu's lists
 * again, handed to the kolektif screen's callback, which refreshes its spinner.
 */
public final class KolektifListReply implements ResponseListener {
    public final Context context;
    public final Object callback;

    public KolektifListReply(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ArrayList lists = new ArrayList();
            ArrayResponse result = new ArrayResponse(KolektifListModel[].class, response, lists, null, context);
            if ((Boolean) result.success) {
                ((LoginRedirectCallback) callback).onItemsLoaded(lists);
            }
        } catch (Exception e) {
            app.util.CommonUtils.reportError(context, "KolektifList UpdateKolektifListRequest()", e);
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        return Boolean.FALSE;
    }
}
