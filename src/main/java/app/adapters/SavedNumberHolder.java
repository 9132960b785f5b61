/*
 * Holds the views of one row for the mixed list adapter: a shimmer frame, the name text and three
 * image buttons, each of whose clicks goes to a SavedNumberClickListener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;

public final class SavedNumberHolder extends g1_2 {
    public final MixedListAdapter presenter;
    public final ShimmerFrameLayout shimmer;
    public final TextView nameText;

    public SavedNumberHolder(MixedListAdapter presenter, View view){
        super(view);
        this.presenter = presenter;
        shimmer = view.findViewById(R.id.shimmer_frame);
        nameText = view.findViewById(R.id.text_nama);

        // The buttons are kept only as locals; once their listeners are attached, the holder needs
        // no further reference to them.
        ImageButton nomorButton = view.findViewById(R.id.button_nomor);
        ImageButton editButton = view.findViewById(R.id.button_edit);
        ImageButton deleteButton = view.findViewById(R.id.button_hapus);

        // All three buttons use one listener class bound to this holder, told apart only by action
        // codes 0, 1 and 2.
        nomorButton.setOnClickListener(new SavedNumberClickListener(this, 0));
        editButton.setOnClickListener(new SavedNumberClickListener(this, 1));
        deleteButton.setOnClickListener(new SavedNumberClickListener(this, 2));

    }
}
