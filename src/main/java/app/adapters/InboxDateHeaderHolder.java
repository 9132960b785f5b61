/*
 * Holds the date label of an inbox header row; no click listener is set, so header rows ignore
 * taps.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Date header row of the inbox list (list_tanggal_header).
 */
public final class InboxDateHeaderHolder extends g1_2 {
    public final TextView dateText;

    public InboxDateHeaderHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tanggal);
    }
}
