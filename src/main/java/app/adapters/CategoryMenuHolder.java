/*
 * Holds the logo, title and badge views of one category menu card and wires the tap handling at
 * construction. Every tap goes through a CategoryMenuClickListener, which holds the adapter's
 * listener, the category and the flag as they were when this holder was made. The adapter fills
 * the views on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.g1_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriModel;
import com.m23.mitrashb17.utils.Tools;

public final class CategoryMenuHolder extends g1_2 {
    public final ImageView logo;
    public final MaterialTextView title;
    public final TextView badge;

    public final String baseUrl;

    public CategoryMenuHolder(
            View itemView,
            CategoryMenuListener listener,
            KategoriModel category,
            boolean allowMore
    ) {
        super(itemView);

        logo = itemView.findViewById(R.id.menu_logo);
        title = itemView.findViewById(R.id.menu_title);
        MaterialCardView cardMenu = itemView.findViewById(R.id.card_menu);
        RelativeLayout itemContainer = itemView.findViewById(R.id.menucard_container);
        badge = itemView.findViewById(R.id.text_badge);

        // Prefix that onBindViewHolder joins with each menu's image path to form the URL Glide
        // loads.
        baseUrl = new Tools().getbase();


        itemView.setOnClickListener(new CategoryMenuClickListener(
                this,
                listener,
                category,
                allowMore
        ));
    }
}
