package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m23.mitrashb17.R;

/**
 * Section header row of the account menu (list_kategori_menu_header): the section title.
 */
public final class PpobDigiposFragment extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public PpobDigiposFragment(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.hvc_title);
    }
}
