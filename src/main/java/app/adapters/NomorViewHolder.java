/*
 * Caches the name, number and shimmer views of one row in the number mode of MixedListAdapter, and
 * attaches edit and delete listeners once at creation. The listeners look the row up through this
 * holder when tapped, so a recycled holder acts on the row it currently shows.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;

public final class NomorViewHolder extends g1_2 {
    public final MixedListAdapter adapter;
    public final TextView namaText;
    public final TextView nomorText;
    public final ShimmerFrameLayout shimmer;

    public NomorViewHolder(MixedListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.shimmer = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_frame);
        this.namaText = (TextView) v.findViewById(R.id.text_nama);
        this.nomorText = (TextView) v.findViewById(R.id.text_nomor);
        ImageButton editButton = (ImageButton) v.findViewById(R.id.button_edit);
        ImageButton deleteButton = (ImageButton) v.findViewById(R.id.button_hapus);
        editButton.setOnClickListener(new NomorActionClickListener(this, 0));
        deleteButton.setOnClickListener(new NomorActionClickListener(this, 1));
    }
}
