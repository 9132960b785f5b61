package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Looks up the same hvc_title id as HvcHeaderHolder, so its layout must contain that id.
 */
public final class HvcTitleHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public HvcTitleHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.hvc_title);
    }
}
