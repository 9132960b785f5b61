/*
 * Holds the title view of a section header row; ProductAdapter writes each header item's title
 * into it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class HvcHeaderHolder extends g1_2 {
    public final TextView title;

    public HvcHeaderHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.hvc_title);
    }
}
