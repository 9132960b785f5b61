/*
 * Caches the views of a reward row in a MixedListAdapter2 list and makes its exchange button
 * clickable. Each view is looked up once by id and cast to its widget class, so the layout must
 * supply all of them.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.Tools;

public final class RewardViewHolder extends g1_2 {
    public final MixedListAdapter2 adapter;
    public final ImageView hadiahImage;
    public final TextView namaText;
    public final TextView poinText;
    public final ShimmerFrameLayout shimmerLayout;
    public final MaterialButton tukarButton;

    public RewardViewHolder(MixedListAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        View child = view.findViewById(R.id.shimmer_frame);
        this.shimmerLayout = (ShimmerFrameLayout) child;
        child = view.findViewById(R.id.text_nama);
        this.namaText = (TextView) child;
        child = view.findViewById(R.id.text_poin);
        this.poinText = (TextView) child;
        child = view.findViewById(R.id.imageview_hadiah);
        this.hadiahImage = (ImageView) child;
        child = view.findViewById(R.id.btn_tukar);
        this.tukarButton = (MaterialButton) child;
        (new Tools()).getbase();
        // Only the exchange button is clickable. Its RowClickListener is tagged 12... no: tagged
        // 5, and holds this holder and the adapter, so the listener can find which reward was
        // picked.
        this.tukarButton.setOnClickListener(new RowClickListener(this, 5, adapter));
    }
}
