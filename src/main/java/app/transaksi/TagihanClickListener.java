/*
 * Handles the two buttons of TagihanFragment: mode 0 opens CetakActivity with the transaction id
 * and product code and then finishes the current activity, and any other mode only finishes it.
 * Both casts need the fragment's context to be an Activity.
 */
package app.transaksi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.m23.mitrashb17.activity.CetakActivity;

public final class TagihanClickListener implements View.OnClickListener {

    public final int mode;
    public final TagihanFragment fragment;

    public TagihanClickListener(final TagihanFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final TagihanFragment fragment = this.fragment;
                // The print screen gets the id under "idclient" and the code under "kodeproduk".
                final Intent intent = new Intent(fragment.context, CetakActivity.class);
                intent.putExtra("idclient", fragment.transactionId);
                intent.putExtra("kodeproduk", fragment.productCode);
                fragment.startActivity(intent);
                ((Activity) fragment.context).finish();
                return;
            }
            default: {
                ((Activity) this.fragment.context).finish();
                return;
            }
        }
    }
}
