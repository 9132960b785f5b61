/*
 * Holds one saved-number row of MixedListAdapter2 in mode 4: the name and number texts, the
 * loading shimmer, and edit and delete buttons, with each tap sent to a NomorClickListener.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m23.mitrashb17.R;

public final class SavedNomorViewHolder extends androidx.recyclerview.widget.g1_2 {
  public final TextView namaText;
  public final TextView nomorText;
  public final ShimmerFrameLayout shimmer;
  public final MixedListAdapter2 adapter;

  public SavedNomorViewHolder(MixedListAdapter2 adapter, View view) {
    super(view);
    this.adapter = adapter;
    shimmer = view.findViewById(R.id.shimmer_frame);
    namaText = view.findViewById(R.id.text_nama);
    nomorText = view.findViewById(R.id.text_nomor);
    ImageButton editButton = view.findViewById(R.id.button_edit);
    ImageButton deleteButton = view.findViewById(R.id.button_hapus);
    // The row itself, the edit button and the delete button each get their own NomorClickListener
    // on this holder, with codes 0, 1 and 2.
    view.setOnClickListener(new NomorClickListener(this, 0));
    editButton.setOnClickListener(new NomorClickListener(this, 1));
    deleteButton.setOnClickListener(new NomorClickListener(this, 2));
  }

}
