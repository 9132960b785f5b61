/*
 * Row holder for a date list that looks up the tanggal text view once, so binding code can set its
 * text directly.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

public final class DateViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView dateText;

    public DateViewHolder2(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tanggal);

    }

}
