package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Header row used by OperatorProductAdapter for type 0 rows.
 */
public final class OperatorHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public OperatorHeaderHolder(View itemView) {
        super(itemView);

        label = itemView.findViewById(R.id.label_operator);
    }
}
