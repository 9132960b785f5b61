/*
 * Watches the payment detail of PaymentDetailActivity and handles its toolbar menu. Each non-null
 * value restarts the countdown when the status is pending. It then asks the payment method for a
 * detail fragment and puts it in the container; when the method gives none, an alert is shown
 * instead. A null value changes nothing.
 */
package app.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.PaymentDetailActivity;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;

import views.ViewInflater;

public final class PaymentDetailObserver implements Toolbar.OnMenuItemClickListener, Observer<PaymentDetailModel> {
    public final PaymentDetailActivity activity;

    public PaymentDetailObserver(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(PaymentDetailModel obj) {
        PaymentDetailModel detailmodel = obj;

        if (detailmodel != null) {

            if(detailmodel.getStatus().equals("pending")){
                activity.runOnUiThread(new PaymentRetryRunnable(this,0));
            }

            // The fragment is kept in the activity's fragmentManager field. replace swaps out any
            // detail fragment from an earlier value instead of stacking a new one on top.
            activity.fragmentManager = detailmodel.getMethod().getDetailFragment(detailmodel);

            if (activity.fragmentManager != null) {
                FragmentManager transaction = activity.getSupportFragmentManager();
                FragmentTransaction beginTransaction = ViewInflater.beginTransaction(transaction, transaction);
                beginTransaction.replace(activity.fragmentContainer.getId(), activity.fragmentManager);
                beginTransaction.commit();
            }else{
                activity.runOnUiThread(new PaymentRetryRunnable(this, 1));
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_refresh) {
            activity.viewModel.refresh();
        }
        // Returning false leaves the click unconsumed, even after a refresh.
        return false;
    }
}
