/*
 * Dialog for editing the struk settings kept in AppPrefs: onCreateView loads four stored texts
 * (toko, alamat, admin, footer) and two checkbox flags into its views, and
 * StrukSettingsClickListener writes them back on save. Both the toolbar's navigation button and
 * the save button end in closeAndRefresh, which dismisses the dialog and asks the hosting
 * CetakActivity to render its struk again.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.o0_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.CetakActivity;
import com.m23.mitrashb17.utils.AppPrefs;

import app.callback.CetakCallback;

import java.util.Objects;

public class StrukSettingsFragment extends DialogFragment {
    public CheckBox qrCodeCheckBox;
    public CheckBox tokenBesarCheckBox;
    public TextInputLayout tokoLayout;
    public TextInputLayout alamatLayout;
    public TextInputLayout adminLayout;
    public TextInputLayout footerLayout;
    public Context context;
    public MaterialButton saveButton;
    /**
     * closeAndRefresh reaches CetakActivity through host.m, which must be a CetakCallback; host
     * has to be set before either button is pressed.
     */
    public o0_2 host;
    public MaterialToolbar toolbar;

    @Override
    public final void onAttach(Context newBase) {
        // Stored before super.onAttach. onCreateView and the click listener read preferences through this
        // field.
        this.context = newBase;
        super.onAttach(newBase);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_struk_settings, container, false);

        toolbar = inflate.findViewById(R.id.topAppBar);
        tokoLayout = inflate.findViewById(R.id.input_toko);
        alamatLayout = inflate.findViewById(R.id.input_alamat);
        adminLayout = inflate.findViewById(R.id.input_admin);
        footerLayout = inflate.findViewById(R.id.input_footer);
        qrCodeCheckBox = inflate.findViewById(R.id.checkbox_qrcode);
        tokenBesarCheckBox = inflate.findViewById(R.id.checkbox_token_besar);
        saveButton = inflate.findViewById(R.id.btn_simpan);
        // requireNonNull fails fast if the toko input has no EditText; the later getEditText()
        // calls on the other layouts are not checked.
        Objects.requireNonNull(tokoLayout.getEditText()).requestFocus();

        tokoLayout.getEditText().setText(AppPrefs.getToko(context));
        alamatLayout.getEditText().setText(AppPrefs.getAlamat(context));
        // Admin and footer default to an empty string when nothing has been saved.
        adminLayout.getEditText().setText(AppPrefs.getPrefs(context).getString(context.getString(R.string.admin_key), ""));
        footerLayout.getEditText().setText(AppPrefs.getPrefs(context).getString(context.getString(R.string.footer_key), ""));
        // Both checkboxes default to checked when nothing has been stored yet.
        qrCodeCheckBox.setChecked(AppPrefs.getPrefs(context).getBoolean(context.getString(R.string.qrcode_key), true));
        tokenBesarCheckBox.setChecked(AppPrefs.getPrefs(context).getBoolean(context.getString(R.string.tokenbesar_key), true));

        toolbar.setTitle(getString(R.string.pengaturan_struk));
        // Action 0 only closes and refreshes; action 1 on the save button stores every field
        // first.
        toolbar.setNavigationOnClickListener(new StrukSettingsClickListener(this, 0));

        AppPrefs.applyToolbarStyle(context, toolbar);
        AppPrefs.applyButtonStyle(context, saveButton);
        AppPrefs.applyInputStyle(context, tokoLayout);
        AppPrefs.applyInputStyle(context, alamatLayout);
        AppPrefs.applyInputStyle(context, adminLayout);
        AppPrefs.applyInputStyle(context, footerLayout);
        AppPrefs.applyCheckBoxStyle(context, qrCodeCheckBox);
        AppPrefs.applyCheckBoxStyle(context, tokenBesarCheckBox);

        saveButton.setOnClickListener(new StrukSettingsClickListener(this, 1));
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog gets its content,
        // which DialogFragment adds after this method returns.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public final void closeAndRefresh() {
        dismiss();
        CetakActivity activity = ((CetakCallback) host.m).activity;
        // If the activity has no struk yet, nothing is rendered again.
        if (activity.struk != null) {
            // While the activity is processing, amount and isFirstLoad are left alone and only
            // renderStruk runs; otherwise amount is cleared and isFirstLoad set, so the struk
            // renders as on first load.
            if (!activity.isProcessing) {
                activity.amount = null;
                activity.isFirstLoad = true;
            }
            activity.renderStruk();
        }
    }
}
