/*
 * Shows the message returned by an inquiry, with pay and back buttons, and passes the user's
 * choice to the host. newInstance stores five strings as arguments. onCreate keeps only the
 * message. onCreateView displays it and binds both buttons to InquiryButtonClickListener, which
 * calls onConfirm or onBack on the listener.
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

public class InquiryResultFragment extends Fragment {
   public Context context;
   public String message;
   public MaterialButton payButton;
   public MaterialButton backButton;
   public TextView messageText;
   /**
    * Set only when the attached context implements InquiryActionListener. Otherwise it stays null,
    * and both button handlers dereference it.
    */
   public InquiryActionListener listener;

   public static InquiryResultFragment newInstance(String nomor, String pesan, String saldo, String id, String title) {
      InquiryResultFragment fragment = new InquiryResultFragment();
      Bundle args = new Bundle();
      args.putString("nomor", nomor);
      args.putString("pesan", pesan);
      args.putString("saldo", saldo);
      // The transaction id is stored under the key "idtrx", not "id".
      args.putString("idtrx", id);
      args.putString("title", title);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onAttach(Context context) {
      this.context = context;
      super.onAttach(context);
      if (this.context instanceof InquiryActionListener) {
         this.listener = (InquiryActionListener)this.context;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         // Only "pesan" is kept. The other four values are read and then thrown away.
         getArguments().getString("nomor");
         this.message = getArguments().getString("pesan");
         getArguments().getString("saldo");
         getArguments().getString("idtrx");
         getArguments().getString("title");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.transaksi_fragment_inq, container, false);
      this.messageText = (TextView)view.findViewById(R.id.text_pesan);
      this.payButton = (MaterialButton)view.findViewById(R.id.button_bayartagihan);
      this.backButton = (MaterialButton)view.findViewById(R.id.btn_kembali);
      // Only the pay button gets the app style; the back button keeps its layout style.
      AppPrefs.styleButton(this.context, this.payButton);
      this.messageText.setText(this.message);
      AppContainer.getInstance(this.context).getClass();
      // Code 0 maps to onConfirm, and 1, like any other code, maps to onBack.
      this.payButton.setOnClickListener(new InquiryButtonClickListener(this, 0));
      this.backButton.setOnClickListener(new InquiryButtonClickListener(this, 1));
      return view;
   }
}
