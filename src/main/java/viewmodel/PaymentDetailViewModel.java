package viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.m23.mitrashb17.models.objects.PaymentDetailModel;

import app.network.ApiRequest;
import core.AppContainer;
import app.transaksi.ResponseDispatcher;

/**
 * State of the payment detail screen: which payment is shown, its detail as the server last sent
 * it, the countdown text while it is pending, and the countdown itself.
 */
public class PaymentDetailViewModel extends AndroidViewModel {

    /** Id of the payment, from the "paymentid" extra. */
    public String paymentId;

    /** The detail sent by getPaymentDetail; ResponseDispatcher posts each new one here. */
    public final MutableLiveData<PaymentDetailModel> detailData = new MutableLiveData<>();

    /** Remaining time shown while the payment is pending. */
    public final MutableLiveData<String> pendingInfo = new MutableLiveData<>();

    /** The running payment countdown; cancelled before a new one starts. */
    public CountDownTimer timer;

    public PaymentDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /** Asks the server again for the detail of {@link #paymentId}. */
    public void fetchDetail() {
        Application app = getApplication();
        // Kind 23 is getPaymentDetail; the dispatcher's default branch reads the answer into
        // detailData.
        new ApiRequest(23, app, AppContainer.getInstance(app).requestQueue, new ResponseDispatcher(18, this), paymentId);
    }

    /** Same as fetchDetail (the refresh item of the toolbar menu calls it so). */
    public void refresh() {
        fetchDetail();
    }
}
