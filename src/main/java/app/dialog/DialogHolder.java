package app.dialog;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Positive-button listener of the date-range picker (DialogRunnable 18): hands the chosen range,
 * as dd/MM/yyyy texts, to the InputResultListener kept in the e3.i_2 holder's field o.
 */
public final class DialogHolder implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final DialogRunnable owner;

    public DialogHolder(DialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
        Object listener = ((e3.i_2) owner.target).o;
        if (listener instanceof InputResultListener && selection.first != null && selection.second != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            ((InputResultListener) listener).onRangeSelected(format.format(new Date(selection.first)), format.format(new Date(selection.second)));
        }
    }
}
