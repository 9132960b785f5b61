/*
 * Bottom sheet that hosts a PaymentMethodFragment in its container and keeps a ProgressListener
 * for results. Both constructors can store a MultiActionCallback or a TransaksiListener in that
 * field because each is a ProgressListener. The TopupActivity constructor leaves userModel null,
 * so the fragment gets paymentType 0. The constructor that takes a UserModel gives the fragment
 * paymentType 1 and the model itself. The fragment's host is a ResultCallbackHandler of type 14
 * whose owner is this dialog.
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
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.callback.MultiActionCallback;
import app.screens.PaymentMethodFragment;
import app.transaksi.listeners.TransaksiListener;
import views.ViewInflater;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

public final class PaymentMethodDialog extends BottomSheetDialogFragment {
    public final Context context;
    public final ProgressListener callback;
    /**
     * A null value marks the top-up case; the fragment's paymentType is derived from it in
     * onCreateView.
     */
    public UserModel userModel = null;
    public PaymentMethodFragment methodFragment;
    public FrameLayout fragmentContainer;

    public PaymentMethodDialog(TopupActivity context, MultiActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public PaymentMethodDialog(Context context, UserModel paymentMethodModel, TransaksiListener callback) {
        this.context = context;
        this.userModel = paymentMethodModel;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_method, container, false);

        fragmentContainer = view.findViewById(R.id.fragment_container_payment_method);
        methodFragment = new PaymentMethodFragment();
        methodFragment.host = new ResultCallbackHandler(14, this);
        // 1 when a user model was given, 0 for the top-up constructor.
        methodFragment.paymentType = userModel != null ? 1 : 0;
        methodFragment.user = userModel;
        FragmentManager childFragmentManager = getChildFragmentManager();
        // A child fragment manager is used because the container belongs to this fragment's own
        // view.
        FragmentTransaction fragmentTransaction = ViewInflater.newTransaction(childFragmentManager, childFragmentManager);
        // replace removes any fragment already in the container before adding the new one.
        fragmentTransaction.replace(fragmentContainer.getId(), methodFragment);
        fragmentTransaction.commit();

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppPrefs.styleDialogWindow(dialog.getWindow(), context);

        return dialog;
    }
}
