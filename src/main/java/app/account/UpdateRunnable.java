/*
 * Carries a response payload and the listener that received it, and when run applies the result to
 * that listener's screen, choosing the work by action: 0 for the product list on HomeFragment, 1
 * for its running text, 2 to 4 for the provinsiSpinner, kotaSpinner and distrikSpinner of
 * RegisterDownlineFragment, and any other value for the account list of TopupMessageFragment. Each
 * branch casts target and payload to the types it needs, so the action must match the kind of
 * listener passed in, or a ClassCastException is thrown.
 */
package app.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.models.responses.DaftarProdukResponse;
import com.m23.mitrashb17.models.responses.RekeningsResponse;
import com.m23.mitrashb17.models.responses.StringDataResponse;

import app.adapters.RekeningAdapter;
import listeners.ResponseListener;

public final class UpdateRunnable implements Runnable {
    public final Object payload;
    public final ResponseListener target;
    public final int action;

    public UpdateRunnable(ResponseListener target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object payload = this.payload;
        ResponseListener target1 = this.target;
        switch (action) {
            case 0:
                HomeCallback homeCallback = (HomeCallback) target1;
                homeCallback.fragment.bannerAdapter.notifyDataSetChanged();
                HomeFragment fragment0 = homeCallback.fragment;
                fragment0.viewModel.count = ((DaftarProdukResponse) payload).data.size();
                HomeFragment fragment1 = fragment0.homeCallback.fragment;
                // The refresh indicator is only turned off on the call that finds retryCount at 3,
                // which also resets it; starting from 0, three calls raise it to 3, and the fourth
                // stops refreshing and sets it back to 0.
                int retryCount = fragment1.retryCount;
                if (retryCount == 3) {
                    fragment1.refreshLayout.setRefreshing(false);
                    fragment1.retryCount = 0;
                } else {
                    fragment1.retryCount = retryCount + 1;
                }
                break;
            case 1:
                StringDataResponse responseMessages2 = (StringDataResponse) payload;
                // The running text card is hidden when the response failed or carries a null or
                // empty value.
                if (!(Boolean) responseMessages2.success ||
                        responseMessages2.value == null ||
                        responseMessages2.value.equals("")) {
                    homeCallback = (HomeCallback) target1;
                    homeCallback.fragment.runningText.clearAnimation();
                    homeCallback.fragment.runningTextCard.setVisibility(View.GONE);
                } else {
                    homeCallback = (HomeCallback) target1;
                    homeCallback.fragment.runningTextCard.setVisibility(View.VISIBLE);
                    HomeFragment fragment2 = homeCallback.fragment;
                    fragment2.runningText.setText(responseMessages2.value);
                    fragment2.runningText.measure(0, 0);
                    // A single-line TextView with MARQUEE ellipsizing only scrolls while it is
                    // selected or focused, so setSelected(true) is what starts the scrolling.
                    fragment2.runningText.setSelected(true);
                    fragment2.runningText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    fragment2.runningText.setSingleLine(true);
                    fragment2.runningText.getMeasuredWidth();
                }
                break;
            case 2:
                // Cases 2 to 4 follow one pattern: the spinner's parent must be a
                // MaterialCardView, which is made visible, then the payload becomes the spinner's
                // adapter, and a SpinnerSelectListener with index 0, 1 or 2, built on this
                // runnable, handles selection.
                RegionLoadCallback listener1 = (RegionLoadCallback) target1;
                ((MaterialCardView) listener1.fragment.provinsiSpinner
                        .getParent())
                        .setVisibility(View.VISIBLE);
                RegisterDownlineFragment fragment3 = listener1.fragment;
                fragment3.provinsiSpinner.setAdapter((ArrayAdapter) payload);
                fragment3.provinsiSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
                break;
            case 3:
                RegionLoadCallback listener2 = (RegionLoadCallback) target1;
                ((MaterialCardView) listener2.fragment.kotaSpinner
                        .getParent())
                        .setVisibility(View.VISIBLE);
                RegisterDownlineFragment fragment4 = listener2.fragment;
                fragment4.kotaSpinner.setAdapter((ArrayAdapter) payload);
                fragment4.kotaSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));
                break;
            case 4:
                RegionLoadCallback listener3 = (RegionLoadCallback) target1;
                ((MaterialCardView) listener3.fragment.distrikSpinner
                        .getParent())
                        .setVisibility(View.VISIBLE);
                RegisterDownlineFragment fragment5 = listener3.fragment;
                fragment5.distrikSpinner.setAdapter((ArrayAdapter) payload);
                fragment5.distrikSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 2));
                break;
            default:
                // Expects an AccountActionListener whose owner is a TopupMessageFragment, as set
                // up in TopupMessageFragment.onCreateView. loading is cleared before notifyDataSetChanged() is called.
                RekeningAdapter accountAdapter = ((TopupMessageFragment) ((AccountActionListener) target1).owner).accountAdapter;
                // The previous list is replaced, not extended, so each response shows only its own
                // accounts.
                accountAdapter.items = ((RekeningsResponse) payload).rekeningList;
                accountAdapter.loading = Boolean.FALSE;
                accountAdapter.notifyDataSetChanged();
                break;
        }
    }
}
