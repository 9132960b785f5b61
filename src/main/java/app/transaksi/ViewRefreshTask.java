package app.transaksi;

import android.view.View;

import com.m23.mitrashb17.models.objects.rita.RitaProdukKategoriModel;

/**
 * Refreshes RitaProdukFragment views. Mode 0 redraws the product area, and any other mode updates
 * the filter dialog.
 */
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
                    // With zero or one category there is nothing to filter, so the filter card is
                    // hidden.
                    if (owner.produks.size() <= 1) {
                        owner.filterCard.setVisibility(View.GONE);
                    } else {
                        owner.filterCard.setVisibility(View.VISIBLE);
                    }
                    owner.terbaikAdapter.replaceItems(RitaProdukKategoriModel.getSection(owner.produks));
                    // The range spans produks.size() positions, counted in categories rather than
                    // in the rows returned by getSection.
                    owner.terbaikAdapter.notifyItemRangeChanged(0, owner.produks.size());
                }
            }
            default -> owner.filterDialog.b(owner.checkItems);
        }
    }
}
