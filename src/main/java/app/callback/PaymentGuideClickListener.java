/*
 * Action 0 closes the payment-detail screen. Any other action opens the guide of the current
 * payment method as a dialog. The dialog is created from what getGuideFragment returns through
 * newInstance and shown with the fragment-open transition under tag "guide".
 */
package app.callback;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.m23.mitrashb17.activity.PaymentDetailActivity;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;

public final class PaymentGuideClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentDetailActivity activity;

    public PaymentGuideClickListener(PaymentDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PaymentDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                try {
                    DialogFragment guideFragment = (DialogFragment)
                            activity.viewModel.detailData.getValue().getMethod().getGuideFragment().newInstance();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // fragment-open transition
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    guideFragment.show(transaction, "guide");
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
