/*
 * Holds a row whose only bound view is a title text, found by its hvc_title id when the holder is
 * created.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.R;

public final class TitleViewHolder extends androidx.recyclerview.widget.g1_2 {
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.hvc_title);
    }
}
