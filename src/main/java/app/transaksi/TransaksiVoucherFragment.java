/*
 * Voucher entry screen made of tabs over a ViewPager and an OK button. The menu category comes
 * from the "menu" argument. onCreateView binds the layout and resets the host activity's page
 * index to 0. It then runs UiActionRunnable code 7, links the tabs to the pager, and styles the
 * tab strip with a selected-state background and theme-colored text. OK button clicks go through
 * ClickDispatcher code 22.
 */
package app.transaksi;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;

import core.AppContainer;
import app.databinding.VoucherTabBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayout;
import app.transaksi.listeners.ClickDispatcher;
import viewmodel.TransaksiViewModel;
import app.tabs.TabListener;

public class TransaksiVoucherFragment extends androidx.fragment.app.Fragment {

    public Context context;
    public VoucherListener listener;
    public VoucherTabBinding binding;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public KategoriMenuModel menu;
    public MaterialButton okButton;

    @Override
    public final void onAttach(Context
                                context) {
        // context is stored before super.onAttach; listener stays null unless the host implements
        // VoucherListener.
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof VoucherListener) {
            listener = (VoucherListener) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // menu stays null when the fragment has no arguments.
            menu = (KategoriMenuModel) getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (VoucherTabBinding) DataBindingUtil.bind(
                inflater.inflate(
                        R.layout.transaksi_fragment_nomor_voucher,
                        container,
                        false
                )
        );
        final View root = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Creates or fetches the activity-scoped view model. The next line casts listener to
        // TransaksiVoucherActivity and sets its pageIndex, so the host must be that activity; a
        // host without VoucherListener leaves listener null and that line throws.
        new ViewModelProvider(requireActivity()).get(TransaksiViewModel.class);

        ((TransaksiVoucherActivity) listener).pageIndex = 0;

        AppContainer.getInstance(context);

        tabLayout = root.findViewById(R.id.input_tab);
        viewPager = root.findViewById(R.id.voucher_input_viewpager);
        okButton = root.findViewById(R.id.ok_btn);
        AppPrefs.styleButton(context, okButton);

        ((Activity) this.context).runOnUiThread(
                new UiActionRunnable(7, this)
        );

        // onCreateView runs on the UI thread, so runOnUiThread executed the runnable above at
        // once, before the tabs are linked to the pager here.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabListener(1, this));

        // Index 0 is the unselected color and index 1 the theme color; the array serves both the
        // tab text states and the default background's stroke.
        int[] color = new int[]{
                ContextCompat.getColor(context, R.color.UnselectedState),
                Color.parseColor(AppPrefs.getThemeColor(context))
        };

        // Each background is mutated so tinting it changes neither the shared resource nor the
        // other copy; the selected one is tinted green and its first layer gets a zero-width
        // stroke.
        Drawable tabPressed = ContextCompat.getDrawable(context, R.drawable.tab_bg_selected).mutate();
        tabPressed.setColorFilter(ContextCompat.getColor(context, R.color.greenbackground), PorterDuff.Mode.SRC_ATOP);
        ((GradientDrawable) ((LayerDrawable) tabPressed).getDrawable(0)).setStroke(0, ContextCompat.getColor(context, R.color.greenbackground));

        // The unselected background keeps its fill and gets a 2-pixel outline in the theme color.
        Drawable tabDefault = ContextCompat.getDrawable(context, R.drawable.tab_bg_selected).mutate();
        ((GradientDrawable) ((LayerDrawable) tabDefault).getDrawable(0)).setStroke(2, color[1]);
        StateListDrawable stateList = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so the selected state must be added
        // before the wildcard, which matches everything.
        stateList.addState(
                new int[]{android.R.attr.state_selected},
                tabPressed
        );

        stateList.addState(
                StateSet.WILD_CARD,
                tabDefault
        );

        tabLayout.setBackground(stateList);
        // The negated attribute means "not selected"; the two state sets pair with color[0] and
        // color[1] in order.
        tabLayout.setTabTextColors(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}}, color));

        okButton.setOnClickListener(new ClickDispatcher(22, this));
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
