/*
 * Shows the downline registration form and starts loading its region lists. onAttach keeps the
 * context and requires it to implement DownlineHost. onCreateView binds the inputs, spinners and
 * buttons to public fields, styles them from AppPrefs, and takes the shared RequestQueue from
 * AppContainer. It then sends the province request, whose RegionLoadCallback kind 0 fills the
 * first spinner. RegisterDownlineClickListener, RegionLoadCallback and SpinnerSelectListener read
 * these public fields directly, so onCreateView must have run before any of them fires.
 */
package app.account;

import com.android.volley.RequestQueue;

import android.os.Bundle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import app.network.ApiRequest;
import core.AppContainer;

public class RegisterDownlineFragment extends Fragment {

    public static final int UNSET = 0;

    /**
     * The shared queue from AppContainer, reused by SpinnerSelectListener for the city and
     * district requests.
     */
    public RequestQueue alert;
    public Context context;
    public DownlineHost listener;

    public TextInputLayout namaInput;
    public TextInputLayout alamatInput;
    public TextInputLayout markupInput;
    public TextInputLayout nohpInput;

    public Spinner provinsiSpinner;
    public Spinner kotaSpinner;
    public Spinner distrikSpinner;

    public MaterialButton daftarButton;
    public MaterialButton batalButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement DownlineHost fails at attach with a RuntimeException
        // rather than later at a cast.
        if (context instanceof DownlineHost) {
            listener = (DownlineHost) context;
        } else {
            throw new RuntimeException(context.toString()
                    + "Doesn't implement NomorFragmentListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register_downline, container, false);
        namaInput = root.findViewById(R.id.input_nama);
        alamatInput = root.findViewById(R.id.input_alamat);
        markupInput = root.findViewById(R.id.input_markup);
        nohpInput = root.findViewById(R.id.input_nohp);
        provinsiSpinner = root.findViewById(R.id.input_provinsi);
        kotaSpinner = root.findViewById(R.id.input_kota);
        distrikSpinner = root.findViewById(R.id.input_distrik);
        daftarButton = root.findViewById(R.id.btn_daftar);
        batalButton = root.findViewById(R.id.btn_batal);
        // The queue must be set before the province request below, which is given it.
        alert = AppContainer.getInstance(context).requestQueue;

        AppPrefs.styleButton(context, daftarButton);
        AppPrefs.styleInputs(context, new TextInputLayout[] {
                namaInput, alamatInput, markupInput, nohpInput
        });
        batalButton.setTextColor(Color.parseColor(AppPrefs.getThemeColor(context)));
        // Province loading starts as soon as the view is built; SpinnerSelectListener requests the
        // city and district lists later.
        new ApiRequest(context, alert, new RegionLoadCallback(this,0), 29);

        daftarButton.setOnClickListener(new RegisterDownlineClickListener(this,0));
        batalButton.setOnClickListener(new RegisterDownlineClickListener(this,1));

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing listener drops the reference to the host activity, so code that reads it after
        // detach sees null.
        listener = null;
    }

}
