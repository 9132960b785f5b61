package app.dialog;

import java.util.ArrayList;

/**
 * Told the rows a list request brought (kolektif lists, their numbers, saved numbers).
 */
public interface ListLoadListener {
    void onListLoaded(ArrayList items);
}
