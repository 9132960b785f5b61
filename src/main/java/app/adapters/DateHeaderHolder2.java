/*
 * Holds the date text view of a date header row, looked up once from the inflated view so binding
 * code can set the date directly.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.m23.mitrashb17.R;

public final class DateHeaderHolder2 extends g1_2 {
    public final TextView dateText;

    public DateHeaderHolder2(View view){
        super(view);
        dateText = view.findViewById(R.id.tanggal);
    }
}
