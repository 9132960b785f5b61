/*
 * Reply handler, listener and observer for the home screen, working only through the HomeFragment
 * it holds. Network replies are parsed into response objects, fed into the fragment's adapters or
 * saved to preferences, and view updates are then posted to the activity's UI thread through
 * UpdateRunnable, HomeDelayedRunnable or HomeTaskRunnable. The two banner kinds share
 * HomeFragment.bannerAdapter: the kind 8 reply creates it and links the pager, while the kind 0
 * reply only refills it. Parse failures are caught and reported per kind, except in the
 * string-data kind, which rethrows.
 */
package app.account;

import dialog.AlertDialog;

import app.util.CommonUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.CategoryMenuListener;
import app.adapters.MixedListAdapter2;
import listeners.ResponseListener;
import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.KategoriMenuActivity;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.KategoriModel;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.models.responses.DaftarProdukResponse;
import com.m23.mitrashb17.models.responses.KategoriResponse;
import com.m23.mitrashb17.models.responses.SettingsResponse;
import com.m23.mitrashb17.models.responses.StringDataResponse;
import com.m23.mitrashb17.utils.AppPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One class serves many roles, and kind picks the branch in every method. The kinds used are 0 and
 * 8 for banner lists, 1 for settings, 2 for string data, 3 for category taps, 4 for the user
 * observer, 5 for banner position, 7 for pull-to-refresh and 10 for categories. HomeFragment only
 * holds kinds 6 and 9.
 * Kind 9 is the banner tab configuration.
 */
