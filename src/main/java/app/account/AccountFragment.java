/*
 * Builds the account screen: onCreateView inflates a data-bound layout, attaches the
 * activity-scoped AccountViewModel to it, colors the header from stored preferences and wires six
 * shortcut cards to ProfileMenuClickListener instances told apart by an index from 0 to 5. Below
 * the cards a RecyclerView shows three menu sections built from AccountMenuList, and an
 * AccountActionListener is passed to the adapter with them. onAttach must run first, because
 * onCreateView hands the saved context to AppPrefs, AppContainer and the adapter.
 */
package app.account;

import com.android.volley.RequestQueue;

import android.os.Bundle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PreferenceMenuKategoriModel;
import com.m23.mitrashb17.models.objects.PreferenceMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.adapters.MenuListAdapter;
import core.AppContainer;
import app.databinding.SummaryBaseBinding;
import app.databinding.HomeMenuBinding;
import views.ViewInflater;
import androidx.lifecycle.ViewModelProvider;
import viewmodels.AccountViewModel;

import java.util.ArrayList;

public class AccountFragment extends Fragment {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    public AccountViewModel viewModel;
    public RequestQueue session;
    public Context context;
    public MenuListAdapter menuAdapter;
    public SummaryBaseBinding binding;
    public RecyclerView menuRecycler;
    public MaterialCardView cardIsiSaldo;
    public MaterialCardView cardScan;
    public MaterialCardView cardTukarPoin;
    public MaterialCardView cardKomplain;
    public MaterialCardView cardKomisi;
    public MaterialCardView cardDaftarAgen;
    /**
     * Section list fed to the adapter; it is only filled while menuAdapter is still null, so
     * recreating the view does not add the three sections a second time.
     */
    public final ArrayList menuSections = new ArrayList();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SummaryBaseBinding binding = (SummaryBaseBinding) DataBindingUtil.inflate(
                inflater, R.layout.main_fragment_akun, container, false);
        this.binding = binding;
        View root = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AccountViewModel accountViewModel = viewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        // Hand the view model to the binding and ask it to rebind
        HomeMenuBinding bindingImpl = (HomeMenuBinding) this.binding;
        bindingImpl.state = accountViewModel;
        // dirtyFlags is updated while holding the binding's lock, and only then do
        // notifyPropertyChanged and invalidateAll request a rebind with the new state.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(10);
        bindingImpl.invalidateAll();
        session = AppContainer.getInstance(context).requestQueue;

        cardDaftarAgen = root.findViewById(R.id.card_daftaragen);
        cardIsiSaldo = root.findViewById(R.id.card_isisaldo);
        cardScan = root.findViewById(R.id.card_scan);
        cardTukarPoin = root.findViewById(R.id.card_tukarpoin);
        cardKomisi = root.findViewById(R.id.card_komisi);
        cardKomplain = root.findViewById(R.id.card_komplain);
        menuRecycler = root.findViewById(R.id.recyclerview_menu);
        MaterialCardView cardHeader = root.findViewById(R.id.card_header);

        // Color.parseColor throws IllegalArgumentException if the stored header color is not a
        // parseable color string, and nothing here catches it.
        cardHeader.setBackgroundColor(Color.parseColor(AppPrefs.getHeaderColor(context)));

        // The second argument is the only thing that tells the six listeners apart, so changing a
        // number reroutes that card to another action.
        cardDaftarAgen.setOnClickListener(new ProfileMenuClickListener(this, 0));
        cardIsiSaldo.setOnClickListener(new ProfileMenuClickListener(this, 1));
        cardScan.setOnClickListener(new ProfileMenuClickListener(this, 2));
        cardTukarPoin.setOnClickListener(new ProfileMenuClickListener(this, 3));
        cardKomplain.setOnClickListener(new ProfileMenuClickListener(this, 4));
        cardKomisi.setOnClickListener(new ProfileMenuClickListener(this, 5));

        // The adapter is kept across view recreation: a RecyclerView from a later onCreateView is
        // given the same adapter instead of a rebuilt one.
        if (menuAdapter == null) {
            menuSections.add(new PreferenceMenuKategoriModel("Informasi", new AccountMenuList(this, 0)));
            menuSections.add(new PreferenceMenuKategoriModel("Akun", new AccountMenuList(this, 1)));
            menuSections.add(new PreferenceMenuKategoriModel("", new AccountMenuList(this, 2)));
            // PreferenceMenuModel.getSection turns the three titled sections into the list the
            // adapter shows; the third section has an empty title.
            menuAdapter = new MenuListAdapter(PreferenceMenuModel.getSection(menuSections), context,
                    new AccountActionListener(1, this));
        }

        ViewInflater.setupRecycler(1, menuRecycler);
        menuRecycler.setAdapter(menuAdapter);
        return root;
    }
}
