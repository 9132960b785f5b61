package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

/**
 * Date header row used by TransactionAdapter for type 0 rows.
 */
public final class DateHeaderHolder extends g1_2 {
    public final TextView date;
    /** The same view; the recap list reads it under this name. */
    public final TextView dateText;

    public DateHeaderHolder(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.tanggal);
        dateText = date;
    }
}
