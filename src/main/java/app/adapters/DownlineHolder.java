/*
 * Holds the views of one downline row for the mixed list adapter: a shimmer frame, text views for
 * name, number, markup, balance and commission with their labels, and the card. Each view is
 * looked up once when the holder is built, so binding code reads the fields instead of searching
 * the view tree.
 */
package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;

public final class DownlineHolder extends g1_2 {
    public final MixedListAdapter presenter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView nameText;
    public final MaterialTextView nomorText;
    public final MaterialTextView markupText;
    public final MaterialTextView saldoText;
    public final MaterialTextView komisiText;
    public final MaterialTextView labelMarkup;
    public final MaterialTextView labelSaldo;
    public final MaterialTextView labelKomisi;
    public final MaterialCardView card;

    public DownlineHolder(MixedListAdapter presenter, View view) {
        super(view);
        this.presenter = presenter;
        shimmer = view.findViewById(R.id.shimmer_frame);
        nameText = view.findViewById(R.id.text_nama);
        nomorText = view.findViewById(R.id.text_nomor);
        markupText = view.findViewById(R.id.text_markup);
        saldoText = view.findViewById(R.id.text_saldo);
        komisiText = view.findViewById(R.id.text_komisi);
        labelMarkup = view.findViewById(R.id.label_markup);
        labelSaldo = view.findViewById(R.id.label_saldo);
        labelKomisi = view.findViewById(R.id.label_komisi);
        card = view.findViewById(R.id.card_downline);

        // Registered on the root view, so a tap anywhere on the row reaches a RowClickListener
        // along with this holder, action code 3 and the adapter.
        view.setOnClickListener(new RowClickListener(this, 3, presenter));
    }
}
