/*
 * Holds the views of one product row (shimmer frame, name and price text, item layout and atur
 * button), looked up once when the holder is created. It also wires the button to a
 * HolderClickListener that receives this holder, the value 4 and the owning ProductListAdapter.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;

public final class AturItemViewHolder extends g1_2 {
    public final ProductListAdapter adapter;
    public final MaterialButton aturButton;
    public final LinearLayout itemLayout;
    public final TextView hargaText;
    public final TextView namaText;
    public final ShimmerFrameLayout shimmer;

    public AturItemViewHolder(ProductListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.shimmer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_frame);
        this.namaText = (TextView) v.findViewById(R.id.text_nama);
        this.hargaText = (TextView) v.findViewById(R.id.text_harga);
        this.aturButton = (MaterialButton) v.findViewById(R.id.btn_atur);
        this.itemLayout = (LinearLayout) v.findViewById(R.id.recycler_view_item);
        // The listener is attached once here rather than on each bind, so it keeps this holder and
        // adapter for every row the holder is recycled into.
        this.aturButton.setOnClickListener(new HolderClickListener(this, 4, adapter));
    }
}
