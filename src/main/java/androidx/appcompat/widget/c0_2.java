package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dialog.AlertDialog;
import app.dialog.PaymentMethodDialog;
import app.transaksi.listeners.TransaksiListener;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.common.App;
import com.m23.mitrashb17.models.objects.OperatorModel;
import com.m23.mitrashb17.models.objects.PaymentItemModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel;
import com.m23.mitrashb17.models.objects.rita.RitaProdukModel;
import com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel;
import com.m23.mitrashb17.models.objects.simple.SimpleProdukModel;

/**
 * Confirmation of a purchase: e() opens the payment method sheet (saldo or a payment gateway) for
 * the product; the method picked is shown with its admin fee in the payment confirmation
 * (TransaksiListener, PrintRequest) and, once confirmed, handed to the callback q
 * (ProductConfirmListener.onPaymentSelected). p is the screen.
 */
public final class c0_2 {
    public final Object product;
    public final OperatorModel operator;
    /** How many destinations the purchase is for (bulk vouchers), 1 otherwise. */
    public final int tujuanCount;
    public final Context p;
    public final Object q;

    public c0_2(Object product, OperatorModel operator, Context host, Object callback) {
        this(product, operator, 1, host, callback);
    }

    public c0_2(Object product, OperatorModel operator, int tujuanCount, Context host, Object callback) {
        this.product = product;
        this.operator = operator;
        this.tujuanCount = tujuanCount;
        this.p = host;
        this.q = callback;
    }

    /**
     * Checks a product before a purchase or inquiry starts: an empty or disturbed product is
     * refused with a message. Without a product (bills) there is nothing to check.
     */
    public static boolean b(Context context, Object product) {
        if (product instanceof ProductModel) {
            ProductModel model = (ProductModel) product;
            if (model.getKosong()) {
                new AlertDialog(R.drawable.alert_image, context, "Produk Kosong", "Produk " + model.getNamaproduk() + " sedang kosong");
                return false;
            }
            if (model.getGangguan()) {
                new AlertDialog(R.drawable.alert_image, context, "Produk Gangguan", "Produk " + model.getNamaproduk() + " sedang gangguan");
                return false;
            }
        }
        return true;
    }

    /**
     * The product's line of the payment confirmation: its name, and its price (the promo price when
     * it has one) times the destinations, with their count.
     */
    public final PaymentItemModel c() {
        if (product instanceof ProductModel) {
            ProductModel model = (ProductModel) product;
            int price = model.getPromo() ? model.getHargapromo() : model.getHarga();
            return new PaymentItemModel(model.getNamaproduk(), price * tujuanCount, tujuanCount);
        }
        if (product instanceof RitaProdukModel) {
            return new PaymentItemModel(((RitaProdukModel) product).getNamaproduk(), ((RitaProdukModel) product).getHarga() * tujuanCount, tujuanCount);
        }
        if (product instanceof SimpleProdukModel) {
            SimpleProdukModel model = (SimpleProdukModel) product;
            int price = model.isPromo() ? model.getHargapromo() : model.getHarga();
            return new PaymentItemModel(model.getNamaproduk(), price * tujuanCount, tujuanCount);
        }
        if (product instanceof SidompulProdukModel) {
            SidompulProdukModel model = (SidompulProdukModel) product;
            int price = model.isPromo() ? model.getHargapromo() : model.getHarga();
            return new PaymentItemModel(model.getNamaproduk(), price * tujuanCount, tujuanCount);
        }
        if (product instanceof DigiposProdukModel) {
            DigiposProdukModel model = (DigiposProdukModel) product;
            int price = model.getPromo() ? model.getHargapromo() : model.getHarga();
            return new PaymentItemModel(model.getNamaproduk(), price * tujuanCount, tujuanCount);
        }
        return null;
    }

    /** Opens the payment method sheet for the logged-in user. */
    public final void e() {
        if (!b(p, product)) {
            return;
        }
        PaymentMethodDialog dialog = new PaymentMethodDialog(p, ((App) p.getApplicationContext()).user, new TransaksiListener(0, this));
        dialog.show(((AppCompatActivity) p).getSupportFragmentManager(), "payment");
    }
}
