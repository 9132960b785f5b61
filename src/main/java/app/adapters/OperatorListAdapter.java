/*
 * Lists operators in a RecyclerView, first as shimmer placeholders and then, after setItems, as
 * rows with a name and a logo. setItems stores the full list, copies it into filteredItems and
 * clears the loading flag. getItemCount and binding read only filteredItems, so a filter can
 * narrow what is shown without changing the original list. getFilter hands out the first of two
 * OperatorFilter instances.
 */
package app.adapters;

import views.ViewInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;


public final class OperatorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
   public ArrayList items;
   /**
    * The list shown on screen; it is null until setItems runs, and getItemCount reads it only once
    * loading is false.
    */
   public ArrayList filteredItems;
   public final OperatorFilter filter = new OperatorFilter(this, 0);
   public final OperatorFilter altFilter = new OperatorFilter(this, 1);
   public final OperatorSelectListener listener;
   public Boolean loading;

   public OperatorListAdapter(OperatorSelectListener listener) {
      this.listener = listener;
      loading = Boolean.TRUE;
   }

   // While loading, six shimmer placeholders are shown
   @Override
   public final int getItemCount() {
      return loading.booleanValue() ? 6 : filteredItems.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OperatorViewHolder viewHolder = (OperatorViewHolder) holder;
      boolean loading = this.loading;
      ShimmerFrameLayout shimmerLayout = viewHolder.shimmerLayout;
      if (loading) {
         shimmerLayout.startShimmer();
      } else {
         shimmerLayout.stopShimmer();
         shimmerLayout.setShimmer(null);
         // Null entries skip text and image binding, so that row keeps whatever a recycled holder
         // showed before.
         if (filteredItems.get(position) != null) {
            String name = String.valueOf(((OperatorModel) filteredItems.get(position)).getOperatornama());
            TextView nameText = viewHolder.nameText;
            nameText.setText(name);
            nameText.setBackground(null);
            ImageView operatorImage = viewHolder.operatorImage;
            operatorImage.setBackground(null);
            com.bumptech.glide.Glide.with(viewHolder.itemView)
                  .load(String.valueOf(((OperatorModel) filteredItems.get(position)).getOperatorurlimage()))
                  .placeholder(R.drawable.main_logo_light_small).error(R.drawable.main_logo_light_small).into(operatorImage);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
      View itemView = ViewInflater.inflate(parent, R.layout.list_operator, parent, false);
      return new OperatorViewHolder(this, itemView);
   }

   @Override
   public final Filter getFilter() {
      return filter;
   }

   public final void setItems(ArrayList items) {
      this.items = items;
      // A separate list, so filtering can remove rows from filteredItems without touching items;
      // no change notification is sent from here.
      filteredItems = new ArrayList<>(items);
      loading = Boolean.FALSE;
   }
}
