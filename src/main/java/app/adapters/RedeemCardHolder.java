package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.Tools;

/**
 * Card of the redeem history (list_redeem_card): the reward's image, name and points, the status
 * and the time. Rows are not clickable.
 */
public final class RedeemCardHolder extends g1_2 {
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView imageView;
    public final MaterialTextView hadiahText, pointText, statusText, timeText;
    /** Base URL the reward image path is appended to. */
    public final String imageBaseUrl;

    public RedeemCardHolder(View itemView) {
        super(itemView);
        shimmerLayout = itemView.findViewById(R.id.shimmer_frame);
        imageView = itemView.findViewById(R.id.imageview_hadiah);
        hadiahText = itemView.findViewById(R.id.text_nama);
        pointText = itemView.findViewById(R.id.text_poin);
        statusText = itemView.findViewById(R.id.text_status);
        timeText = itemView.findViewById(R.id.text_waktu);
        imageBaseUrl = new Tools().getbase();
    }
}
