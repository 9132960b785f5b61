package app.adapters;

/**
 * Told which row of a sectioned list was tapped.
 */
public interface HistoryDataListener {
    void onItemClick(ListItem item);
}
