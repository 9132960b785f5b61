/*
 * Holds the operator label of a header row; OperatorProductAdapter writes each header item's title
 * into it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class OperatorHeaderHolder extends g1_2 {
    public final TextView label;

    public OperatorHeaderHolder(View itemView) {
        super(itemView);

        label = itemView.findViewById(R.id.label_operator);
    }
}
