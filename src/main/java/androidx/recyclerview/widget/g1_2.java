package androidx.recyclerview.widget;

import android.view.View;

/**
 * Base of the app's view holders, under the shrunk names their code uses: c() = the holder's
 * adapter position (getBindingAdapterPosition).
 */
public abstract class g1_2 extends RecyclerView.ViewHolder {

    public g1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
