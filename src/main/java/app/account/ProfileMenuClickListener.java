/*
 * Handles taps on AccountFragment's profile buttons, one instance per button, with action fixed at
 * construction. Actions 0 to 4 each open an activity. Every other action shows a confirmation
 * dialog about the user's komisi, whose buttons are KomisiConfirmListener instances holding this
 * listener so they can reach the fragment's context and session.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.DownlineListActivity;
import com.m23.mitrashb17.activity.HadiahActivity;
import com.m23.mitrashb17.activity.KomplainActivity;
import com.m23.mitrashb17.activity.ScanQrcodeActivity;
import com.m23.mitrashb17.activity.TopupActivity;
import com.m23.mitrashb17.models.objects.UserModel;


public final class ProfileMenuClickListener implements View.OnClickListener {

    public final AccountFragment fragment;
    public final int action;

    public ProfileMenuClickListener(AccountFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                fragment.startActivity(new Intent(fragment.context, DownlineListActivity.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.context, TopupActivity.class));
                break;
            case 2:
                fragment.startActivity(new Intent(fragment.context, ScanQrcodeActivity.class));
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.context, HadiahActivity.class));
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.context, KomplainActivity.class));
                break;
            default:
                // Any action outside 0 to 4 lands here.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.context);
                builder.setTitle(fragment.getString(R.string.konfirmasi));
                // The message joins three parts: the ingin_tukar_komisi text, the user's komisi
                // value and the tukar_menjadi_saldo text. The user LiveData must already hold a
                // value, or getKomisi is called on null and throws.
                builder.setMessage(fragment.getString(R.string.ingin_tukar_komisi) + ((UserModel) fragment.viewModel.user.getValue()).getKomisi()
                        + fragment.getString(R.string.tukar_menjadi_saldo));
                // Kind 1 on Batal only dismisses; kind 0 on Ya sends the request.
                builder.setNegativeButton(fragment.getString(R.string.batal), new KomisiConfirmListener(this, 1));
                builder.setPositiveButton(fragment.getString(R.string.ya), new KomisiConfirmListener(this, 0));
                builder.show();
                break;
        }
    }
}
