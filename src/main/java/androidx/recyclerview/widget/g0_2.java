package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * Base of the app's list adapters, under the shrunk names their code uses: a() = getItemCount,
 * c(int) = getItemViewType, f(holder, position) = onBindViewHolder, g(parent, type) =
 * onCreateViewHolder, d() = notifyDataSetChanged, e(start, count) = notifyItemRangeChanged, and
 * l.d / l.e = notifyItemRangeInserted / notifyItemRangeRemoved.
 */
public abstract class g0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Change notices for a range of rows. */
    public final class Notices {
        public void d(int start, int count) {
            notifyItemRangeInserted(start, count);
        }

        public void e(int start, int count) {
            notifyItemRangeRemoved(start, count);
        }
    }

    public final Notices l = new Notices();

    /*
     * Each adapter overrides either the short name or the real one of every pair below; the other
     * one hands over to it. Before a bind the holder's f is set to the row's view type.
     */
    public int a() {
        return getItemCount();
    }

    public int c(int position) {
        return 0;
    }

    public void f(g1_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    public g1_2 g(RecyclerView parent, int viewType) {
        return (g1_2) onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g1_2 row = (g1_2) holder;
        row.f = holder.getItemViewType();
        f(row, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
