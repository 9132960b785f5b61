/*
 * Runs one of several UI updates, chosen by kind, against target. Each kind casts target, or an
 * object that target holds, to a fixed type, so the kind and target given to the constructor must
 * match or run throws ClassCastException. The updates refresh list adapters, recompute collective
 * totals, fill a single product's card and rebuild the voucher tabs. Others pass checked
 * categories to filter dialogs, show authentication error alerts or restore a search button.
 */
package app.transaksi;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.widget.b3_2;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.CurrencyFormatter;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import adapters.TabPagerAdapter;
import app.network.JsonResponseRequest;
import app.screens.ItemFormFragment;
import app.screens.VoucherRangeFragment;
import app.transaksi.listeners.ClickDispatcher;
import app.transaksi.listeners.TransaksiListener;
import requests.SearchRequest;
import transaction.TransactionCallbacks;
import dialog.AlertDialog;

public final class UiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 reach their fragment through the owner or target field of a callback
        // object, not directly.
        switch (kind) {
            case 0:
                PilihOperatorFragment pilihOperatorFragment = (PilihOperatorFragment) ((TransactionCallbacks) obj).owner;
                pilihOperatorFragment.operatorAdapter.notifyDataSetChanged();
                return;
            case 1:
                TokenInquiryFragment tokenInquiryFragment = (TokenInquiryFragment) ((TransaksiListener) obj).target;
                tokenInquiryFragment.productAdapter.notifyDataSetChanged();
                return;
            // Kinds 2, 3 and 4 all recompute the total label and differ only in which object holds
            // the fragment.
            case 2:
                KolektifResultFragment.updateTotalLabel((KolektifResultFragment) ((TransaksiListener) obj).target);
                return;
            case 3:
                KolektifResultFragment.updateTotalLabel(((KolektifClickListener2) obj).owner);
                return;
            case 4:
                KolektifResultFragment.updateTotalLabel(((KolektifClickListener2) obj).owner);
                return;
            case 5:
                KolektifResultFragment kolektifResultFragment = (KolektifResultFragment) obj;
                kolektifResultFragment.adapter.notifyDataSetChanged();
                // Shows progress as processed over total, followed by the success count; for
                // example, 2 destinations with count 5 gives "2/5".
                kolektifResultFragment.textCount.setText(String.valueOf(kolektifResultFragment.tujuanList.size()) + "/" + kolektifResultFragment.count);
                kolektifResultFragment.textSukses.setText(String.valueOf(kolektifResultFragment.successCount));
                KolektifResultFragment.updateTotalLabel(kolektifResultFragment);
                // The search field is shown and given a text watcher only when transaksiList has
                // exactly three entries.
                if (kolektifResultFragment.transaksiList.size() == 3) {
                    kolektifResultFragment.cariInput.setVisibility(0);
                    kolektifResultFragment.cariInput.getEditText().addTextChangedListener(new b3_2(6, kolektifResultFragment));
                    return;
                }
                return;
            case 6:
                ResponseDispatcher dispatcher = (ResponseDispatcher) obj;
                ((SingleTransaksiFragment) dispatcher.target).shimmerFrame.stopShimmer();
                ((SingleTransaksiFragment) dispatcher.target).shimmerFrame.setShimmer(null);
                ((SingleTransaksiFragment) dispatcher.target).imageProduk.setBackground(null);
                ((SingleTransaksiFragment) dispatcher.target).textProdukNama.setBackground(null);
                ((SingleTransaksiFragment) dispatcher.target).textProdukDeskripsi.setBackground(null);
                ((SingleTransaksiFragment) dispatcher.target).textProdukHarga.setBackground(null);
                // When jenisproduk is 3, the button label comes from the category; the same value
                // also hides every price view below.
                if (((SingleTransaksiFragment) dispatcher.target).productModel.getJenisproduk() == 3) {
                    ((SingleTransaksiFragment) dispatcher.target).buttonTransaksi.setText(((SingleTransaksiFragment) dispatcher.target).category.getTombol_text());
                }
                ((SingleTransaksiFragment) dispatcher.target).textProdukNama.setText(((SingleTransaksiFragment) dispatcher.target).productModel.getNamaproduk());
                ((SingleTransaksiFragment) dispatcher.target).textProdukDeskripsi.setText(((SingleTransaksiFragment) dispatcher.target).productModel.getDeskripsi());
                // The image URL is the category's imgurl, and the logo shows both while loading
                // and when loading fails.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(((SingleTransaksiFragment) dispatcher.target).context).load(String.valueOf(((SingleTransaksiFragment) dispatcher.target).category.getImgurl())).placeholder(R.drawable.main_logo_light_small);
                request.error(R.drawable.main_logo_light_small).into(((SingleTransaksiFragment) dispatcher.target).imageProduk);
                // A price of 0 also hides the price, the promo price and the promo label.
                if (((SingleTransaksiFragment) dispatcher.target).productModel.getJenisproduk() == 3 || ((SingleTransaksiFragment) dispatcher.target).productModel.getHarga() == 0) {
                    ((SingleTransaksiFragment) dispatcher.target).textProdukHarga.setVisibility(8);
                    ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setVisibility(8);
                    ((SingleTransaksiFragment) dispatcher.target).textPromo.setVisibility(8);
                    return;
                }
                ((SingleTransaksiFragment) dispatcher.target).textProdukHarga.setText("Rp. " + CurrencyFormatter.format(((SingleTransaksiFragment) dispatcher.target).productModel.getHarga()));
                ((SingleTransaksiFragment) dispatcher.target).textProdukHarga.setVisibility(0);
                // If reading the promo fields throws, both promo views are hidden and the normal
                // price set above stays.
                try {
                    // With a promo, the main label shows hargapromo and the struck-through label
                    // shows the normal price (paint flag 16 is strike-through). For example, harga
                    // 10000 and hargapromo 8000 give "Rp. " plus the formatted 8000 above a struck
                    // formatted 10000.
                    if (((SingleTransaksiFragment) dispatcher.target).productModel.getPromo()) {
                        ((SingleTransaksiFragment) dispatcher.target).textProdukHarga.setText("Rp. " + CurrencyFormatter.format(((SingleTransaksiFragment) dispatcher.target).productModel.getHargapromo()));
                        ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setText(CurrencyFormatter.format(((SingleTransaksiFragment) dispatcher.target).productModel.getHarga()));
                        ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setPaintFlags(((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.getPaintFlags() | 16);
                        ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setVisibility(0);
                        ((SingleTransaksiFragment) dispatcher.target).textPromo.setVisibility(0);
                        return;
                    }
                    ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setVisibility(8);
                    ((SingleTransaksiFragment) dispatcher.target).textPromo.setVisibility(8);
                    return;
                } catch (Exception e) {
                    ((SingleTransaksiFragment) dispatcher.target).textProdukHargaPromo.setVisibility(8);
                    ((SingleTransaksiFragment) dispatcher.target).textPromo.setVisibility(8);
                    return;
                }
            case 7:
                TransaksiVoucherFragment voucherFragment = (TransaksiVoucherFragment) obj;
                // The old adapter is detached first. Then a new one is built with two tabs: an
                // ItemFormFragment titled by R.string.unit, and a VoucherRangeFragment titled by
                // R.string.jangka that gets the menu under "menu".
                voucherFragment.viewPager.setAdapter(null);
                TabPagerAdapter adapter = new TabPagerAdapter(voucherFragment.getChildFragmentManager());
                adapter.addFragment(new ItemFormFragment(), voucherFragment.requireContext().getString(R.string.unit));
                KategoriMenuModel kategoriMenuModel = voucherFragment.menu;
                androidx.fragment.app.Fragment fragment = new VoucherRangeFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("menu", kategoriMenuModel);
                fragment.setArguments(bundle);
                adapter.addFragment(fragment, voucherFragment.requireContext().getString(R.string.jangka));
                // Keeps one page on each side of the current page alive.
                voucherFragment.viewPager.setOffscreenPageLimit(1);
                voucherFragment.viewPager.setAdapter(adapter);
                return;
            // Kinds 8 to 10 do the same for three fragment types, passing each fragment's
            // checkedItems to its own filterDialog.
            case 8:
                HvcProdukFragment2 hvcFragment2 = (HvcProdukFragment2) obj;
                hvcFragment2.filterDialog.b(hvcFragment2.checkedItems);
                return;
            case 9:
                HvcProdukFragment hvcFragment = (HvcProdukFragment) obj;
                hvcFragment.filterDialog.b(hvcFragment.checkedItems);
                return;
            case 10:
                SimpleProdukFragment simpleFragment = (SimpleProdukFragment) obj;
                simpleFragment.filterDialog.b(simpleFragment.checkedItems);
                return;
            case 11:
                // Kinds 11 and 12 show the same authentication error alert. Kind 11 takes the
                // context from the request's inner request, and kind 12 takes it from
                // SearchRequest.owner.
                JsonResponseRequest jsonRequest = (JsonResponseRequest) obj;
                Context context = jsonRequest.request.context;
                new AlertDialog(R.drawable.alert_image, context, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                return;
            case 12:
                SearchRequest errorRequest = (SearchRequest) obj;
                Context context2 = (Context) errorRequest.owner;
                new AlertDialog(R.drawable.alert_image, context2, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                return;
            default:
                // Every other kind, negative values included, treats SearchRequest.owner as an
                // ImageButton, while kind 12 treats it as a Context.
                SearchRequest searchRequest = (SearchRequest) obj;
                TujuanTransaksiEditText tujuanTransaksiEditText = (TujuanTransaksiEditText) searchRequest.input;
                // Hides the input's progress indicator and makes the button visible again.
                tujuanTransaksiEditText.progressIndicator.hide();
                ((ImageButton) searchRequest.owner).setVisibility(0);
                // A listener is attached only when the button has none, so a listener set earlier
                // is kept rather than replaced. The new listener gets this runnable itself as its
                // target.
                if (((ImageButton) searchRequest.owner).hasOnClickListeners()) {
                    return;
                }
                ((ImageButton) searchRequest.owner).setOnClickListener(new ClickDispatcher(29, this));
                return;
        }
    }
}
