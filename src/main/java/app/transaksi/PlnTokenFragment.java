/*
 * Runs the token purchase flow. It embeds a PpobNomorFragment for number entry, receives the
 * submitted number through NomorCallback, and builds and runs an InquiryTask for the menu's first
 * operator. onAuthenticated runs the same task again with the given filter option and a
 * TransaksiCallback. A product chosen through ProductChoiceListener is stored and passed with the
 * operator to a c0_2 whose response goes to a ResponseDispatcher. The inquiry field links these
 * steps, so runWith needs onNomorSubmitted to have built the task first.
 */
package app.transaksi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import views.ViewInflater;
import core.AppContainer;
import filter.FilterOption;
import interfaces.PaymentHost;
import transaction.InquiryTask;
import transaction.TransactionCallbacks;

public class PlnTokenFragment extends Fragment implements NomorCallback, ProductChoiceListener, PaymentHost {

    public Context context;
    public FrameLayout container;
    public String nomor;
    public ProductModel product;
    /**
     * Not assigned within this class; onProductChosen passes on its current value.
     */
    public OperatorModel operator;
    public KategoriMenuModel menu;
    /**
     * Built in onNomorSubmitted and reused by runWith.
     */
    public InquiryTask inquiry;
    public PpobNomorFragment nomorFragment;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.menu = (KategoriMenuModel) getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.transaksi_fragment_pln_token, container, false);
        this.container = rootView.findViewById(R.id.fragment_container);
        String title = this.menu.getNama();
        String imgurl = this.menu.getImgurl();
        this.nomorFragment = PpobNomorFragment.newInstance(this.menu, title, imgurl);
        // Assigned before the commit; the child's onAttach replaces it only when the activity
        // itself implements NomorCallback.
        this.nomorFragment.host = this;

        // The child fragment manager ties the number form's lifecycle to this fragment.
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(this.container.getId(), this.nomorFragment);
        transaction.commit();
        AppContainer.getInstance(context);

        return rootView;
    }

    @Override
    public final void onNomorSubmitted(String nomor) {
        this.nomor = nomor;

        // When the c0_2.b check returns false, nothing is built and inquiry keeps its previous
        // value.
        if(c0_2.b(this.context, null)) {
            // Only the menu's first operator id is used; an empty operator list throws here.
            this.inquiry = new InquiryTask(nomor, String.valueOf(this.menu.getOperators().get(0)), this.menu, null, 5, 3, 0, context);
            this.inquiry.execute(new FilterOption(3), new TransactionCallbacks(this, 8, nomor));
        }

    }

    /** onAuthenticated: the interface's name for runWith. */
    @Override
    public void onAuthenticated(FilterOption filterOption) {
        runWith(filterOption);
    }

    /**
     * Reuses the task from onNomorSubmitted; called before it exists, inquiry is null and this
     * throws a NullPointerException.
     */
    public final void runWith(FilterOption filterOption) {
        this.inquiry.execute(filterOption, new TransaksiCallback(11, this));
    }

    @Override
    public final void onProductChosen(ProductModel product) {
        // Stored before the c0_2 is created and run.
        this.product = product;
        new c0_2(product, this.operator, this.context, new ResponseDispatcher(14, this)).e();
    }
}
