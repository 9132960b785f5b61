/*
 * Routes a product chosen in a list to the screen that asked for it, with action choosing how
 * target is cast and used. Action 0 opens the price editor on an EditHargaProdukActivity. Actions
 * 1 to 4 hand the product to a PilihOperatorFragment, TokenInquiryFragment,
 * TransaksiNominalFragment or KolektifFragment host, and any other value treats target as a
 * NomorProdukFragment. In action 3 and the fallback, each failed rule sets an error on its field
 * and adds to a local list, and the host is called only when that list stays empty. target must
 * match the action or the cast fails.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.models.objects.KolektifListModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.dialog.DialogRunnable;
import app.dialog.PriceEditor;
import app.transaksi.NomorProdukFragment;
import app.transaksi.NomorProdukFragment2;
import app.transaksi.PilihOperatorFragment;
import app.transaksi.ProductChoiceListener;
import app.transaksi.ProductOperatorListener;
import app.transaksi.KolektifFragment;
import app.transaksi.TokenInquiryFragment;
import app.transaksi.TransaksiNominalFragment;

import java.util.ArrayList;
import java.util.Objects;

import listeners.ProductListener;
import kotlinx.coroutines.internal.n_2;
import views.ViewInflater;

public final class ProductSelectionCallback implements ProductListener {
    public final int action;
    public final Object target;

    public ProductSelectionCallback(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onSelected(ProductModel product, OperatorModel operatorModel) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A selling price of 0 marks the product as custom for the editor; any other price
                // is passed as not custom.
                boolean isCustom = product.getHarga_jual() == 0;

                PriceEditor dialog = new PriceEditor(isCustom, product, (EditHargaProdukActivity) obj, new MultiActionCallback(4, this));
                Context context = dialog.b;
                // The editor opens only when the dialog's context is set and its activity is not
                // destroyed, so a selection that arrives after the screen closed shows nothing.
                // runOnUiThread runs the runnable at once when it is already called on the UI
                // thread.
                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new DialogRunnable(2, dialog));
                    }
                }
                return;
            default:

                // Only values other than 0 reach this inner switch. Values outside 1 to 4,
                // negative ones included, reach the NomorProdukFragment branch.
                switch (i) {
                    case 1: {
                        PilihOperatorFragment pilihOperatorFragment = (PilihOperatorFragment) obj;

                        TransaksiPpobCariProdukActivity host = (TransaksiPpobCariProdukActivity) pilihOperatorFragment.host;
                        // The choice is stored on the host activity before the next fragment is
                        // pushed, so later steps on the host can read it.
                        host.product = product;
                        host.operator = operatorModel;

                        Fragment nomorProdukFragment = new NomorProdukFragment2();
                        Bundle bdl = new Bundle();
                        // The next fragment gets the menu, operator and product as arguments, with
                        // the product under the key "operators". The pushed fragment is titled
                        // with the menu's name.
                        bdl.putParcelable("menu", host.kategoriMenu);
                        bdl.putParcelable("operator", operatorModel);
                        bdl.putParcelable("operators", product);
                        nomorProdukFragment.setArguments(bdl);
                        host.pushFragment(nomorProdukFragment, host.kategoriMenu.getNama());
                        return;
                    }
                    case 2:
                        TokenInquiryFragment tokenInquiryFragment = (TokenInquiryFragment) obj;
                        ProductChoiceListener productChoiceListener = tokenInquiryFragment.host;
                        // With no host the selection is dropped. The operator is never passed on
                        // in this branch.
                        if (productChoiceListener != null) {
                            productChoiceListener.onProductChosen(product);
                        }
                        return;
                    case 3: {
                        TransaksiNominalFragment transaksiNominalFragment = (TransaksiNominalFragment) obj;

                        ArrayList<String> errors = new ArrayList<>();

                        EditText nominal = transaksiNominalFragment.inputLayout.getEditText();

                        Objects.requireNonNull(nominal);
                        // The destination needs a getTextLength of at least 4. Its error is
                        // cleared when it passes, so an earlier error goes away on a later valid
                        // try, and a null text also clears it.
                        if (nominal.getText() != null && ViewInflater.getTextLength(transaksiNominalFragment.inputLayout) < 4) {
                            transaksiNominalFragment.inputLayout.setError("Tujuan Minimal 4 Digit");
                            errors.add("Tujuan Minimal 4 Digit");
                        } else {
                            transaksiNominalFragment.inputLayout.setError(null);
                        }

                        // An empty value gets "Minimal 1 Digit" after the second-input label. A
                        // null value skips this check and clears the error; if the category has a
                        // range, the later parse then throws and the catch reports it as above the
                        // maximum.
                        if (transaksiNominalFragment.getNominalValue() != null && transaksiNominalFragment.getNominalValue().length() < 1) {
                            transaksiNominalFragment.nominalInput.setError(transaksiNominalFragment.category.getSecond_input() + " Minimal 1 Digit");
                            errors.add(transaksiNominalFragment.category.getSecond_input() + " Minimal 1 Digit");
                        } else {
                            transaksiNominalFragment.nominalInput.setError(null);
                        }

                        // With nominal_max at 0 no bound is checked, so any non-empty nominal is
                        // accepted.
                        if (transaksiNominalFragment.category.getNominal_max() != 0) {
                            try {
                                // Each bound is checked only while the field has no error, so an
                                // empty value is not also reported as below the minimum, and a
                                // failed minimum skips the maximum. A value that does not parse as
                                // int is reported as above the maximum. Example: min 10000,
                                // max 500000 and input 5000 gives "Minimal " plus the formatted
                                // 10000.
                                if (transaksiNominalFragment.nominalInput.getError() == null && Integer.parseInt(transaksiNominalFragment.getNominalValue()) < transaksiNominalFragment.category.getNominal_min()) {
                                    String s = "Minimal " + CurrencyFormatter.format(transaksiNominalFragment.category.getNominal_min());
                                    transaksiNominalFragment.nominalInput.setError(s);
                                    errors.add(s);
                                }

                                if (transaksiNominalFragment.nominalInput.getError() == null && Integer.parseInt(transaksiNominalFragment.getNominalValue()) > transaksiNominalFragment.category.getNominal_max()) {
                                    String s = "Maximal " + CurrencyFormatter.format(transaksiNominalFragment.category.getNominal_max());
                                    transaksiNominalFragment.nominalInput.setError(s);
                                    errors.add(s);
                                }
                            } catch (Exception ignored) {
                                String s = "Maximal " + CurrencyFormatter.format(transaksiNominalFragment.category.getNominal_max());
                                transaksiNominalFragment.nominalInput.setError(s);
                                errors.add(s);
                            }

                        }

                        boolean isValid = errors.size() == 0;

                        // A valid input with no listener does nothing.
                        if (isValid && transaksiNominalFragment.listener != null) {
                            String destination = n_2.c(transaksiNominalFragment.inputLayout);
                            String nominal_s = transaksiNominalFragment.getNominalValue();
                            // Example with the default format: destination 12345678 and nominal
                            // 50000 give "50000@12345678". <input1> is replaced before <input2>.
                            String format = transaksiNominalFragment.category.getInput_format() != null ? transaksiNominalFragment.category.getInput_format() : "<input2>@<input1>";
                            String valx = format.replace("<input1>", destination).replace("<input2>", nominal_s);
                            // On a menu with a nominal range the nominal is the amount bought, so
                            // the confirmation lists the product at the nominal plus its price.
                            if (transaksiNominalFragment.category.getNominal_max() != 0) {
                                // This parse runs only when the range checks passed, and passing
                                // them required the same text to parse, so it does not throw here.
                                product = product.withNominal(Integer.parseInt(nominal_s));
                            }
                            transaksiNominalFragment.listener.submit(valx, product, operatorModel);
                        }

                        return;
                    }
                    case 4:
                        KolektifFragment kolektifFragment = (KolektifFragment) obj;
                        if (kolektifFragment.host != null) {
                            // With nothing selected in the spinner, the id is passed as an empty
                            // string, so showProductFragment is still called. A null host skips
                            // the call.
                            KolektifListModel selection = (KolektifListModel) kolektifFragment.kolektifSpinner.getSelectedItem();
                            if (selection != null) {
                                ((NewTransaksiKolektif) kolektifFragment.host).showProductFragment(selection.getId(), product, operatorModel);
                            } else {
                                ((NewTransaksiKolektif) kolektifFragment.host).showProductFragment("", product, operatorModel);
                            }
                        }
                        return;
                    default: {
                        NomorProdukFragment nomorProdukFragment = (NomorProdukFragment) obj;

                        ArrayList<String> errors = new ArrayList<>();

                        EditText nomor = nomorProdukFragment.inputLayout.getEditText();
                        Objects.requireNonNull(nomor);
                        // The number needs a getTextLength of at least 4; a passing or null text
                        // clears the field's error.
                        if (nomor.getText() != null && ViewInflater.getTextLength(nomorProdukFragment.inputLayout) < 4) {
                            nomorProdukFragment.inputLayout.setError("Nomor Minimal 4 Digit");
                            errors.add("Nomor Minimal 4 Digit");
                        } else {
                            nomorProdukFragment.inputLayout.setError(null);
                        }

                        boolean isValid3 = errors.size() == 0;

                        if (isValid3) {
                            ProductOperatorListener productOperatorListener = nomorProdukFragment.host;
                            if (productOperatorListener != null) {
                                EditText editText = nomorProdukFragment.inputLayout.getEditText();

                                Objects.requireNonNull(editText);
                                // The host gets the field's text as toString returns it, with no
                                // trimming or reformatting here, together with the product and
                                // operator.
                                productOperatorListener.onProductOperatorSelected(editText.getText().toString(), product, operatorModel);
                            }
                        }
                        return;
                    }
                }
        }
    }
}
