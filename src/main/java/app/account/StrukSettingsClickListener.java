/*
 * Handles the two buttons of StrukSettingsFragment, selected by the action given at construction:
 * 0 for the toolbar's navigation button and any other value for the save button. Saving reads the
 * owner's four text layouts and two checkboxes and writes each to the shared preferences under a
 * key taken from string resources. Both paths end in closeAndRefresh, so the dialog closes whether
 * or not anything was saved.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import kotlinx.coroutines.internal.n_2;

public final class StrukSettingsClickListener implements View.OnClickListener {
    /**
     * Its views and context are read at click time, so onCreateView must already have set them.
     */
    public final StrukSettingsFragment owner;
    public final int action;

    public StrukSettingsClickListener(StrukSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StrukSettingsFragment owner = this.owner;
        switch (action) {
            case 0:
                owner.closeAndRefresh();
                break;
            // Every action other than 0 saves; StrukSettingsFragment passes 1 for its save button.
            default:
                Context toko = owner.context;
                String toko1 = n_2.c(owner.tokoLayout);
                // Each value goes through its own editor and apply(), which updates the in-memory
                // preferences at once and writes to disk in the background.
                SharedPreferences.Editor editorPassword8 = AppPrefs.getPrefs(toko).edit();
                editorPassword8.putString(toko.getString(R.string.toko_key), toko1);
                editorPassword8.apply();
                Context alamat = owner.context;
                String alamat1 = n_2.c(owner.alamatLayout);
                SharedPreferences.Editor editorPassword9 = AppPrefs.getPrefs(alamat).edit();
                editorPassword9.putString(alamat.getString(R.string.alamat_key), alamat1);
                editorPassword9.apply();
                Context admin = owner.context;
                String admin1 = n_2.c(owner.adminLayout);
                SharedPreferences.Editor editorPassword10 = AppPrefs.getPrefs(admin).edit();
                editorPassword10.putString(admin.getString(R.string.admin_key), admin1);
                editorPassword10.apply();
                Context footer = owner.context;
                String footer1 = n_2.c(owner.footerLayout);
                SharedPreferences.Editor editorPassword11 = AppPrefs.getPrefs(footer).edit();
                editorPassword11.putString(footer.getString(R.string.footer_key), footer1);
                editorPassword11.apply();
                Context qrcode = owner.context;
                // The checkboxes are stored as booleans; StrukSettingsFragment reads them back
                // with a default of true.
                Boolean qrcode1 = owner.qrCodeCheckBox.isChecked();
                SharedPreferences.Editor editorPassword12 = AppPrefs.getPrefs(qrcode).edit();
                editorPassword12.putBoolean(qrcode.getString(R.string.qrcode_key), qrcode1);
                editorPassword12.apply();
                Context tokenesar = owner.context;
                Boolean tokenesar1 = owner.tokenBesarCheckBox.isChecked();
                SharedPreferences.Editor editorPassword13 = AppPrefs.getPrefs(tokenesar).edit();
                editorPassword13.putBoolean(tokenesar.getString(R.string.tokenbesar_key), tokenesar1);
                editorPassword13.apply();
                owner.closeAndRefresh();
                break;
        }
    }
}
