/*
 * Holds the date label of a redeem-history header row; no click listener is set, so header rows
 * ignore taps.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Date header row of the redeem history (list_tanggal_header).
 */
public final class RedeemDateHeaderHolder extends g1_2 {
    public final TextView dateText;

    public RedeemDateHeaderHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tanggal);
    }
}
