/*
 * Click handler for the history filter sheet, chosen by type. Type 0 opens a date-range picker
 * whose result returns through a type 4 ResultCallbackHandler into the sheet. Type 1 disables OK,
 * searches with the stored dates and the other inputs, then dismisses. Any other type dismisses
 * and searches with every filter cleared and the status "Semua Status".
 */
package app.dialog;

import android.view.View;


public final class SearchButtonListener implements View.OnClickListener {
    public final int type;
    public final DialogRunnable owner;

    public SearchButtonListener(DialogRunnable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                e3.i_2 range = new e3.i_2();
                range.m = "Pilih Tanggal";
                range.n = ((SearchFilterDialogHolder) owner.target).b;
                range.o = new ResultCallbackHandler(4, this);
                // run() is called directly, so the picker is set up on the current thread instead
                // of being posted.
                new DialogRunnable(18, range).run();
                break;
            case 1:
                ((SearchFilterDialogHolder) owner.target).h.setEnabled(false);
                SearchFilterDialogHolder holder = (SearchFilterDialogHolder) owner.target;
                holder.callback.setFilterAndSearch(holder.startValue, holder.endValue, kotlinx.coroutines.internal.n_2.c(holder.e), holder.f.getSelectedItem().toString(), kotlinx.coroutines.internal.n_2.c(holder.g));
                holder.a.dismiss();
                break;
            default:
                ((SearchFilterDialogHolder) owner.target).a.dismiss();
                ((SearchFilterDialogHolder) owner.target).callback.setFilterAndSearch("", "", "", "Semua Status", "");
                break;
        }
    }
}
