/*
 * Holds the single tanggal text view of a row, looked up once when the holder is created.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class TanggalViewHolder extends g1_2 {
    public final TextView tanggalText;

    public TanggalViewHolder(View v) {
        super(v);
        this.tanggalText = (TextView) v.findViewById(R.id.tanggal);
    }
}
