/*
 * Action 0 closes the edit-price screen. Any other action opens an OperatorPickerDialog over the
 * activity's operators list, with an o0_2 tagged 7 that holds this listener as the pick callback.
 */
package app.callback;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.o0_2;

import com.m23.mitrashb17.activity.EditHargaProdukActivity;

import app.dialog.OperatorPickerDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class EditHargaProdukClickListener implements View.OnClickListener {
    public final int action;
    public final EditHargaProdukActivity activity;

    public EditHargaProdukClickListener(EditHargaProdukActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditHargaProdukActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:

                OperatorPickerDialog operatorPickerDialog = new OperatorPickerDialog(activity, activity.operators, new o0_2(7, this));
                FragmentManager fm = activity.getSupportFragmentManager();
                // The tag lets the support FragmentManager find this dialog again by name through
                // findFragmentByTag.
                operatorPickerDialog.show(fm, "pilih_operator_dialog_fragment");
                return;
        }
    }
}
