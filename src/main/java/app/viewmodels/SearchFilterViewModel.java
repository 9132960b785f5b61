package app.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * State of the history filter sheet: the dates, destination number, status ("Semua Status" =
 * any) and product last applied, so the sheet opens with them again. "" means not set.
 */
public class SearchFilterViewModel extends ViewModel {
    public String startDate = "";
    public String endDate = "";
    public String tujuan = "";
    public String status = "Semua Status";
    public String produk = "";
}
