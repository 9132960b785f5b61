/*
 * Caches the views of one bank account card and wires its copy button to a HolderClickListener
 * given this holder, the value 20 and the adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.Tools;

public final class RekeningViewHolder extends g1_2 {
    public final RekeningAdapter adapter;
    public final TextView bankText;
    public final String baseUrl;
    public final ImageButton copyButton;
    public final ImageView logo;
    public final TextView namaText;
    public final TextView nomorText;
    public final ShimmerFrameLayout shimmer;

    public RekeningViewHolder(RekeningAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.shimmer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_frame);
        this.namaText = (TextView) v.findViewById(R.id.text_rekening_nama);
        this.nomorText = (TextView) v.findViewById(R.id.text_rekening_nomor);
        this.bankText = (TextView) v.findViewById(R.id.text_rekening_bank);
        this.logo = (ImageView) v.findViewById(R.id.imageview_rekening);
        this.copyButton = (ImageButton) v.findViewById(R.id.btn_copy);
        // The base URL is read once per holder and then prefixed to each logo path by
        // RekeningAdapter when binding.
        this.baseUrl = new Tools().getbase();
        this.copyButton.setOnClickListener(new HolderClickListener(this, 20, adapter));
    }
}
