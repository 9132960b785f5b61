/*
 * Bottom sheet that lists operators and reports the one tapped. One constructor keeps a list that
 * is passed to the request, and the other supplies an already loaded list. onCreateView binds an
 * OperatorListAdapter whose clicks go through OperatorPickCallback. If nothing was preloaded, it
 * starts an ApiRequest, and a second callback stores the reply in preloadedOperators; otherwise
 * the preloaded list is shown at once. onCreateDialog makes the window transparent before the
 * shared window styling is applied.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.OperatorListAdapter;
import core.AppContainer;
import app.network.ApiRequest;
import com.android.volley.RequestQueue;
import views.ViewInflater;
import transaction.TransactionCallbacks;

import java.util.ArrayList;
import java.util.List;

public final class OperatorPickerDialog extends BottomSheetDialogFragment {
    /**
     * Request queue, null until onCreateView runs.
     */
    public RequestQueue loadingDialog;
    public final Context context;
    public OperatorListAdapter operatorAdapter;
    public RecyclerView recyclerView;
    public final OperatorPickListener pickListener;
    public List operatorList;
    /**
     * Operators already loaded; if this is null when the view is created, the list is fetched, and
     * the reply overwrites it.
     */
    public ArrayList preloadedOperators;

    /**
     * Leaves preloadedOperators null, so onCreateView requests the operators and passes
     * operatorList to that request.
     */
    public OperatorPickerDialog(AppCompatActivity context, List operatorList, TransactionCallbacks listener) {
        this.context = context;
        this.operatorList = operatorList;
        pickListener = listener;
    }

    /**
     * operatorList stays null here, and the sheet shows the given list without any request.
     */
    public OperatorPickerDialog(EditHargaProdukActivity context, ArrayList operatorList, o0_2 listener) {
        this.context = context;
        pickListener = listener;
        preloadedOperators = operatorList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pilih_operator, container, false);

        recyclerView = view.findViewById(R.id.recycler_view_operator);
        // The app's request queue is handed to the request.
        loadingDialog = AppContainer.getInstance(context).requestQueue;
        // Adapter clicks go through this callback to pickListener, which then closes the sheet.
        OperatorPickCallback result = new OperatorPickCallback(this);
        operatorAdapter = new OperatorListAdapter(result);
        ViewInflater.setupLayoutManager(1, recyclerView);
        recyclerView.setAdapter(operatorAdapter);
        // Without a preloaded list the operators are requested from the server
        if (preloadedOperators == null) new ApiRequest(operatorList, context, loadingDialog, new OperatorPickCallback(this));
        else {
            operatorAdapter.setItems(preloadedOperators);
            operatorAdapter.notifyDataSetChanged();
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent background is set first, and AppPrefs then styles the same window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppPrefs.styleDialogWindow(dialog.getWindow(), context);

        return dialog;
    }
}
