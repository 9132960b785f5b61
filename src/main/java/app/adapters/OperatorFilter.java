/*
 * Filters an OperatorListAdapter's operators by the typed text, reading adapter.items and writing
 * the matches into adapter.filteredItems. Mode 0 matches the text against each operator's number
 * prefixes, and any other mode matches it against the operator name. As an Android Filter,
 * performFiltering runs on a worker thread and publishResults on the UI thread, which then redraws
 * the list.
 */
package app.adapters;

import android.widget.Filter;

import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;
import java.util.List;

public final class OperatorFilter extends Filter {
    /**
     * 0 selects prefix matching, and any other value selects name matching.
     */
    public final int mode;
    public final OperatorListAdapter adapter;

    public OperatorFilter(OperatorListAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (mode) {
            case 0:{ // prefix
                ArrayList filteredList = new ArrayList();

                // Null or empty input copies every operator, so clearing the search brings back
                // the full list.
                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(this.adapter.items);
                } else {
                    // The pattern is lowercased and trimmed once, while each prefix is lowercased
                    // and trimmed at comparison time.
                    String filterPattern = charSequence.toString().toLowerCase().trim();

                    for (OperatorModel item : (ArrayList<OperatorModel>) this.adapter.items) {
                        if (item != null) {
                            for (String prefix : item.getPrefix()) {
                                int prefixLength = prefix.length();
                                // Compare only the overlapping leading part of prefix and pattern
                                String prefixPart = prefix;
                                String patternPart;
                                // Only the shorter length is compared. Example: pattern "08" with
                                // prefix "0812" compares "08" to "08" and matches, so short input
                                // keeps every prefix it starts; pattern "08123" with prefix "0812"
                                // compares "0812" to "0812" and also matches, so a full number
                                // finds its operator.
                                if (prefixLength > filterPattern.length()) {
                                    prefixPart = prefix.substring(0, filterPattern.length());
                                    patternPart = filterPattern;
                                } else {
                                    patternPart = filterPattern.substring(0, prefixLength);
                                }

                                // An operator with several matching prefixes is added only once,
                                // because of the contains check.
                                if (prefixPart.toLowerCase().trim().equals(patternPart) && !filteredList.contains(item)) {
                                    filteredList.add(item);
                                }
                            }
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }
            default:{ // nama
                ArrayList filteredList = new ArrayList();

                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(this.adapter.items);
                } else {
                    String filterPattern = charSequence.toString().toLowerCase().trim();

                    for (OperatorModel item : (ArrayList<OperatorModel>) this.adapter.items) {
                        if (item != null) {
                            // getOperatornama must not be null for any operator, or lowercasing
                            // throws.
                            String lowerCaseName = item.getOperatornama().toLowerCase().trim();

                            // A name at least as long as the pattern matches if it contains the
                            // pattern, and a shorter name matches if the pattern contains it.
                            // Example: name "abc" matches pattern "ab" and also pattern "abcd 1".
                            if (lowerCaseName.length() >= filterPattern.length()) {
                                if (lowerCaseName.contains(filterPattern)) {
                                    filteredList.add(item);
                                }
                            } else if (filterPattern.contains(lowerCaseName)) {
                                filteredList.add(item);
                            }
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

        }
    }

    /**
     * Both modes publish the same way: filteredItems is refilled in place, so the adapter keeps
     * the same list object, and then every row is redrawn.
     */
    @Override
    public final void publishResults(CharSequence charSequence,
                                     Filter.FilterResults filterResults) {
        switch (mode) {
            case 0:{ // prefix
                this.adapter.filteredItems.clear();
                this.adapter.filteredItems.addAll((List) filterResults.values);
                this.adapter.notifyDataSetChanged();
                break;
            }
            default:{ // nama
                this.adapter.filteredItems.clear();
                this.adapter.filteredItems.addAll((List) filterResults.values);
                this.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
