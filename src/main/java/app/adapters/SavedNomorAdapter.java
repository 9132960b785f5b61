package app.adapters;

import android.content.Context;

import java.util.ArrayList;

import transaction.TransactionCallbacks;

/**
 * The list of the saved-number bottom sheet: the saved numbers of a menu (name and number, with
 * edit and delete), i.e. MixedListAdapter2's saved-number mode with the sheet's callbacks.
 */
public final class SavedNomorAdapter extends MixedListAdapter2 {

    public SavedNomorAdapter(ArrayList items, Context context, TransactionCallbacks callbacks) {
        super(items, context, callbacks);
    }
}
