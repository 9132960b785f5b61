/*
 * Handles clicks on the nominal-product screen. Type 0 validates the destination and nominal
 * fields, then either requests the product or submits; any other type opens the contact picker.
 */
package app.transaksi;

import android.view.View;
import android.widget.EditText;

import com.m23.mitrashb17.utils.CurrencyFormatter;

import java.util.ArrayList;
import java.util.Objects;

import app.network.ApiRequest;
import views.ViewInflater;

public final class TujuanClickListener implements View.OnClickListener {

    public final NominalProdukFragment fragment;
    public final int type;

    public TujuanClickListener(
            NominalProdukFragment fragment,
            int type
    ) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Errors are collected only to count them; each check also sets or clears its own
                // field's error text.
                ArrayList<String> errors = new ArrayList<String>();
                EditText editText = this.fragment.inputLayout.getEditText();
                Objects.requireNonNull(editText);
                // A destination shorter than 4 characters fails. When the text is null the check
                // is skipped and the error is cleared.
                if (editText.getText() != null && ViewInflater.textLength(this.fragment.inputLayout) < 4) {
                    this.fragment.inputLayout.setError("Tujuan Minimal 4 Digit");
                    errors.add("Tujuan Minimal 4 Digit");
                } else {
                    this.fragment.inputLayout.setError(null);
                }

                // Only a non-null empty string fails here; a null from getNominalDigits passes
                // this check.
                if (this.fragment.getNominalDigits() != null && this.fragment.getNominalDigits().length() < 1) {
                    this.fragment.nominalInput.setError("Nominal Minimal 1 Digit");
                    errors.add("Nominal Minimal 1 Digit");
                } else {
                    this.fragment.nominalInput.setError(null);
                }

                // The range check runs only when a maximum is set. A nominal that does not parse
                // as an int gets the maximum error.
                if (this.fragment.category.getNominal_max() != 0) {
                    try {
                        // Each bound check runs only while the field has no error, so a failed
                        // minimum skips the maximum check. For example, with a minimum of 5000,
                        // "3000" gets the "Minimal" message and the "Maximal" check is not made.
                        if (this.fragment.nominalInput.getError() == null &&
                                (Integer.parseInt(this.fragment.getNominalDigits())
                                        < this.fragment.category.getNominal_min())) {
                            String message = "Minimal " +
                                    CurrencyFormatter.formatNumber(this.fragment.category.getNominal_min());
                            this.fragment.nominalInput.setError(message);
                            errors.add(message);
                        }

                        if (this.fragment.nominalInput.getError() == null &&
                                (Integer.parseInt(this.fragment.getNominalDigits()) >
                                        this.fragment.category.getNominal_max())) {
                            String message = "Maximal " +
                                    CurrencyFormatter.formatNumber(this.fragment.category.getNominal_max());
                            this.fragment.nominalInput.setError(message);
                            errors.add(message);
                        }
                    } catch (Exception ex) {
                        String message = "Maximal " +
                                CurrencyFormatter.formatNumber(this.fragment.category.getNominal_max());
                        this.fragment.nominalInput.setError(message);
                        errors.add(message);
                    }
                }


                // Nothing is sent unless every check passed and the fragment has a listener.
                // Without a chosen product, one is requested by the category's product code and
                // the reply goes to ResponseDispatcher type 3 with this listener; otherwise the
                // fragment submits directly.
                Boolean val = errors.size() == 0;
                if (val && (this.fragment.listener != null)) {
                    if (this.fragment.product == null) {
                        new ApiRequest(
                                26,
                                this.fragment.context,
                                this.fragment.loadingDialog,
                                new ResponseDispatcher(3, this),
                                this.fragment.category.getProduk()
                        );
                    } else {
                        NominalProdukFragment.submit(this.fragment);
                    }
                }
                break;
            default:
                // Every type other than 0 opens the contact picker.
                this.fragment.contactHelper.openContactPicker();
                break;
        }
    }

}