public final class HomeCallback implements ResponseListener, SwipeRefreshLayout.OnRefreshListener, CategoryMenuListener, Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Kinds with no case of their own take each switch's default, which in onResponse is the
     * category handling and in onChanged the banner-position handling.
     */
    public final int kind;
    /**
     * Every branch reads and writes this fragment's public fields, and several branches cast
     * fragment.context to Activity, so it must be one.
     */
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public void onMenuSelected(KategoriMenuModel kategorimenu) {
        HomeFragment homeFragment = this.fragment;
        // Kind 3 handles the category adapter's menu tap; opening the chosen menu is left entirely
        // to CommonUtils.openMenu with the fragment's context.
        CommonUtils.openMenu(homeFragment.context, kategorimenu);
    }

    @Override
    public void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        // Kind 7 reapplies the stored colors first, then sends every home request again.
        homeFragment.refreshSettings2();
        homeFragment.loadData();
        // Stops the spinner after 5000 ms whether or not the replies have arrived;
        // HomeTaskRunnable mode 0 can stop it sooner once enough category replies are counted.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(1, this), 5000);
    }

    @Override
    public void onCategorySelected(KategoriModel kategorimodel) {
        Intent intent;
        HomeFragment homeFragment = this.fragment;
        // The chosen category travels to KategoriMenuActivity as the "kategori" extra.
        intent = new Intent(homeFragment.context, KategoriMenuActivity.class);
        intent.putExtra("kategori", kategorimodel);
        homeFragment.startActivity(intent);
    }

    @Override
    public final Boolean onError(VolleyError volleyerror) {
        // Only the settings kind shows a dialog when a request fails; the string-data kind returns
        // TRUE without any UI, and the banner kinds and all other kinds return FALSE.
        switch (this.kind) {
            case 0:
            case 8:
                return Boolean.FALSE;
            case 1:
                new AlertDialog(this.fragment.context, R.drawable.alert_image, R.string.server_gagal, R.string.koneksi_coba_lagi);
                return Boolean.TRUE;
            case 2:
                return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Kind 9: the banner indicator tabs carry no text or icon, so nothing is set on them.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }

    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        switch (kind) {
            case 4:
                // Kind 4 observes viewModel.user: a non-null user swaps the guest card for the
                // user card, and a null user swaps them back.
                UserModel sessionObject = (UserModel) object;
                if (sessionObject != null) {
                    fragment.guestCard.setVisibility(View.GONE);
                    fragment.userCard.setVisibility(View.VISIBLE);
                } else {
                    fragment.userCard.setVisibility(View.GONE);
                    fragment.guestCard.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Kind 5 observes viewModel.bannerPosition; the value is unboxed for
                // setCurrentItem.
                Integer iresult = (Integer) object;
                // Until the kind 8 reply has created bannerAdapter, position changes are ignored.
                if (fragment.bannerAdapter != null) {
                    // attachTabMediator sets the pager's adapter and links the tab indicator, so
                    // this check runs it only while the pager still has no adapter.
                    if (fragment.bannerPager.getAdapter() == null) {
                        HomeFragment.attachTabMediator(fragment);
                    }
                    // true asks ViewPager2 for a smooth scroll to the new position.
                    fragment.bannerPager.setCurrentItem(iresult, true);
                    return;
                }
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonobject) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        switch(kind) {
            case 0:
                try {
                    // Kind 0 is the banner reply from loadData and needs bannerAdapter to exist;
                    // while it is null, setItems throws and the catch below records and reports
                    // the exception, so nothing is displayed.
                    DaftarProdukResponse response = new DaftarProdukResponse(jsonobject, fragment.context);
                    fragment.bannerAdapter.setItems(response.items);
                    Activity activity = (Activity) fragment.context;
                    // Further handling of the parsed response is posted to the UI thread as
                    // UpdateRunnable mode 0.
                    activity.runOnUiThread(new UpdateRunnable(this, response, 0));
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    CommonUtils.reportError(fragment.context, "MainhomeFragment GetBannersRequest()", e);
                    return;
                }
            case 1:
                try {
                    // Kind 1 is the settings reply: colors are saved only when success is true and
                    // both values are non-null; otherwise the stored colors stay as they were.
                    SettingsResponse response = new SettingsResponse(jsonobject, fragment.context, 0);
                    String secondaryValue = response.secondaryValue;
                    if ((Boolean) response.success) {
                        String primaryValue = response.primaryValue;
                        if (primaryValue != null && secondaryValue != null) {
                            Context context = fragment.context;
                            // Each color goes through its own editor and is applied
                            // asynchronously; the key names come from string resources.
                            SharedPreferences.Editor edit = AppPrefs.getPrefs(context).edit();
                            edit.putString(AppPrefs.getString(context, R.string.primarycolor_key), primaryValue);
                            edit.apply();
                            Context context2 = fragment.context;
                            SharedPreferences.Editor edit2 = AppPrefs.getPrefs(context2).edit();
                            edit2.putString(AppPrefs.getString(context2, R.string.secondarycolor_key), secondaryValue);
                            edit2.apply();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    CommonUtils.reportError(fragment.context, "MainhomeFragment GetSettingsRequest()", e);
                    // Unlike the banner and category kinds, a settings parse failure is not sent
                    // to FirebaseCrashlytics; it is only reported and shown in a dialog.
                    new AlertDialog(fragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
                    return;
                }
            case 2:
                try {
                    // Kind 2 is the string-data reply; the parsed response is passed to
                    // UpdateRunnable mode 1 on the UI thread.
                    StringDataResponse response = new StringDataResponse(jsonobject, fragment.context, 2);
                    Activity activity = (Activity) fragment.context;
                    activity.runOnUiThread(new UpdateRunnable(this, response, 1));
                    return;
                } catch (Exception e) {
                    // Toast duration 0 is Toast.LENGTH_SHORT; the exception is then rethrown
                    // wrapped, so it leaves onResponse, unlike a failure in any other kind.
                    Toast.makeText(fragment.context, e.getMessage(), 0).show();
                    throw new RuntimeException(e);
                }
            case 8:
                try {
                    // Kind 8 is the banner reply from onCreateView; the item count is stored in
                    // viewModel.count before the adapter is touched.
                    DaftarProdukResponse obj = new DaftarProdukResponse(jsonobject, fragment.context);
                    var arraylist = obj.items;
                    fragment.viewModel.count = arraylist.size();
                    // An existing adapter is refilled and notified; otherwise a new one is created
                    // here and then linked to the pager; both steps run on the UI thread through
                    // HomeDelayedRunnable.
                    if (fragment.bannerAdapter != null) {
                        fragment.bannerAdapter.setItems(arraylist);
                        ((Activity) fragment.context).runOnUiThread(new HomeDelayedRunnable(this, 0));
                        break;
                    } else {
                        fragment.bannerAdapter = new MixedListAdapter2(fragment.context, arraylist);
                        ((Activity) fragment.context).runOnUiThread(new HomeDelayedRunnable(this, 1));
                        break;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    CommonUtils.reportError(fragment.context, "MainHomeFragment GetBannersRequest()", e);
                    break;
                }
            default:
                try {
                    // The default branch, reached by kind 10 from loadData, keeps the categories
                    // both in kategoriItems and in the category adapter.
                    KategoriResponse response = new KategoriResponse(jsonobject, fragment.context);
                    ArrayList array = response.items;
                    fragment.kategoriItems = array;
                    fragment.kategoriAdapter.setItems(array);
                    Activity activity = (Activity) fragment.context;
                    // HomeTaskRunnable mode 0 notifies the adapter and advances the counter that
                    // decides when the refresh spinner stops.
                    activity.runOnUiThread(new HomeTaskRunnable(0, this));
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    CommonUtils.reportError(fragment.context, "MainhomeFragment GetKategoriRequest()", e);
                    new AlertDialog(fragment.context, R.drawable.alert_image, R.string.terjadi_kesalahan, R.string.request_exception);
                    break;
                }
        }
    }
}
