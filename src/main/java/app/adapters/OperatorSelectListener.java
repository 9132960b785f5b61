/*
 * Single-method callback that hands an OperatorModel to its implementer.
 */
package app.adapters;

import com.m23.mitrashb17.models.objects.OperatorModel;

public interface OperatorSelectListener {

    void onOperatorSelected(OperatorModel operator);

}
