package items;

import app.adapters.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of a sectioned RecyclerView list: either a section header (a title, view type 0) or a
 * data row holding a model (view type 1). A String argument always picks the header constructor.
 */
public class ListItem {

    /** The model of a data row; null for a header. */
    public Object data;
    /** The text of a header row (an operator name, a category, a date). */
    public String title;
    /** The same text; the history lists read it under this name. */
    public String header;
    /** 0 = header, 1 = data row; the adapters return it from getItemViewType. */
    public int viewType;
    /** The same row type; the product adapters read it under this name. */
    public int type;
    /** Set on the skeleton rows shown while a page loads. */
    public boolean placeholder;

    public ListItem(String title) {
        this.title = title;
        this.header = title;
        this.viewType = 0;
        this.type = 0;
    }

    public ListItem(Object data) {
        this.data = data;
        this.viewType = 1;
        this.type = 1;
    }

    /**
     * Whether items already hold a header row for this date, so a later page does not repeat it.
     */
    public static boolean containsDate(String date, List items) {
        for (Object o : items) {
            if (o instanceof ListItem) {
                ListItem item = (ListItem) o;
                if (item.viewType == 0 && date != null && date.equals(item.title)) {
                    return true;
                }
            }
        }
        return false;
    }
}
