package app.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a list: once the user scrolls to within a few rows of the end, onLoadMore runs one time.
 * The screens remove the listener when a page is requested and add a new one with the reply, so
 * each listener asks for one page only.
 */
public abstract class BaseEndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final int VISIBLE_THRESHOLD = 3;
    public final LinearLayoutManager layoutManager;
    public boolean loading = false;

    public BaseEndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll down can reach the end of the list.
        if (loading || dy <= 0) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            onLoadMore();
        }
    }

    /**
     * Asks for the next page.
     */
    public abstract void onLoadMore();
}
