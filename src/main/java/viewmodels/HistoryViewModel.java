package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Filter of the transaction history, kept across the history tabs: date range, status (the first
 * entry of R.array.filter_status, "Semua Status", means any), type (the product searched for) and
 * search text (the destination searched for). "" means not set.
 */
public class HistoryViewModel extends ViewModel {
    public String startDate = "";
    public String endDate = "";
    public String status = "Semua Status";
    public String type = "";
    public String search = "";
}
