/*
 * Confirmation screen for deleting the account. The layout is inflated through data binding so the
 * binding can display the "user" extra, and the header card is tinted with the theme colour. The
 * delete tap goes to HapusAkunClickListener kind 1 and the back arrow to kind 0.
 */
package com.m23.mitrashb17.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.callback.HapusAkunClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.UserModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.UserSummaryBinding;
import app.databinding.UserDetailBinding;

import com.android.volley.RequestQueue;

public class HapusAkunActivity extends AppCompatActivity {

    public RequestQueue apiService;
    public UserModel user;
    public MaterialButton deleteButton;
    public MaterialToolbar toolbar;
    public UserSummaryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // With a null parent the root comes back detached, ready to be passed to setContentView
        // below.
        binding = (UserSummaryBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_hapus_akun, null, false);
        View v = binding.getRoot();
        setContentView(v);

        // The intent must carry extras with a "user" parcelable, and this screen has no hasExtra
        // fallback.
        user = getIntent().getExtras().getParcelable("user");

        // Bind the user and schedule a rebind of the layout
        UserDetailBinding bindingImpl = (UserDetailBinding) binding;
        bindingImpl.user = user;
        // dirtyFlags is changed while holding the binding's lock, so the update is not lost
        // against a rebind running at the same time.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(8);
        bindingImpl.invalidateAll();

        apiService = AppContainer.getInstance(this).requestQueue;
        toolbar = findViewById(R.id.topAppBar);
        deleteButton = findViewById(R.id.btn_hapusakun);

        MaterialCardView headerCard = v.findViewById(R.id.card_header);
        // Color.parseColor throws IllegalArgumentException if the stored theme colour is not a
        // valid colour string.
        headerCard.setBackgroundColor(Color.parseColor(AppPrefs.getThemeColor(this)));

        toolbar.setNavigationOnClickListener(new HapusAkunClickListener(this, 0));

        toolbar.setTitle(getString(R.string.hapus_akun));

        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        AppPrefs.styleButton(this, deleteButton);

        deleteButton.setOnClickListener(new HapusAkunClickListener(this, 1));
    }
}
