package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Date header row of the redeem history (list_tanggal_header).
 */
public final class RedeemDateHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;

    public RedeemDateHeaderHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tanggal);
    }
}
