/*
 * Holds a single title view, looked up by the same hvc_title id that HvcHeaderHolder uses.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class HvcTitleHolder extends g1_2 {
    public final TextView title;

    public HvcTitleHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.hvc_title);
    }
}
