/*
 * Runnable that refreshes a RitaProdukFragment's views. Mode 0 shows terbaikLayout and selects
 * terbaik in the category adapter only when terbaik is set, then rebuilds terbaikAdapter's rows
 * from produks; any other mode passes checkItems to the filter dialog's b method.
 */
package app.transaksi;

import android.view.View;

import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;

public final class ViewRefreshTask implements Runnable {

    public final int mode;
    public final RitaProdukFragment owner;

    public ViewRefreshTask(RitaProdukFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                if (owner.terbaik != null) {
                    owner.terbaikLayout.setVisibility(View.VISIBLE);
                    owner.kategoriAdapter.selected = owner.terbaik;
                    owner.kategoriAdapter.refresh();
                } else {
                    owner.terbaikLayout.setVisibility(View.GONE);
                }

                if (owner.produks != null) {
                    // With zero or one category the filter card is hidden, so one category gives
                    // GONE; two or more make it visible.
                    if (owner.produks.size() <= 1) {
                        owner.filterCard.setVisibility(View.GONE);
                    } else {
                        owner.filterCard.setVisibility(View.VISIBLE);
                    }
                    owner.terbaikAdapter.replaceItems(RitaProdukKategoriModel.getSection(owner.produks));
                    // Every row returned by getSection is redrawn, whatever the category count.
                    owner.terbaikAdapter.notifyDataSetChanged();
                }
            }
            default -> owner.filterDialog.b(owner.checkItems);
        }
    }
}
