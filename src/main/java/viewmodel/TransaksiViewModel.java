package viewmodel;

import app.viewmodels.*;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by a transaction activity and its fragments: the destination number typed on one
 * screen is shown again on the next one, together with the amount and a voucher number range.
 */
public class TransaksiViewModel extends ViewModel {

    /** The destination number (nomor tujuan), two-way bound to the number inputs. */
    public final MutableLiveData<String> nomor = new MutableLiveData<>();

    /** The amount typed on the nominal screens. */
    public final MutableLiveData<String> nominal = new MutableLiveData<>();

    /** First and last number of a voucher range (VoucherRangeFragment). */
    public String startNumber;
    public String endNumber;

    /** The voucher numbers typed one by one on the unit tab (ItemFormFragment). */
    public java.util.ArrayList<String> values = new java.util.ArrayList<>();
}
