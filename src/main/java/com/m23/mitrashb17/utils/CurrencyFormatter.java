package com.m23.mitrashb17.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Indonesian number and Rupiah formatting ("15.000", "Rp 15.000"), the clipboard, and the set-up
 * of the destination-number input. Several names are kept for one behaviour because the screens
 * call it under each of them.
 */
public final class CurrencyFormatter {
    private static final String RP = "Rp ";

    private CurrencyFormatter() {
    }

    // ---- plain numbers, "15.000" ----

    public static String format(int value) {
        return group(BigDecimal.valueOf(value));
    }

    /**
     * Formats numeric text; "null", "" and other non-numbers count as 0.
     */
    public static String format(String value) {
        return group(parse(value));
    }

    public static String formatNumber(int value) {
        return format(value);
    }

    public static String formatCount(String value) {
        return format(value);
    }

    public static String formatPoint(String value) {
        return format(value);
    }

    public static String formatPoints(int value) {
        return format(value);
    }

    // ---- Rupiah, "Rp 15.000" ----

    public static String format(Context context, String value) {
        return RP + format(value);
    }

    /** Product prices: the digits only, as every product card carries its own "Rp" label. */
    public static String formatPrice(int value) {
        return format(value);
    }

    public static String formatPriceWithContext(Context context, int value) {
        return RP + format(value);
    }

    public static String formatStrikePrice(Context context, int value) {
        return RP + format(value);
    }

    public static String formatAmount(Context context, int value) {
        return RP + format(value);
    }

    public static String formatNominal(Context context, int value) {
        return RP + format(value);
    }

    /**
     * Komisi movement; a deduction keeps its minus sign in front ("-Rp 5.000").
     */
    public static String formatMutasi(Context context, int value) {
        return value < 0 ? "-" + RP + format(-value) : RP + format(value);
    }

    public static String formatCurrency(Context context, String value) {
        return RP + format(value);
    }

    public static String formatCurrency(String value) {
        return RP + format(value);
    }

    /**
     * Total of the payment confirmation list.
     */
    public static String u(int total) {
        return RP + format(total);
    }

    // ---- selling price ----

    /**
     * Selling price from the reseller's setting: jenis 0 = a fixed selling price (hargaJual),
     * jenis 1 = the base price plus hargaJual percent of it.
     */
    public static String formatHargaJual(int jenis, BigInteger hargaJual, BigInteger harga) {
        if (jenis == 1) {
            return group(new BigDecimal(harga.add(harga.multiply(hargaJual).divide(BigInteger.valueOf(100)))));
        }
        return group(new BigDecimal(hargaJual));
    }

    public static String calculateSellingPrice(int jenis, BigInteger hargaJual, BigInteger harga) {
        return formatHargaJual(jenis, hargaJual, harga);
    }

    private static BigDecimal parse(String value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String group(BigDecimal value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.##", symbols).format(value);
    }

    // ---- misc ----

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Throws NullPointerException naming the expression when value is null.
     */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    // ---- destination-number input ----

    /**
     * Prepares the destination field of a menu: a phone-style number with a "Nomor Tujuan" hint
     * when the layout gives none.
     */
    public static void applyMenu(KategoriMenuModel menu, TextInputLayout layout) {
        if (layout.getHint() == null || layout.getHint().length() == 0) {
            layout.setHint("Nomor Tujuan");
        }
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public static void applyMenuInput(KategoriMenuModel menu, TextInputLayout layout) {
        applyMenu(menu, layout);
    }

    public static void applyInputMode(KategoriMenuModel menu, TextInputLayout layout) {
        applyMenu(menu, layout);
    }

    public static void configureInput(KategoriMenuModel menu, TextInputLayout layout) {
        applyMenu(menu, layout);
    }

    public static void setupNomorInput(KategoriMenuModel menu, TextInputLayout layout) {
        applyMenu(menu, layout);
    }

    /**
     * The destination edit text (a TujuanTransaksiEditText): one line, "done" on the keyboard.
     */
    public static void setupTujuanInput(EditText editText) {
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public static void setupTujuanEditText(EditText editText) {
        setupTujuanInput(editText);
    }

    public static void configureTujuanInput(EditText editText) {
        setupTujuanInput(editText);
    }

    public static void initTujuanEditText(EditText editText) {
        setupTujuanInput(editText);
    }
}
