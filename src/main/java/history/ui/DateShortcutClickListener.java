/*
 * Click handler for the three date cards: it clears the fragment's list, then loads page 1 of a
 * range that ends at the date captured at construction.
 */
package history.ui;

import android.view.View;

public final class DateShortcutClickListener implements View.OnClickListener {

    public final int mode;
    public final AbstractHistoryFragment fragment;
    public final String date;

    public DateShortcutClickListener(AbstractHistoryFragment fragment, String today, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
        this.date     = today;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.resetAdapter();
                fragment.loadData(date, date, 1);
                break;
            case 1:
                fragment.resetAdapter();
                fragment.loadData(AbstractHistoryFragment.daysAgoDate(7), date, 1);
                break;
            // Any mode other than 0 or 1 lands here, so 2 and every unknown value load 30 days.
            default:
                fragment.resetAdapter();
                fragment.loadData(AbstractHistoryFragment.daysAgoDate(30), date, 1);
                break;
        }
    }
}
