/*
 * Result screen for a bill transaction. newInstance stores six strings as arguments; onCreate
 * keeps the message, transaction id and product code; onCreateView shows the message and wires a
 * print button and a back button to TagihanClickListener modes 0 and 1. The listener reads
 * transactionId, productCode and context from these public fields.
 */
package app.transaksi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;
import core.AppContainer;

public class TagihanFragment extends Fragment {

    public String message;
    /**
     * Sent to the print screen as "kodeproduk".
     */
    public String productCode;
    /**
     * Read from "idtrx" and sent to the print screen as "idclient".
     */
    public String transactionId;
    public Context context;
    public MaterialButton backButton;
    public MaterialButton printButton;
    public TextView messageText;

    public static TagihanFragment newInstance(String nomor, String pesan, String saldo, String idtrx, String title, String kodeproduk) {
        TagihanFragment fragment = new TagihanFragment();
        Bundle args = new Bundle();

        args.putString("nomor", nomor);
        args.putString("pesan", pesan);
        args.putString("saldo", saldo);
        args.putString("idtrx", idtrx);
        args.putString("title", title);
        args.putString("kodeproduk", kodeproduk);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay null: the message view shows empty text and the
        // print screen gets null extras.
        if (getArguments() != null) {
            String nomor = getArguments().getString("nomor");
            String pesan = getArguments().getString("pesan");
            String saldo = getArguments().getString("saldo");
            this.message = pesan;
            this.transactionId = getArguments().getString("idtrx");
            String title = getArguments().getString("title");
            this.productCode = getArguments().getString("kodeproduk");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.transaksi_fragment_tagihan, container, false);

        this.messageText = rootView.findViewById(R.id.text_pesan);
        this.printButton = rootView.findViewById(R.id.btn_cetak);
        this.backButton =  rootView.findViewById(R.id.btn_kembali);

        // Only the print button gets the app styling; the back button keeps its layout style.
        AppPrefs.styleButton(context, this.printButton);

        this.messageText.setText(this.message);
        AppContainer.getInstance(context);

        // Mode 0 opens the print screen, mode 1 closes the activity.
        this.printButton.setOnClickListener(new TagihanClickListener(this, 0));
        this.backButton.setOnClickListener(new TagihanClickListener(this, 1));

        return rootView;
    }
}
