package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Payment methods loaded for the payment-method screen.
 */
public class PaymentMethodViewModel extends ViewModel {
    public final MutableLiveData<ArrayList> paymentMethods = new MutableLiveData<>();
}
