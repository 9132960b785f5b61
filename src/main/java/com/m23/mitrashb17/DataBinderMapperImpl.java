/*
 * Maps Android layout resource ids to generated data-binding classes and back. A static table
 * turns each known R.layout id into a local constant from 1 to 26. getDataBinder switches on that
 * constant and checks the root view's tag string before it builds the matching binding.
 * getLayoutId goes the other way: it parses a tag into a layout name, resolves the name through
 * R.layout by reflection, and accepts the id only if the table knows it. collectDependencies adds
 * the library's base-adapters mapper. Layouts not in the table give null or 0 rather than an
 * error.
 */
package com.m23.mitrashb17;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BestProductBinding;
import app.databinding.HistoryTransaksiBinding;
import app.databinding.HomeContentBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeMenuBinding;
import app.databinding.NomorInputBinding;
import app.databinding.NomorTransaksiBinding;
import app.databinding.OperatorInputBinding;
import app.databinding.PaymentDetailBinding;
import app.databinding.PaymentMessageBinding;
import app.databinding.PrintPaymentBinding;
import app.databinding.ProdukPriceDialogBinding;
import app.databinding.ProdukTujuanBinding;
import app.databinding.ProductFilterBinding;
import app.databinding.ProductListBinding;
import app.databinding.ProductOrderBinding;
import app.databinding.ProductSearchBinding;
import app.databinding.ProductSearchBinding2;
import app.databinding.ProductTabBinding;
import app.databinding.ReceiptScreenBinding;
import app.databinding.SearchProductBinding;
import app.databinding.TransactionInputBinding;
import app.databinding.TransactionListBinding;
import app.databinding.TransactionSummaryBinding;
import app.databinding.UserDetailBinding;
import app.databinding.VoucherTabBinding;
import app.databinding.WalletBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A value of
   * 0 therefore means "not one of this table's layouts", and the "> 0" checks below depend on no
   * constant being 0.
   */
  private static final int LAYOUT_ACTIVITYCETAK = 1;

  private static final int LAYOUT_ACTIVITYHAPUSAKUN = 2;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYTRANSAKSIDETAIL = 4;

  private static final int LAYOUT_DIALOGATURHARGAPRODUK = 5;

  private static final int LAYOUT_MAINFRAGMENTAKUN = 6;

  private static final int LAYOUT_MAINFRAGMENTHOME = 7;

  private static final int LAYOUT_TRANSAKSIFRAGMENTINQ = 8;

  private static final int LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFPILIHTUJUAN = 9;

  private static final int LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFRESULT = 10;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMINALPILIHPRODUK = 11;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMINALSINGLEPRODUK = 12;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMOR = 13;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORKOLEKTIF = 14;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHOPERATOR = 15;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHPRODUK = 16;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORPPOB = 17;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORPRODUK = 18;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORSINGLE = 19;

  private static final int LAYOUT_TRANSAKSIFRAGMENTNOMORVOUCHER = 20;

  private static final int LAYOUT_TRANSAKSIFRAGMENTPILIHHVCPRODUK = 21;

  private static final int LAYOUT_TRANSAKSIFRAGMENTPILIHOMNIPRODUK = 22;

  private static final int LAYOUT_TRANSAKSIFRAGMENTPILIHPRODUK = 23;

  private static final int LAYOUT_TRANSAKSIFRAGMENTPILIHRITAPRODUK = 24;

  private static final int LAYOUT_TRANSAKSIFRAGMENTTAGIHAN = 25;

  private static final int LAYOUT_WIDGETHOMEUSERCARD = 26;

  /**
   * Holds one entry per constant above, so its initial capacity is 26. It is filled once, in the
   * static block, when the class loads. To add a layout, you need a new constant, a put here and a
   * case in getDataBinder; missing any one makes the layout resolve to null or 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each key is the real resource id and each value is the local constant; the switch in
    // getDataBinder only ever sees the value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cetak, LAYOUT_ACTIVITYCETAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hapus_akun, LAYOUT_ACTIVITYHAPUSAKUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_detail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaksi_detail, LAYOUT_ACTIVITYTRANSAKSIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_atur_harga_produk, LAYOUT_DIALOGATURHARGAPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_akun, LAYOUT_MAINFRAGMENTAKUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_inq, LAYOUT_TRANSAKSIFRAGMENTINQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_kolektif_pilih_tujuan, LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFPILIHTUJUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_kolektif_result, LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nominal_pilih_produk, LAYOUT_TRANSAKSIFRAGMENTNOMINALPILIHPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nominal_single_produk, LAYOUT_TRANSAKSIFRAGMENTNOMINALSINGLEPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor, LAYOUT_TRANSAKSIFRAGMENTNOMOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_kolektif, LAYOUT_TRANSAKSIFRAGMENTNOMORKOLEKTIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_pilih_operator, LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_pilih_produk, LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_ppob, LAYOUT_TRANSAKSIFRAGMENTNOMORPPOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_produk, LAYOUT_TRANSAKSIFRAGMENTNOMORPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_single, LAYOUT_TRANSAKSIFRAGMENTNOMORSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_nomor_voucher, LAYOUT_TRANSAKSIFRAGMENTNOMORVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_pilih_hvc_produk, LAYOUT_TRANSAKSIFRAGMENTPILIHHVCPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_pilih_omni_produk, LAYOUT_TRANSAKSIFRAGMENTPILIHOMNIPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_pilih_produk, LAYOUT_TRANSAKSIFRAGMENTPILIHPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_pilih_rita_produk, LAYOUT_TRANSAKSIFRAGMENTPILIHRITAPRODUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaksi_fragment_tagihan, LAYOUT_TRANSAKSIFRAGMENTTAGIHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_home_user_card, LAYOUT_WIDGETHOMEUSERCARD);
  }

  /**
   * Returns a new one-element list on each call, holding the data binding library's base-adapters
   * mapper.
   */
  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in the table. For a known layout the root view must carry a
   * tag, otherwise a RuntimeException is thrown. The tag must equal "<folder>/<name>_0" exactly,
   * otherwise an IllegalArgumentException is thrown. Example: a view inflated from activity_cetak
   * with tag "layout/activity_cetak_0" gets case 1 and a ReceiptScreenBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 here means the lookup missed, so the method falls through to return null without reading
    // the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read before the switch, so a missing tag fails the same way for every known
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCETAK: {
          if ("layout/activity_cetak_0".equals(tag)) {
            return new ReceiptScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_cetak is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAPUSAKUN: {
          if ("layout/activity_hapus_akun_0".equals(tag)) {
            return new UserDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_hapus_akun is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
          if ("layout/activity_payment_detail_0".equals(tag)) {
            return new PaymentDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSAKSIDETAIL: {
          if ("layout/activity_transaksi_detail_0".equals(tag)) {
            return new HistoryTransaksiBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_transaksi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATURHARGAPRODUK: {
          if ("layout/dialog_atur_harga_produk_0".equals(tag)) {
            return new ProdukPriceDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_atur_harga_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTAKUN: {
          if ("layout/main_fragment_akun_0".equals(tag)) {
            return new HomeMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_akun is invalid. Received: " + tag);
        }
        // main_fragment_home has three resource-folder variants, and the folder prefix in the tag
        // picks the binding. "layout-mdpi/" gives HomeContentBinding, "layout/" gives
        // HomeFragmentBinding and "layout-xxxhdpi/" gives HomeFragmentBinding2. The checks use
        // exact equality, so their order does not matter.
        case  LAYOUT_MAINFRAGMENTHOME: {
          if ("layout-mdpi/main_fragment_home_0".equals(tag)) {
            return new HomeContentBinding(view);
          }
          if ("layout/main_fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(view);
          }
          if ("layout-xxxhdpi/main_fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTINQ: {
          if ("layout/transaksi_fragment_inq_0".equals(tag)) {
            return new PaymentMessageBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_inq is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFPILIHTUJUAN: {
          if ("layout/transaksi_fragment_kolektif_pilih_tujuan_0".equals(tag)) {
            return new TransactionListBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_kolektif_pilih_tujuan is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTKOLEKTIFRESULT: {
          if ("layout/transaksi_fragment_kolektif_result_0".equals(tag)) {
            return new TransactionSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_kolektif_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMINALPILIHPRODUK: {
          if ("layout/transaksi_fragment_nominal_pilih_produk_0".equals(tag)) {
            return new ProductSearchBinding2(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nominal_pilih_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMINALSINGLEPRODUK: {
          if ("layout/transaksi_fragment_nominal_single_produk_0".equals(tag)) {
            return new NomorTransaksiBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nominal_single_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMOR: {
          if ("layout/transaksi_fragment_nomor_0".equals(tag)) {
            return new TransactionInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORKOLEKTIF: {
          if ("layout/transaksi_fragment_nomor_kolektif_0".equals(tag)) {
            return new ProductListBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_kolektif is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHOPERATOR: {
          if ("layout/transaksi_fragment_nomor_pilih_operator_0".equals(tag)) {
            return new OperatorInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_pilih_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORPILIHPRODUK: {
          if ("layout/transaksi_fragment_nomor_pilih_produk_0".equals(tag)) {
            return new ProductSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_pilih_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORPPOB: {
          if ("layout/transaksi_fragment_nomor_ppob_0".equals(tag)) {
            return new NomorInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_ppob is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORPRODUK: {
          if ("layout/transaksi_fragment_nomor_produk_0".equals(tag)) {
            return new ProdukTujuanBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORSINGLE: {
          if ("layout/transaksi_fragment_nomor_single_0".equals(tag)) {
            return new ProductOrderBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_single is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTNOMORVOUCHER: {
          if ("layout/transaksi_fragment_nomor_voucher_0".equals(tag)) {
            return new VoucherTabBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_nomor_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTPILIHHVCPRODUK: {
          if ("layout/transaksi_fragment_pilih_hvc_produk_0".equals(tag)) {
            return new ProductFilterBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_hvc_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTPILIHOMNIPRODUK: {
          if ("layout/transaksi_fragment_pilih_omni_produk_0".equals(tag)) {
            return new ProductTabBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_omni_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTPILIHPRODUK: {
          if ("layout/transaksi_fragment_pilih_produk_0".equals(tag)) {
            return new SearchProductBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTPILIHRITAPRODUK: {
          if ("layout/transaksi_fragment_pilih_rita_produk_0".equals(tag)) {
            return new BestProductBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_pilih_rita_produk is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSAKSIFRAGMENTTAGIHAN: {
          if ("layout/transaksi_fragment_tagihan_0".equals(tag)) {
            return new PrintPaymentBinding(view);
          }
          throw new IllegalArgumentException("The tag for transaksi_fragment_tagihan is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHOMEUSERCARD: {
          if ("layout/widget_home_user_card_0".equals(tag)) {
            return new WalletBinding(view);
          }
          throw new IllegalArgumentException("The tag for widget_home_user_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each of the 26 constants has a case that either
    // returns or throws.
    return null;
  }

  /**
   * Checks only the first view's tag. An empty array returns null before any lookup, and a known
   * layout with an untagged first view throws. Every other input returns null; no binding is built
   * from a view array here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a root tag ("layout/<name>_0"), or 0 when the tag is not one of this table's.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0 instead of throwing, matching the "not mine" result for unknown tags.
    if (tag == null) {
      return 0;
    }
    // The name sits between the first '/' and the last "_0". For
    // "layout-mdpi/main_fragment_home_0" the slash is at index 11, so substring(12, end) yields
    // "main_fragment_home".
    int slash = tag.indexOf('/');
    int end = tag.lastIndexOf("_0");
    // This rejects tags with no folder prefix, or with no "_0" after the slash. For example,
    // "main_0" has no slash, and "layout/x" has no "_0", so both return 0 before any reflection.
    if (slash < 0 || end <= slash) {
      return 0;
    }
    int id = layoutIdOf(tag.substring(slash + 1, end));
    // An unknown name resolves to 0 in layoutIdOf. Resource ids are non-zero, so 0 is never a key
    // and the result stays 0. A real layout outside this table is also turned into 0.
    return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
  }

  /**
   * Reads the public static int field with that name from R.layout; getInt(null) works because the
   * field is static. A missing field or a reflective access failure gives 0 instead of an
   * exception.
   */
  private static int layoutIdOf(String name) {
    try {
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The app's bindings name their variables by number only; there is no BR table to look up.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
