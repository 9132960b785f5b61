/*
 * Holds a section title row, caching the TextView with the hvc_title id so binding code can set
 * the title text.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.R;

public final class SectionTitleViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final TextView titleText;
    public SectionTitleViewHolder(View v) {
        super(v);
        titleText = v.findViewById(R.id.hvc_title);
    }
}
