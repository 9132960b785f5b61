package app.listeners;

import app.adapters.*;
import items.ListItem;

/**
 * Told which row of a sectioned list was tapped.
 */
public interface HistoryDataListener {
    void onItemClick(ListItem item);
}
