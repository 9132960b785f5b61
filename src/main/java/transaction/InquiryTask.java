package transaction;

import callbacks.PaymentListener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import filter.FilterOption;
import app.account.PinDialogFragment;
import core.AppContainer;
import app.network.TransaksiRequest;

import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.models.objects.PaymentMethodModel;
import com.m23.mitrashb17.models.objects.ProductModel;
import com.m23.mitrashb17.utils.AppPrefs;

/**
 * One transaction (an inquiry or a purchase) for a destination number. execute sends the
 * "transaksi" command with a progress dialog; TransactionController reads the reply and tells the
 * listener (a PaymentListener) the result. The three ints are sent as they are: kind as jenistrx
 * (5 inquiry, 6 pay with a payment method, 1 direct), transactionType as tipeproduk and flag as
 * waittrx; state (1 after the user confirms a double transaction) goes as forcetrx.
 */
public final class InquiryTask {
    public final String nomor;
    /** The product: its code as a String, or a ProductModel. */
    public final Object produk;
    public final KategoriMenuModel menu;
    public PaymentMethodModel paymentMethod;
    public final int kind;
    public final int transactionType;
    public final int flag;
    public final Context context;
    /** True once the user confirmed the purchase: a success then shows its own dialog first. */
    public boolean confirmed;
    /** Marks a task whose screen stepped back to start over (the voucher screen sets it). */
    public boolean cancelled;
    /** Cleared by callers that start the task themselves right after building it. */
    public boolean enabled = true;
    /** The screen that receives the PIN for this task (onAuthenticated). */
    public Object host;
    /** Sent as forcetrx: 1 resends a transaction the server flagged as a double. */
    public int state;
    public Boolean showProgress = Boolean.TRUE;
    /** The result listener (a PaymentListener). */
    public Object callback;
    /** A bulk purchase (destinations joined with "{&23}"): the reply lists one result per number. */
    public boolean bulk;
    /** The PIN option of the last execute. */
    public FilterOption pin;
    /** Sent as kodeproduk2 when set: the Omni package picked, beside the menu's product code. */
    public String kodeproduk2;

    public InquiryTask(String nomor, Object produk, KategoriMenuModel menu, PaymentMethodModel paymentMethod, int kind, int transactionType, int flag, Context context) {
        this.nomor = nomor;
        this.produk = produk;
        this.menu = menu;
        this.paymentMethod = paymentMethod;
        this.kind = kind;
        this.transactionType = transactionType;
        this.flag = flag;
        this.context = context;
    }

    /** Sends the transaction with the given PIN option and reports to listener. */
    public final void execute(FilterOption pin, Object listener) {
        this.pin = pin;
        this.callback = listener;
        // An inquiry goes without a PIN (FilterOption 3); anything sent with one is a confirmed purchase.
        confirmed |= pin.kind != 3;
        submit();
    }

    /**
     * Starts a purchase: asks the PIN (PinDialogFragment) for the host screen, which then runs
     * execute(pin, listener) from its onAuthenticated.
     */
    public final void execute() {
        if (host == null) {
            host = context;
        }
        PinDialogFragment pinDialog = new PinDialogFragment();
        pinDialog.listener = host;
        pinDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "pin");
    }

    public final void submit() {
        Object listener = callback != null ? callback : (host != null ? host : context);
        android.support.v4.media.b_2 progress = new android.support.v4.media.b_2(R.drawable.ic_sand_clock, context, "Memproses Transaksi", "Mohon Tunggu...");
        String kode;
        String kode2 = kodeproduk2 == null ? "" : kodeproduk2;
        if (produk instanceof ProductModel) {
            kode = ((ProductModel) produk).getKodepproduk();
            kode2 = ((ProductModel) produk).getIdproduk();
        } else if (produk instanceof com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel) {
            kode = ((com.m23.mitrashb17.models.objects.digipos.DigiposProdukModel) produk).getKodeproduk();
        } else if (produk instanceof com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel) {
            kode = ((com.m23.mitrashb17.models.objects.sidompul.SidompulProdukModel) produk).getKodeproduk();
        } else if (produk instanceof com.m23.mitrashb17.models.objects.simple.SimpleProdukModel) {
            kode = ((com.m23.mitrashb17.models.objects.simple.SimpleProdukModel) produk).getKodeproduk();
        } else if (produk instanceof com.m23.mitrashb17.models.objects.rita.RitaProdukModel) {
            kode = ((com.m23.mitrashb17.models.objects.rita.RitaProdukModel) produk).getKodeproduk();
        } else {
            kode = String.valueOf(produk);
        }
        String pinText = "";
        int authType = 0;
        if (pin != null && pin.biometric) {
            authType = 1;
            try {
                pinText = AppPrefs.decryptPin(context, (javax.crypto.Cipher) pin.cipher);
            } catch (Exception e) {
                pinText = "";
            }
        } else if (pin != null && pin.pinCode != null) {
            pinText = (String) pin.pinCode;
        }
        String metode = paymentMethod == null ? "-1" : paymentMethod.getId();
        String menuId = menu == null ? "" : String.valueOf(menu.getId());
        new TransaksiRequest(kode, kode2, menuId, nomor, pinText, authType, metode, kind, transactionType, state, flag,
                context, AppContainer.getInstance(context).requestQueue,
                new TransactionController(this, progress, (PaymentListener) listener));
    }

    /** Other names callers use for execute(FilterOption, Object). */
    public final void load(FilterOption pin, Object listener) {
        execute(pin, listener);
    }

    public final void start(FilterOption pin, Object listener) {
        execute(pin, listener);
    }

    /** Another name callers use for execute(). */
    public final void process() {
        execute();
    }
}
