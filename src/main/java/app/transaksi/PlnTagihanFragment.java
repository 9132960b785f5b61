/*
 * Runs a bill payment flow inside a child container. A PpobNomorFragment collects the number, an
 * InquiryTask checks the bill, and confirming starts payment. This fragment is the number
 * fragment's host, the inquiry result's listener and a PaymentHost. onNomorSubmitted creates the
 * task, and onAuthenticated and onBillInfo run that same task again. onBack swaps the number
 * fragment back into the container.
 */
package app.transaksi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;

import core.AppContainer;
import transaction.InquiryTask;
import transaction.TransactionCallbacks;
import interfaces.PaymentHost;
import filter.FilterOption;
import views.ViewInflater;

public class PlnTagihanFragment extends Fragment implements NomorCallback, PaymentHost, InquiryActionListener {
   public Context context;
   public OperatorModel operator;
   public ProductModel product;
   public String nomor;
   public InquiryTask inquiryTask;
   public PpobNomorFragment nomorInput;
   public FrameLayout container;
   public KategoriMenuModel menu;

   @Override
   public final void onAttach(Context context) {
      this.context = context;
      super.onAttach(context);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         // Read without a key check. onCreateView dereferences menu, so the "menu" argument is
         // required.
         this.menu = (KategoriMenuModel)getArguments().getParcelable("menu");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.transaksi_fragment_pln_tagihan, container, false);
      this.container = (FrameLayout)view.findViewById(R.id.fragment_container);
      String title = this.menu.getNama();
      String image = this.menu.getImgurl();
      this.nomorInput = PpobNomorFragment.newInstance(this.menu, title, image);
      // Set directly rather than through onAttach, because the host here is this parent fragment,
      // not the activity.
      this.nomorInput.host = this;
      FragmentManager man = this.getChildFragmentManager();
      FragmentTransaction transaction = man.beginTransaction();
      transaction.replace(this.container.getId(), this.nomorInput);
      transaction.commit();
      AppContainer.getInstance(this.context).getClass();
      return view;
   }

   @Override
   public final void onNomorSubmitted(String nomor) {
      // Nothing happens, and nomor keeps its previous value, unless the c0_2.b check passes.
      if (c0_2.b(this.context, null)) {
         this.nomor = nomor;
         // A new task replaces any earlier one, so later callbacks act on the most recent
         // submitted number.
         this.inquiryTask = new InquiryTask(nomor, String.valueOf(this.menu.getProduk()), this.menu, null, 5, 2, 0, this.context);
         this.inquiryTask.execute(new FilterOption(3), new TransactionCallbacks(this, 7, nomor));
      }

   }

   @Override
   public final void onBack() {
      FragmentManager man = this.getChildFragmentManager();
      FragmentTransaction transaction = man.beginTransaction();
      // Puts back the same PpobNomorFragment instance created in onCreateView rather than building
      // a new one.
      transaction.replace(this.container.getId(), this.nomorInput);
      transaction.commit();
   }

   /** onAuthenticated: the interface's name for onBillInfo. */
   @Override
   public void onAuthenticated(FilterOption model) {
       onBillInfo(model);
   }

   public final void onBillInfo(FilterOption model) {
      // Depends on onNomorSubmitted having created inquiryTask first; before that the field is
      // null.
      this.inquiryTask.execute(model, new ResponseDispatcher(13, this));
   }

   @Override
   public final void onConfirm() {
      new c0_2(this.product, this.operator, this.context, new TransaksiCallback(10, this)).e();
   }
}
