package app.adapters;

import androidx.recyclerview.widget.g1_2;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Section header row of the account menu (list_kategori_menu_header): the section title.
 */
public final class PpobDigiposFragment extends g1_2 {
    public final TextView titleText;

    public PpobDigiposFragment(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.hvc_title);
    }
}
