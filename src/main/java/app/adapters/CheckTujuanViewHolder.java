/*
 * Caches the shimmer frame, name and number text and the checkbox of one selectable row; no
 * listeners are set here because CheckTujuanAdapter attaches them on every bind, when the row's
 * model is known.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.m23.mitrashb17.R;

public final class CheckTujuanViewHolder extends g1_2 {
    public final MaterialCheckBox checkbox;
    public final TextView namaText;
    public final TextView nomorText;
    public final ShimmerFrameLayout shimmer;

    public CheckTujuanViewHolder(View v) {
        super(v);
        this.shimmer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_frame);
        this.namaText = (TextView) v.findViewById(R.id.text_nama);
        this.nomorText = (TextView) v.findViewById(R.id.text_nomor);
        this.checkbox = (MaterialCheckBox) v.findViewById(R.id.checkbox_tujuan);
    }
}
