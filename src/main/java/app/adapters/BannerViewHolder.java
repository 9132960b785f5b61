/*
 * Holds one banner row for MixedListAdapter2 in mode 1, finding its banner image view and sending
 * taps on it to the owning adapter.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.m23.mitrashb17.R;

public final class BannerViewHolder extends androidx.recyclerview.widget.g1_2 {
    public final ImageView banner;
    public final MixedListAdapter2 adapter;

    public BannerViewHolder(MixedListAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        
        this.banner = (ImageView) view.findViewById(R.id.imageview_banner);
        // Each tap goes to a RowClickListener built with this holder, code 6 and the owning
        // adapter.
        this.banner.setOnClickListener(new RowClickListener(this, 6, adapter));
    }

}
