package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * State of the history filter sheet: the dates (d, e), destination number (f), status (g,
 * "Semua Status" = any) and product (h) last applied, so the sheet opens with them again. "" means
 * not set.
 */
public class SearchFilterViewModel extends ViewModel {
    public String d = "";
    public String e = "";
    public String f = "";
    public String g = "Semua Status";
    public String h = "";
}
