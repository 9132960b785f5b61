/*
 * Fills a spinner with the saved kolektif lists. ArrayAdapter inflates spinner_item rows for the
 * closed spinner and for its dropdown. Both kinds of row pass through label, which replaces the
 * adapter's default text with each list's name.
 */
package app.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KolektifListModel;

import java.util.ArrayList;

/**
 * Spinner of the saved kolektif lists (spinner_item rows): shows each list by its name.
 */
public final class SpinnerItemAdapter extends ArrayAdapter<Object> {

    public SpinnerItemAdapter(Context context, ArrayList items) {
        super(context, R.layout.spinner_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because ArrayAdapter built with a layout id alone returns that layout's
        // TextView.
        return label((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    private TextView label(TextView view, int position) {
        Object item = getItem(position);
        // Any item that is not a KolektifListModel falls back to String.valueOf, so a null item
        // shows "null".
        view.setText(item instanceof KolektifListModel ? ((KolektifListModel) item).getNama() : String.valueOf(item));
        return view;
    }
}
