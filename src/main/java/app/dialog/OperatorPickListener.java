/*
 * Receives the picked operator together with the whole operator list.
 */
package app.dialog;

import com.m23.mitrashb17.models.objects.OperatorModel;

import java.util.ArrayList;

public interface OperatorPickListener {
    void onOperatorPicked(OperatorModel operator, ArrayList operators);
}
