/*
 * Shows the detail of one payment, identified by the "paymentid" intent extra, through data
 * binding and a PaymentDetailViewModel. onCreate inflates the layout and attaches the view model
 * to the binding. It stores the id in the view model, calls fetchDetail and then observes
 * detailData, so PaymentDetailObserver receives the loaded detail. Toolbar navigation and the
 * guide button share PaymentGuideClickListener, told apart by the mode argument 0 or 1. onDestroy
 * cancels the view model's timer so it stops once the screen is gone.
 */
package com.m23.mitrashb17.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callback.PaymentGuideClickListener;
import app.callback.PaymentDetailObserver;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.utils.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActionPanelBinding;
import app.databinding.PaymentDetailBinding;

import core.AppContainer;

import viewmodel.PaymentDetailViewModel;

public class PaymentDetailActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public ActionPanelBinding binding;
    public PaymentDetailViewModel viewModel;
    public FrameLayout fragmentContainer;
    public MaterialButton panduanButton;
    public Fragment fragmentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is cast to ActionPanelBinding here and to PaymentDetailBinding below; both
        // casts must match the class generated for activity_payment_detail, or onCreate throws
        // ClassCastException.
        binding = (ActionPanelBinding) DataBindingUtil.setContentView(this, R.layout.activity_payment_detail);
        View root = binding.getRoot();
        // With the activity as lifecycle owner, LiveData-bound expressions in the layout update
        // while the screen is active.
        binding.setLifecycleOwner(this);

        // Init ViewModel and bind it to the layout
        viewModel = (PaymentDetailViewModel) new ViewModelProvider(this).get(PaymentDetailViewModel.class);
        ((PaymentDetailBinding) binding).viewModel = viewModel;
        // A dirty bit is set under the binding's own lock, then the property change is notified
        // and all bindings are invalidated, so the layout re-reads its values from the newly
        // assigned view model.
        synchronized ((PaymentDetailBinding) binding) {
            ((PaymentDetailBinding) binding).dirtyFlags |= 4L;
        }
        ((PaymentDetailBinding) binding).notifyPropertyChanged(10);
        ((PaymentDetailBinding) binding).invalidateAll();

        // Init UI Components
        fragmentContainer = root.findViewById(R.id.fragment_detail);
        panduanButton = root.findViewById(R.id.button_panduan_pembayaran);

        // Check paymentid exist or not
        if (getIntent().hasExtra("paymentid")) {
            viewModel.paymentId = getIntent().getExtras().getString("paymentid");
        } else {
            finish();
        }

        // Init Toolbar
        toolbar = root.findViewById(R.id.topAppBar);
        toolbar.setTitle("Detail Pembayaran");

        // The returned container is not kept; only the call itself is made before theming.
        AppContainer.getInstance(this);
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);

        // Listener
        toolbar.setNavigationOnClickListener(new PaymentGuideClickListener(this,0));
        toolbar.setOnMenuItemClickListener(new PaymentDetailObserver(this));
        viewModel.fetchDetail();
        viewModel.detailData.observe(this, new PaymentDetailObserver(this));
        panduanButton.setOnClickListener(new PaymentGuideClickListener(this,1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Any exception from cancelling the timer is swallowed, so teardown always completes.
            try {
                if (viewModel.timer != null) {
                    viewModel.timer.cancel();
                }
            } catch (Exception e) { }
        }
    }
}
