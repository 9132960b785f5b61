/*
 * Holds a title row with the same single hvc_title TextView lookup as the other header holders,
 * ready for an adapter to set its text.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.R;

public final class TitleViewHolder2 extends androidx.recyclerview.widget.g1_2 {

    public final TextView titleText;

    public TitleViewHolder2(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.hvc_title);
    }
}
