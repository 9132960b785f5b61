/*
 * Applies parsed replies to transaction screens on the UI thread. run switches on kind, casts
 * owner to the listener or fragment that posted the step, and from it reaches the target
 * fragment's adapter, pager or cards. The type of response depends on kind: OperatorsResponse,
 * PaymentMethodsResponse, DaftarProdukResponse or a plain ArrayList. A kind paired with the wrong
 * owner or response fails with a ClassCastException. Every kind without its own case, not only 28,
 * falls into the default branch.
 */
package payloads;

import android.view.View;

import com.m23.mitrashb17.models.responses.DaftarProdukResponse;
import com.m23.mitrashb17.models.responses.OperatorsResponse;
import com.m23.mitrashb17.models.responses.PaymentMethodsResponse;

import java.util.ArrayList;

import app.adapters.KategoriPagerAdapter;
import app.transaksi.HvcProdukFragment;
import app.transaksi.HvcProdukFragment2;
import app.transaksi.KolektifFragment;
import app.transaksi.KolektifPilihTujuanFragment;
import app.transaksi.MultiProdukFragment;
import app.transaksi.NomorOperatorFragment;
import app.transaksi.NomorProdukFragment;
import app.transaksi.OperatorPickerFragment;
import app.transaksi.OperatorResponseHandler;
import app.transaksi.OperatorResponseListener;
import app.transaksi.ProductSelectFragment;
import app.transaksi.ResponseDispatcher;
import app.transaksi.SimpleProdukFragment;
import app.transaksi.TransaksiCallback;
import app.transaksi.TransaksiNominalFragment;
import app.screens.PaymentMethodFragment;
import app.transaksi.listeners.ClickDispatcher;
import app.transaksi.listeners.PrefixInputListener;
import app.transaksi.listeners.TransaksiListener;

/**
 * Runnable posted with runOnUiThread to apply a parsed reply to a screen: the listener that
 * parsed it (or the fragment itself) is the owner, kind says which screen and what to show, and
 * response is the parsed reply or list. Lists the listener already handed to an adapter only need
 * the adapter told here, on the UI thread.
 */
public final class DigiposPayload implements Runnable {
    /**
     * Its class depends on kind. Most cases read its target field, while cases 17 and 25 read its
     * owner field, to reach the fragment.
     */
    public final Object owner;
    public final int kind;
    public final Object response;

    public DigiposPayload(Object owner, int kind, Object response) {
        this.owner = owner;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                // Operators of the menu: the number screen matches the typed prefix against them.
                ((PrefixInputListener) owner).input.prefixFragment.setOperatorList(((OperatorsResponse) response).operatorList);
                return;
            }
            case 13: {
                PaymentMethodFragment fragment = (PaymentMethodFragment) ((TransaksiListener) owner).target;
                // LiveData.setValue must be called on the main thread, which is one reason this
                // step is posted with runOnUiThread. The list redraws only after the adapter is
                // notified.
                fragment.viewModel.paymentMethods.setValue(((PaymentMethodsResponse) response).paymentMethodList);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 14: {
                KolektifPilihTujuanFragment fragment = (KolektifPilihTujuanFragment) ((ResponseDispatcher) owner).target;
                // The response is not read here; only the redraw is triggered.
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 15: {
                TransaksiNominalFragment fragment = (TransaksiNominalFragment) owner;
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 16: {
                KolektifFragment fragment = (KolektifFragment) owner;
                // Clearing before addAll makes a second reply replace the spinner's entries rather
                // than append to them. The response must be a list of the spinner's item type.
                fragment.spinnerAdapter.clear();
                fragment.spinnerAdapter.addAll((ArrayList) response);
                fragment.spinnerAdapter.notifyDataSetChanged();
                return;
            }
            case 17: {
                // OperatorResponseHandler holds the fragment in its own owner field, not in a
                // target field.
                KolektifFragment fragment = ((OperatorResponseHandler) owner).owner;
                fragment.produkAdapter.notifyDataSetChanged();
                return;
            }
            case 18: {
                NomorOperatorFragment fragment = (NomorOperatorFragment) ((ResponseDispatcher) owner).target;
                // The new operators appear only once notifyDataSetChanged follows setItems.
                fragment.operatorAdapter.setItems(((OperatorsResponse) response).operatorList);
                fragment.operatorAdapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                NomorProdukFragment fragment = (NomorProdukFragment) ((ResponseDispatcher) owner).target;
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 20: {
                // One tab per operator (its alias), listing that operator's products.
                MultiProdukFragment fragment = (MultiProdukFragment) ((TransaksiCallback) owner).target;
                // A new pager adapter is built on each reply from the response's data and the
                // fragment's menu. The trailing 1 is passed through to KategoriPagerAdapter
                // unchanged.
                fragment.adapter2 = new KategoriPagerAdapter(fragment.getChildFragmentManager(), ((DaftarProdukResponse) response).data, fragment.menu, 1);
                fragment.viewPager.setAdapter(fragment.adapter2);
                // setupWithViewPager has to come after setAdapter, so that the tabs are built from
                // the new adapter's pages.
                fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                return;
            }
            case 21: {
                // HVC products exist for the number: the card opens them (ClickDispatcher 23).
                MultiProdukFragment fragment = (MultiProdukFragment) ((ResponseDispatcher) owner).target;
                fragment.hvcCard.setVisibility(View.VISIBLE);
                // The dispatcher takes this payload as its argument, so the later tap can reach
                // the same owner.
                fragment.hvcCard.setOnClickListener(new ClickDispatcher(23, this));
                return;
            }
            case 22: {
                OperatorPickerFragment fragment = (OperatorPickerFragment) ((ResponseDispatcher) owner).target;
                fragment.adapter.setItems(((OperatorsResponse) response).operatorList);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 23: {
                HvcProdukFragment2 fragment = (HvcProdukFragment2) ((ResponseDispatcher) owner).target;
                // The response must be an ArrayList. It goes to replaceItems before the redraw.
                fragment.adapter.replaceItems((ArrayList) response);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 24: {
                // Same as 21 for the single-operator product list (ClickDispatcher 25).
                ProductSelectFragment fragment = (ProductSelectFragment) ((TransaksiCallback) owner).target;
                fragment.hvcCard.setVisibility(View.VISIBLE);
                // Unlike case 21, the divider is made visible together with the card.
                fragment.divider.setVisibility(View.VISIBLE);
                fragment.hvcCard.setOnClickListener(new ClickDispatcher(25, this));
                return;
            }
            case 25: {
                // OperatorResponseListener keeps the fragment in its owner field, unlike the
                // ResponseDispatcher and TransaksiCallback cases.
                ProductSelectFragment fragment = ((OperatorResponseListener) owner).owner;
                fragment.productAdapter.notifyDataSetChanged();
                return;
            }
            case 27: {
                HvcProdukFragment fragment = (HvcProdukFragment) ((ResponseDispatcher) owner).target;
                // Same handling as case 23, but for the HvcProdukFragment adapter.
                fragment.adapter.replaceItems((ArrayList) response);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Kind 28: the simple products, one section per category.
                SimpleProdukFragment fragment = (SimpleProdukFragment) ((TransaksiCallback) owner).target;
                // The owner must be a TransaksiCallback and the response an ArrayList, whatever
                // kind reached this branch.
                fragment.adapter.replaceItems((ArrayList) response);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
