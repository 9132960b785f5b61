package requests;

import listeners.ResponseListener;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.List;
import app.network.BaseRequest;

/**
 * The product list of a destination number for the HVC (kind 10, getSidompulProduk) and simple
 * (kind 11, getSimpleProduk) menus: the same five fields as ApiRequest2's product lookups.
 */
public final class ProdukListRequest extends BaseRequest {
    public ProdukListRequest(String nomor, List operators, int type, String kodeProduk, int menuId, Context context, RequestQueue queue, ResponseListener listener, int kind) {
        super(context);
        HashMap params = views.ViewInflater.mapOf("tujuan", nomor, "kodeproduk", kodeProduk);
        params.put("menuid", String.valueOf(menuId));
        params.put("tipe", String.valueOf(type));
        // The operators are joined with commas, so ["a","b"] gives "a,b".
        params.put("kategori", TextUtils.join(",", operators));
        this.timeoutMs = 60000;
        this.encrypted = Boolean.TRUE;
        send(kind == 11 ? "getSimpleProduk" : "getSidompulProduk", params, queue, listener);
    }
}
