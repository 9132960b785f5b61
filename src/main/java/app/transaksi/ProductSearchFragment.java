/*
 * Fragment that registers a barcode-scan launcher handled by FragmentCallbacks with code 17 and,
 * once its views exist, binds its input field to the recyclerview_nomor list and its show button.
 */
package app.transaksi;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.journeyapps.barcodescanner.ScanContract;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;
import app.support.FragmentCallbacks;


public class ProductSearchFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    public KategoriMenuModel category;
    public ImageButton showNumberButton;
    public RecyclerView recyclerView;
    public TextInputLayout inputLayout;
    public Context context;
    public View rootView;

    public ProductSearchFragment() {
        // Registration sits in the constructor because AndroidX requires activity-result launchers
        // to be registered before the fragment is created.
        ScanContract resultRequest = new ScanContract();
        registerForActivityResult(resultRequest, new FragmentCallbacks(17, this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs rootView, inputLayout, category and context to be set first; an edit text that is not
     * a TujuanTransaksiEditText makes the cast throw.
     */
    public final void setupNumberList() {
        try {
            recyclerView = rootView.findViewById(R.id.recyclerview_nomor);
            showNumberButton = rootView.findViewById(R.id.button_show_nomor);
            if (inputLayout.getEditText() != null) {
                ((TujuanTransaksiEditText)
                        inputLayout.getEditText()).bindNomorList(category, showNumberButton, recyclerView, context);
            }
        } catch (Exception e) {
            // Any failure is only logged, so the number list stays unbound without notice.
            Log.d("kambing", e.toString());
            e.printStackTrace();
        }
    }
}
