/*
 * Turns a view click into one of several screen actions, chosen by the integer action code given
 * at construction and applied to the stored target object. onClick switches on that code, casts
 * target to the type that case expects and calls into it. The actions include closing transaction
 * screens, dismissing guide dialogs, copying account numbers, checking contact permission, opening
 * filter lists, starting activities, and validating voucher destinations before a purchase.
 * Several cases build further CallbackDispatcher, TransaksiListener, LoginRedirectCallback or
 * ResponseDispatcher objects around this dispatcher, so later steps can reach the same target. The
 * creator must pair each code with a matching target.
 */
package app.transaksi.listeners;


import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.widgets.edittext.TujuanTransaksiEditText;

import app.adapters.VoucherInputAdapter;

import tasks.ProductSearchTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import requests.SearchRequest;

import app.transaksi.KolektifFragment;
import app.transaksi.RitaProdukFragment;
import app.transaksi.NomorOperatorFragment;
import app.transaksi.HvcProdukFragment;
import app.transaksi.NomorProdukFragment;
import app.transaksi.SimpleProdukFragment;
import app.transaksi.KolektifResultFragment;
import app.transaksi.TransaksiCallback;
import app.transaksi.TransaksiVoucherFragment;
import app.transaksi.TransaksiNominalFragment;
import app.transaksi.MultiProdukFragment;
import app.transaksi.NomorProdukFragment3;
import app.transaksi.HvcProdukFragment2;
import app.transaksi.ProductSelectFragment;
import app.transaksi.LoginRedirectCallback;
import app.transaksi.ResponseDispatcher;
import app.transaksi.UiActionRunnable;

