package app.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * View model of the search-filter dialog; the dialog only obtains it, so it holds nothing yet.
 */
public class SearchFilterViewModel extends ViewModel {
}
