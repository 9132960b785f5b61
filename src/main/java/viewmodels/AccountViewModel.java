package viewmodels;

import app.viewmodels.*;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.m23.mitrashb17.models.objects.UserModel;

import java.util.Timer;

import app.network.ApiRequest2;
import core.AppContainer;
import app.transaksi.ResponseDispatcher;

/**
 * Shared by MainActivity and its tabs: the logged-in user (null for a guest) and the home banner
 * pager's position, advanced by RefreshTask on timer. count holds how many banners there are.
 */
public class AccountViewModel extends AndroidViewModel {
    public final MutableLiveData<UserModel> user = new MutableLiveData<>();
    public final MutableLiveData<Integer> bannerPosition = new MutableLiveData<>(0);
    public Timer timer;
    public int count;

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the server for the user again (getUser); ResponseDispatcher mode 15 posts the reply
     * into user.
     */
    public final void refresh() {
        new ApiRequest2(getApplication(), AppContainer.getInstance(getApplication()).requestQueue,
                new ResponseDispatcher(15, this), 19);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (timer != null) timer.cancel();
    }
}