// Handles view clicks; the action code selects what is done with the target.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 to 28 each have their own case, and any other value
     * falls through to the product search in the default branch.
     */
    public final int action;
    /**
     * Object the chosen case acts on. Its runtime type must match the cast in that case, or
     * onClick fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check that the code and target fit together.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view is not used; the result depends only on action and target.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Cases 0 to 6 each forward the click to the back action of a different transaction
            // activity.
            case 0:
                ((TransaksiPpobActivity) target).onBackPressed();
                break;
            case 1:
                ((TransaksiPpobCariProdukActivity) target).onBackPressed();
                break;
            case 2:
                ((TransaksiPpobPilihOperatorActivity) target).onBackPressed();
                break;
            case 3:
                ((TransaksiRitaActivity) target).onBackPressed();
                break;
            case 4:
                ((TransaksiSidompulActivity) target).onBackPressed();
                break;
            case 5:
                ((TransaksiSimpleActivity) target).onBackPressed();
                break;
            case 6:
                ((TransaksiVoucherActivity) target).onBackPressed();
                break;
            case 7:
                // The date range picker only opens once the loader reports there is nothing more
                // to load.
                if (!((history.ui.AbstractHistoryFragment) target).loader.canLoadMore()) {
                    // The range picker (DialogRunnable 18) reports back through CallbackDispatcher 18.
                    e3.i_2 range = new e3.i_2();
                    range.m = "Pilih Tanggal";
                    range.n = ((history.ui.AbstractHistoryFragment) target).context;
                    range.o = new CallbackDispatcher(18, this);
                    new app.dialog.DialogRunnable(18, range).run();
                }
                break;
            // Opens the product edit screen, using the fragment's stored context to build the
            // Intent.
            case 8:
                ((history.ui.RekapHistoryFragment) target).startActivity(new Intent(((history.ui.RekapHistoryFragment) target).context, EditProdukActivity.class));
                break;
            // Appends one empty entry and reports a single inserted row at the last position. For
            // example, with two existing texts the list grows to three and the insertion is
            // reported at index 2.
            case 9:
                VoucherInputAdapter adapter = ((app.screens.ItemFormFragment) target).adapter;
                ArrayList<String> texts = adapter.texts;
                texts.add("");
                int size = texts.size() - 1;
                adapter.notifyItemRangeInserted(size, 1);
                break;
            // Copies the fragment's virtual account number to the clipboard under the label
            // rekening and confirms with a short toast. Case 12 does the same for the standard
            // bank detail fragment.
            case 10:
                String account = ((app.payment.detail.PermataDetailFragment) target).permataDetail.getVa();
                com.m23.mitrashb17.utils.CurrencyFormatter.copyToClipboard(((app.payment.detail.PermataDetailFragment) target).context, "rekening", account);
                Toast.makeText(((app.payment.detail.PermataDetailFragment) target).context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                // From API level 33 the screenshot of the root view is saved at once. Earlier
                // levels first request permission to write external storage.
                if (Build.VERSION.SDK_INT >= 33) {
                    app.payment.detail.QrisDetailFragment.saveScreenshot(((app.payment.detail.QrisDetailFragment) target), ((app.payment.detail.QrisDetailFragment) target).requireView().findViewById(R.id.root_view));
                } else {
                    CallbackDispatcher onGranted = new CallbackDispatcher(29, this);
                    TransaksiListener onDenied = new TransaksiListener(27, this);
                    permission.PermissionRequest permissionRequest = new permission.PermissionRequest(((app.payment.detail.QrisDetailFragment) target));
                    permissionRequest.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    permissionRequest.grantedListener = onGranted;
                    permissionRequest.deniedListener = onGranted;
                    permissionRequest.rationaleListener = onDenied;
                    // 21 is the request code passed with the permission request, and
                    // CallbackDispatcher 29, built around this dispatcher, is set as the granted
                    // listener.
                    permissionRequest.request(21);
                }
                break;
            case 12:
                String accountNumber = ((app.payment.detail.StandardBankDetailFragment) target).standardBankDetail.getVa();
                com.m23.mitrashb17.utils.CurrencyFormatter.copyToClipboard(((app.payment.detail.StandardBankDetailFragment) target).context, "rekening", accountNumber);
                Toast.makeText(((app.payment.detail.StandardBankDetailFragment) target).context, "Nomor Rekening Berhasil Di Salin", Toast.LENGTH_SHORT).show();
                break;
            // Cases 13 to 16 each close their guide or info dialog.
            case 13:
                ((l9.BankTransferGuideFragment) target).dismiss();
                break;
            case 14:
                ((l9.MandiriGuideFragment) target).dismiss();
                break;
            case 15:
                ((l9.InfoDialog) target).dismiss();
                break;
            case 16:
                ((l9.QrisGuideFragment) target).dismiss();
                break;
            // Cases 17, 18, 20 and 21 each start a contact-permission check through a helper
            // object held by the fragment.
            case 17:
                ((TransaksiNominalFragment) target).contactPicker.checkContactPermission();
                break;
            case 18:
                ((NomorProdukFragment3) target).helper.checkContactPermission();
                break;
            case 19:
                // When the App object has no user, an alert offers to log in before items can be
                // added. Otherwise an f_2 object is built from the fragment's context, category
                // and items. Both paths pass a LoginRedirectCallback wrapping this dispatcher.
                if (((App) ((KolektifFragment) target).context.getApplicationContext()).user == null) {
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(((KolektifFragment) target).context, R.drawable.alert_image);
                    new dialog.AlertDialog(((KolektifFragment) target).context, drawable, "Silahkan Masuk Untuk Bisa Menambahkan List, Ingin Masuk Sekarang?", "Belum Masuk", new LoginRedirectCallback(this));
                } else {
                    new com.bumptech.glide.f_2(((KolektifFragment) target).context, ((KolektifFragment) target).category, ((KolektifFragment) target).items, new LoginRedirectCallback(this)).m();
                }
                break;
            case 20:
                ((NomorOperatorFragment) target).resultHandler.checkContactPermission();
                break;
            case 21:
                ((NomorProdukFragment) target).contactPicker.checkContactPermission();
                break;
            case 22:
                Activity activity;
                String tujuan;
                // tujuanCount starts at 1 and is replaced below by the list size or the range
                // length. It is later checked against the category's bulk limit and shown in the
                // summary.
                int tujuanCount = 1;
                // The fragment's listener is the hosting voucher activity. Each click resets mode
                // to 9, and mode becomes 99 only after a numeric range parses successfully.
                activity = (TransaksiVoucherActivity) ((TransaksiVoucherFragment) target).listener;
                ((TransaksiVoucherActivity) activity).mode = 9;
                // Page 0 collects individual destination numbers from the view model. Any other
                // page reads a start and an end number as a range.
                if (((TransaksiVoucherActivity) activity).pageIndex == 0) {
                    tujuanCount = ((TransaksiVoucherActivity) activity).viewModel.values.size();
                    // Numbers are joined with the "{&23}" separator
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = ((TransaksiVoucherActivity) activity).viewModel.values.iterator();
                    while (iterator.hasNext()) {
                        builder.append((CharSequence) iterator.next());
                        if (iterator.hasNext()) {
                            builder.append("{&23}");
                        }
                    }
                    tujuan = builder.toString();
                } else if (((TransaksiVoucherActivity) activity).viewModel.startNumber != null && !((TransaksiVoucherActivity) activity).viewModel.startNumber.equals("") && ((TransaksiVoucherActivity) activity).viewModel.endNumber != null && !((TransaksiVoucherActivity) activity).viewModel.endNumber.equals("")) {
                    try {
                        // The count is end + 1 − start, computed with BigInteger so that long
                        // numbers still parse. For start 100 and end 104 the count is 5. A
                        // non-numeric end, or a result outside int range, throws and lands in the
                        // catch.
                        tujuanCount = Integer.parseInt(String.valueOf((new BigInteger(((TransaksiVoucherActivity) activity).viewModel.endNumber).add(new BigInteger("1"))).subtract(new BigInteger(((TransaksiVoucherActivity) activity).viewModel.startNumber))));
                        // A range is sent as only its two ends joined by the separator, not as
                        // every number between them.
                        tujuan = ((TransaksiVoucherActivity) activity).viewModel.startNumber + "{&23}" + ((TransaksiVoucherActivity) activity).viewModel.endNumber;
                        ((TransaksiVoucherActivity) activity).mode = 99;
                    } catch (Exception e) {
                        // The failure is recorded and an alert about the bad range is shown.
                        // Because tujuan is then set to empty, the empty-destination alert below
                        // is shown as well.
                        crash.CrashReporter.getInstance().recordException(e);
                        new dialog.AlertDialog(R.drawable.alert_image, (TransaksiVoucherActivity) activity, ((TransaksiVoucherActivity) activity).getString(R.string.tujuan_salah), ((TransaksiVoucherActivity) activity).getString(R.string.gagal_memproses_jangka_tujuan));
                        tujuan = "";
                    }
                } else tujuan = "";
                // Checks run in order. An empty destination stops first. Next comes a count above
                // getMassal_max, where a limit of 0 means no limit. Only after both checks pass is
                // the count stored as tujuanSummary.
                if (tujuan.equals(""))
                    new dialog.AlertDialog(R.drawable.alert_image, (TransaksiVoucherActivity) activity, ((TransaksiVoucherActivity) activity).getString(R.string.tujuan_belum_diisi), ((TransaksiVoucherActivity) activity).getString(R.string.silahkan_lengkapi_tujuan));
                else if (((TransaksiVoucherActivity) activity).kategoriMenu.getMassal_max() != 0 && tujuanCount > ((TransaksiVoucherActivity) activity).kategoriMenu.getMassal_max())
                    new dialog.AlertDialog(R.drawable.alert_image, (TransaksiVoucherActivity) activity, ((TransaksiVoucherActivity) activity).getString(R.string.maximal_tujuan), ((TransaksiVoucherActivity) activity).getString(R.string.maximal_tujuan_adalah) + " " + ((TransaksiVoucherActivity) activity).kategoriMenu.getMassal_max());
                else {
                    ((TransaksiVoucherActivity) activity).tujuanSummary = String.valueOf(tujuanCount);
                    // Any product type other than 3 goes to a c0_2 object, together with a
                    // ConfirmAction carrying the destination string and mode. Type 3 continues
                    // only when c0_2.b returns true. In that case a bulk InquiryTask is created, a
                    // KolektifResultFragment showing the count is pushed under the menu name, and
                    // the task runs with FilterOption 3 and TransaksiListener 7.
                    if (((TransaksiVoucherActivity) activity).product.getJenisproduk() != 3) {
                        new androidx.appcompat.widget.c0_2(((TransaksiVoucherActivity) activity).product, ((TransaksiVoucherActivity) activity).operator, tujuanCount, ((TransaksiVoucherActivity) activity), new ConfirmAction((TransaksiVoucherActivity) activity, tujuan, ((TransaksiVoucherActivity) activity).mode, 7)).e();
                    } else if (androidx.appcompat.widget.c0_2.b(((TransaksiVoucherActivity) activity), null)) {
                        ((TransaksiVoucherActivity) activity).request = new transaction.InquiryTask(tujuan, ((TransaksiVoucherActivity) activity).product, ((TransaksiVoucherActivity) activity).kategoriMenu, null, 5, ((TransaksiVoucherActivity) activity).mode, 1, ((TransaksiVoucherActivity) activity));
                        ((TransaksiVoucherActivity) activity).request.bulk = true;
                        ((TransaksiVoucherActivity) activity).detailFragment = null;
                        ((TransaksiVoucherActivity) activity).pushFragment(((TransaksiVoucherActivity) activity).detailFragment = KolektifResultFragment.newInstance(String.valueOf(tujuanCount), true), ((TransaksiVoucherActivity) activity).kategoriMenu.getNama());
                        ((TransaksiVoucherActivity) activity).request.execute(new filter.FilterOption(3), new TransaksiListener(7, ((TransaksiVoucherActivity) activity)));
                    }
                }
                break;
            case 23:
                // Here target is a Digipos payload. Its owner is a ResponseDispatcher whose target
                // is the MultiProdukFragment supplying context, number and menu. The payload's
                // response supplies the product list passed to the Digipos activity. Case 25 does
                // the same through a TransaksiCallback owner and a ProductSelectFragment.
                Intent intent = new Intent(((MultiProdukFragment) ((ResponseDispatcher) ((payloads.DigiposPayload) target).owner).target).context, TransaksiDigiposActivity.class);
                intent.putExtra("nomor", ((MultiProdukFragment) ((ResponseDispatcher) ((payloads.DigiposPayload) target).owner).target).nomor);
                intent.putExtra("products", ((com.m23.mitrashb17.models.responses.DigiposProdukResponse) ((payloads.DigiposPayload) target).response).products);
                intent.putExtra("menu", ((MultiProdukFragment) ((ResponseDispatcher) ((payloads.DigiposPayload) target).owner).target).menu);
                ((MultiProdukFragment) ((ResponseDispatcher) ((payloads.DigiposPayload) target).owner).target).context.startActivity(intent);
                break;
            case 24:
                // Cases 24, 26, 27 and 28 open the category filter list with the current check states.
                ((HvcProdukFragment2) target).filterDialog.show();
                break;
            case 25:
                Intent intent1 = new Intent(((ProductSelectFragment) ((TransaksiCallback) ((payloads.DigiposPayload) target).owner).target).context, TransaksiDigiposActivity.class);
                intent1.putExtra("nomor", ((ProductSelectFragment) ((TransaksiCallback) ((payloads.DigiposPayload) target).owner).target).phoneNumber);
                intent1.putExtra("products", ((com.m23.mitrashb17.models.responses.DigiposProdukResponse) ((payloads.DigiposPayload) target).response).products);
                intent1.putExtra("menu", ((ProductSelectFragment) ((TransaksiCallback) ((payloads.DigiposPayload) target).owner).target).menu);
                ((ProductSelectFragment) ((TransaksiCallback) ((payloads.DigiposPayload) target).owner).target).context.startActivity(intent1);
                break;
            case 26:
                ((RitaProdukFragment) target).filterDialog.show();
                break;
            case 27:
                ((HvcProdukFragment) target).filterDialog.show();
                break;
            case 28:
                ((SimpleProdukFragment) target).filterDialog.show();
                break;
            // Every action code outside 0 to 28 lands here, so target must then be a
            // UiActionRunnable wrapping a SearchRequest.
            default:
                SearchRequest searchRequest = (SearchRequest) ((UiActionRunnable) target).target;
                // The search uses the destination list from the request's input field. Its
                // response goes to a ResponseDispatcher with code 17 that wraps this dispatcher.
                new ProductSearchTask((Context) searchRequest.context, (KategoriMenuModel) searchRequest.menu, ((TujuanTransaksiEditText) searchRequest.input).tujuanList, new ResponseDispatcher(17, this)).execute();
                break;
        }
    }
}
