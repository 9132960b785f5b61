package o6;

import android.widget.ArrayAdapter;

import app.callback.MultiActionCallback;

import com.m23.mitrashb17.activity.DaftarProdukActivity;
import com.m23.mitrashb17.activity.RegisterActivity;
import com.m23.mitrashb17.models.responses.DaftarProdukResponse;

/**
 * UI-thread step that applies a parsed reply: kind 1 shows the product list of DaftarProduk
 * (arg = DaftarProdukResponse), kind 6 puts the kota list into the register form's spinner
 * (arg = ArrayAdapter). The host is the MultiActionCallback that received the reply.
 */
public final class p_2 implements Runnable {
    public final Object host;
    public final int kind;
    public final Object arg;

    public p_2(Object host, int kind, Object arg) {
        this.host = host;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((DaftarProdukActivity) ((MultiActionCallback) host).owner).productAdapter.setItems(((DaftarProdukResponse) arg).items);
                return;
            case 6:
                ((RegisterActivity) ((MultiActionCallback) host).owner).kotaSpinner.setAdapter((ArrayAdapter) arg);
                return;
            default:
                return;
        }
    }
}
