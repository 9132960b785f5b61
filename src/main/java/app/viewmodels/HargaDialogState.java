package app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the selling-price dialog: the price being typed, bound two-way to its input.
 */
public class HargaDialogState extends ViewModel {
    public final MutableLiveData<String> harga = new MutableLiveData<>("");
}
