/*
 * Fetches one page of history records for a date range.
 */
package history.ui;

import listeners.ResponseListener;

public interface HistoryLoader {
    void loadHistory(int page, String dateFrom, String dateTo, ResponseListener listener);
    boolean canLoadMore();
}
