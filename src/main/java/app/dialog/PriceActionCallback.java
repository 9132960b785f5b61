/*
 * Outcome handler for the price-save flow that holds the click listener that started it. onAction
 * re-enables the save button that the click disabled. onError does the same for every type, and
 * type 1 first prints the stack trace and falls through. onResponse hands the reply to
 * PriceEditor.handleSaveResponse.
 */
package app.dialog;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import listeners.ResponseListener;

public final class PriceActionCallback implements ActionCallback, ResponseListener {
    public final ProductPriceClickListener parent;
    public final int actionType;

    public PriceActionCallback(ProductPriceClickListener parent, int actionType) {
        this.actionType = actionType;
        this.parent = parent;
    }

    @Override
    public void onAction() {
        ((PriceEditor) parent.owner.target).i.setEnabled(true);
    }

    @Override
    public void onResponse(JSONObject response) {
        PriceEditor.handleSaveResponse(((PriceEditor) parent.owner.target), response);
    }

    @Override
    public Boolean onError(VolleyError error) {
        switch (actionType) {
            case 1:
                error.printStackTrace();
            default:
                ((PriceEditor) parent.owner.target).i.setEnabled(true);
                break;
        }
        return null;
    }
}
