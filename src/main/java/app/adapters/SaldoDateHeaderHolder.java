/*
 * Holds the date header row of HistoryCardAdapter's viewType 6 list, keeping the tanggal TextView
 * that binding fills with each header string.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.m23.mitrashb17.R;

public final class SaldoDateHeaderHolder extends androidx.recyclerview.widget.g1_2 {
   public final TextView dateText;

   public SaldoDateHeaderHolder(View view) {
      super(view);
      dateText = (TextView) view.findViewById(R.id.tanggal);
   }
}
