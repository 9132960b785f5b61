package app.dialog;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Positive-button listener of the history date-range picker; it only holds its owning
 * DialogRunnable and adds no behaviour.
 */
public final class DialogHolder implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    public final DialogRunnable owner;

    public DialogHolder(DialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
    }
}
