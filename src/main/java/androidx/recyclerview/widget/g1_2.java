package androidx.recyclerview.widget;

import android.view.View;

/**
 * Base of the app's view holders, under the shrunk names their code uses: a = itemView,
 * f = the item view type of the row being bound, c() = the holder's adapter position.
 */
public abstract class g1_2 extends RecyclerView.ViewHolder {

    public final View a;
    /** Set by g0_2 before each bind. */
    public int f;

    public g1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
