/*
 * Shows bank account cards with name, number, bank and a logo loaded by Glide, or six shimmer
 * placeholders while loading is TRUE. items is not created here, and no method here sets it or
 * clears loading, so the caller must assign items before setting loading to FALSE.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import views.ViewInflater;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.RekeningModel;

import java.util.ArrayList;

public final class RekeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public final Context context;
    public Boolean loading;

    public RekeningAdapter(Context context) {
        this.context = context;
        this.loading = Boolean.TRUE;
    }

    @Override
    public final int getItemCount() {
        return this.loading.booleanValue() ? 6 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = ViewInflater.inflate(parent, R.layout.list_rekening_card, parent, false);
        return new RekeningViewHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RekeningViewHolder myHolder = (RekeningViewHolder) holder;
        if (this.loading.booleanValue()) {
            myHolder.shimmer.startShimmer();
            // 4 is View.INVISIBLE, hiding the copy button on placeholders while keeping its space;
            // it is shown again with 0 (View.VISIBLE) once data is bound.
            myHolder.copyButton.setVisibility(4);
            return;
        }
        myHolder.shimmer.stopShimmer();
        myHolder.shimmer.setShimmer(null);
        RekeningModel item = (RekeningModel) this.items.get(position);
        myHolder.namaText.setText(String.valueOf(item.getNama()));
        myHolder.namaText.setBackground(null);
        myHolder.nomorText.setText(String.valueOf(item.getNomor()));
        myHolder.nomorText.setBackground(null);
        myHolder.bankText.setText(String.valueOf(item.getBank()));
        myHolder.bankText.setBackground(null);
        myHolder.copyButton.setVisibility(0);
        // The logo URL is the holder's baseUrl followed by the model's imgurl, and
        // DiskCacheStrategy.ALL keeps downloaded logos on disk for reuse across rows.
        Glide.with(myHolder.itemView).load(myHolder.baseUrl + item.getImgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myHolder.logo);
    }
}
