/*
 * Keeps the TextView with id tanggal from a row view, so a list adapter can set that row's date
 * text without searching the view again.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class DateViewHolder extends g1_2 {
    public final TextView tanggalText;

    public DateViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.tanggal);
        this.tanggalText = (TextView) child;
    }
}
