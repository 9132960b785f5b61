/*
 * Holds a header row and caches its title TextView by id, so the adapter can set or hide the text
 * when binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.R;

public final class HeaderViewHolder extends androidx.recyclerview.widget.g1_2 {

    public final TextView titleText;
    public HeaderViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.hvc_title);
    }
}
