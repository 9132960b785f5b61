/*
 * Handles the result of a receipt (struk) request for a CetakActivity, and that activity's toolbar
 * menu. A successful response stores the parsed StrukModel on the activity before posting a
 * runnable to the UI thread. An unsuccessful response, or any exception while parsing, ends in an
 * alert built from string resources. Menu clicks either add a StrukSettingsFragment on top of the
 * screen or open a PrintDialogHolder with the admin strings, whose callback is a type-0
 * MultiActionCallback owned by this object.
 */
package app.callback;

import androidx.fragment.app.FragmentTransaction;
import dialog.AlertDialog;
import app.util.CommonUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.o0_2;

import app.account.StrukSettingsFragment;
import app.dialog.PrintDialogHolder;
import listeners.ResponseListener;
import com.android.volley.VolleyError;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.CetakActivity;
import com.m23.mitrashb17.models.objects.StrukModel;
import com.m23.mitrashb17.models.responses.GenericResponse;

import org.json.JSONObject;

public final class CetakCallback implements Toolbar.OnMenuItemClickListener, ResponseListener {
    public final CetakActivity activity;

    public CetakCallback(CetakActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean onError(VolleyError e) {
        // Every volley error gets the same answer, Boolean.FALSE, and nothing else is done here.
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject object) {
        CetakActivity activity = this.activity;
        try {
            // The response is parsed in mode 2, and result is cast to StrukModel, so a response of
            // any other shape throws a ClassCastException that the catch below handles.
            GenericResponse response = new GenericResponse(object, activity, 2);
            if ((Boolean) response.success) {
                // The struk is assigned before the runnable is posted, so it is already set when
                // that runnable runs. PrinterSelectListener reads this same field and shows a "not
                // ready" alert while it is still null.
                activity.struk = (StrukModel) response.result;
                activity.runOnUiThread(new androidx.activity.h_2(21, this));
            } else {
                new v1.i_2(activity, R.drawable.alert_image, activity.getString(R.string.gagal_membuat_struk),
                        (String) response.message, new o0_2(2, this));
            }
        } catch (Exception e) {
            // A parse or cast failure is recorded, then reported with a generic error dialog;
            // nothing is rethrown, so the response path never crashes the activity.
            FirebaseCrashlytics.getInstance().recordException(e);
            d6.b_2.y(activity, "CetakActivity getStrukRequest()", e);
            new v1.i_2(R.drawable.alert_image, activity, activity.getString(R.string.terjadi_kesalahan),
                    activity.getString(R.string.gagal_memproses_struk));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        CetakActivity activity = this.activity;
        // An item id other than menu_editharga or menu_opsi falls through with no effect.
        if (itemId != R.id.menu_editharga) {
            if (itemId == R.id.menu_opsi) {
                o0_2 listener = new o0_2(1, this);
                StrukSettingsFragment strukSettingsFragment = new StrukSettingsFragment();
                // The host listener must be set before the transaction is committed so the
                // fragment has it once it is attached.
                strukSettingsFragment.host = listener;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Fragment open transition
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The fragment is added over android.R.id.content rather than replacing anything,
                // and the back-stack entry "cetak" lets Back remove it and reveal the receipt
                // again.
                transaction.add(android.R.id.content, strukSettingsFragment);
                transaction.addToBackStack("cetak");
                transaction.commit();
            }
        } else {
            new PrintDialogHolder(activity, activity.getString(R.string.admin),
                    activity.getString(R.string.admin_struk_msg), new MultiActionCallback(0, this));
        }
        // False is returned on every path, including the handled ones.
        return false;
    }
}
