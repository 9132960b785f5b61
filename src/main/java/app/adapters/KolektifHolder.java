/*
 * Finds the views of one kolektif result row once at creation. It sets no listeners:
 * KolektifClickListener needs the row's model and status, so taps are attached per bound row.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

/**
 * Result row of a kolektif transaction (list_transaksi_kolektif_card): destination, status,
 * message and the check box that picks successful rows.
 */
public final class KolektifHolder extends g1_2 {
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView tujuanText, statusText, pesanText;
    public final LinearLayout background;
    /**
     * Picks successful rows; a check-box tap (KolektifClickListener mode 0) toggles through
     * KolektifAdapter.onCheckChanged just as a row tap does.
     */
    public final MaterialCheckBox checkBox;

    public KolektifHolder(View itemView) {
        super(itemView);
        shimmer = itemView.findViewById(R.id.shimmer_frame);
        tujuanText = itemView.findViewById(R.id.transaksi_tujuan);
        statusText = itemView.findViewById(R.id.transaksi_status);
        pesanText = itemView.findViewById(R.id.text_pesan);
        background = itemView.findViewById(R.id.recycler_view_item);
        checkBox = itemView.findViewById(R.id.checkbox_tujuan);
    }
}
