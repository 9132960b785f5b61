/*
 * Shows a transaction receipt (a StrukModel with typed columns), lets the user print it to a
 * Bluetooth ESC/POS printer, and lets them share it as a JPEG or a PDF. The receipt arrives in one
 * of two ways: it is fetched through ApiRequest2 with a CetakCallback, or it is unpacked from
 * parcelable extras and rendered at once. renderStruk, buildPrintText and shareStruk share the
 * fields struk, amount, adminFee, previousAdminFee, storeName, storeEmail and footer. renderStruk
 * fills in amount from the first type-1 column and adds the stored admin fee on the first render,
 * and the print text and PDF read those values afterwards. Permission results route request code
 * 20 to printer selection and request code 21 to sharing.
 */
package com.m23.mitrashb17.activity;

import crash.CrashReporter;

import com.android.volley.RequestQueue;

import dialog.AlertDialog;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.res.ResourcesCompat;

import permission.PermissionDeniedListener;
import permission.PermissionGrantedListener;
import app.callback.PermissionRationaleListener;
import permission.PermissionRequest;

import app.callback.CetakCallback;
import app.callback.PrinterSelectListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.StrukColModel;
import com.m23.mitrashb17.models.objects.StrukModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.CurrencyFormatter;

import app.util.CommonUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ReceiptBinding;

import app.network.ApiRequest2;


import core.AppContainer;


import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import callback.CetakClickListener;

/**
 * Implements the permission library's granted, denied and rationale callbacks, so the
 * PermissionRequest flow reports back to this activity.
 */
public class CetakActivity extends AppCompatActivity implements PermissionGrantedListener, PermissionDeniedListener, PermissionRationaleListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * The data-binding object for activity_cetak; renderStruk pushes the store name, email,
     * receipt and footer into it before building the column rows by hand.
     */
    public ReceiptBinding binding;
    public LinearLayout columnsContainer;
    public LinearLayout tokensContainer;
    public MaterialCardView strukCard;
    public MaterialButton cetakButton, shareButton;
    public MaterialToolbar toolbar;
    public AppBarLayout appBar;
    /**
     * Holds the shared Volley RequestQueue from AppContainer, which is passed to every ApiRequest2
     * made in onCreate.
     */
    public RequestQueue alertDialog;

    /**
     * The receipt being shown; shareStruk returns early while it is null, and renderStruk skips
     * the column rows if it or its columns are null.
     */
    public StrukModel struk;
    /**
     * Comes from the idclient extra only, so it stays null when the screen opens with idtransaksi
     * or transfer_struk; the PDF file name is built from it.
     */
    public String clientId;
    /**
     * Money values kept as numeric strings and parsed as floats in recalculateAmount; amount stays
     * null until a type-1 column supplies it, and previousAdminFee records the fee already added
     * to amount.
     */
    public String amount = null, adminFee = "0", previousAdminFee = "0";
    public String storeName, storeEmail, footer;
    /**
     * isFirstLoad makes renderStruk add the admin fee and re-render exactly once.
     */
    public boolean isFirstLoad = true, isProcessing = false;

    // Menyusun teks struk untuk dicetak ke printer
    public static String buildPrintText(CetakActivity activity) {
        // Builds the formatted-text markup of the DantSu ESC/POS library: [C] and [L] set
        // alignment, <b> and <font size> set style, and <qrcode> draws a code; every line ends
        // with a newline.
        StringBuilder sb = new StringBuilder();
        // Reloads the store name and email from preferences on each call and overwrites the
        // activity's fields. The footer, by contrast, is only set by renderStruk.
        activity.storeName = AppPrefs.getStoreName(activity);
        activity.storeEmail = AppPrefs.getStoreEmail(activity);
        sb.append("[C]<b><font size='big'>" + activity.storeName + "</font></b>\n");
        sb.append("[C]<font size='normal'>" + activity.storeEmail + "</font>\n");
        sb.append("[L]\n");
        sb.append("[C]<font size='normal'>" + activity.struk.getTitle() + "</font>\n");
        sb.append("[C]================================\n\n");

        // Column types: 1 is the total (activity.amount, which includes the admin fee), 2 is a
        // centred token, 3 is a value formatted as currency, 4 is the admin fee, and any other
        // type prints its raw value.
        for (StrukColModel c : activity.struk.getColumns()) {
            if (c.getTipe() == 1) {
                sb.append("\n[C]--------------------------------\n");
                sb.append("[L]<font size='normal'><b>" + c.getNama() + "</b></font>   [L]<font size='normal'>"
                        + CurrencyFormatter.format(activity, activity.amount) + "</font>\n");
            } else if (c.getTipe() == 2) {
                sb.append("\n[C]--------------------------------\n");
                sb.append("[C]<font size='normal'><b>" + c.getNama() + "</b></font> \n");
                // The large-token preference defaults to true when unset, so tokens print in the
                // big font unless the user turns it off.
                if (AppPrefs.getPrefs(activity).getBoolean(activity.getString(R.string.tokenbesar_key), true)) {
                    sb.append("[C]<font size='big'>" + c.getValue() + "</font>\n");
                } else {
                    sb.append("[C]<font size='normal'>" + c.getValue() + "</font>\n");
                }
            } else if (c.getTipe() == 3) {
                sb.append("[L]<font size='normal'><b>" + c.getNama() + "</b></font>   [L]<font size='normal'>"
                        + CurrencyFormatter.format(activity, c.getValue()) + "</font>\n");
            } else if (c.getTipe() == 4) {
                sb.append("[L]<font size='normal'><b>" + c.getNama() + "</b></font>  [L]<font size='normal'>"
                        + CurrencyFormatter.format(activity, activity.adminFee) + "</font>\n");
            } else {
                sb.append("[L]<font size='normal'><b>" + c.getNama() + "</b></font>  [L]<font size='normal'>"
                        + c.getValue() + "</font>\n");
            }
        }

        // Closes the body with a double rule, then prints the receipt's own footer followed by the
        // user's footer text from preferences.
        sb.append("[L]\n[C]================================\n\n");
        sb.append("[C]<font size='normal'>" + activity.struk.getFooter() + "</font>\n\n");
        sb.append("[C]<font size='normal'>" + activity.footer + "</font>\n\n");
        // The QR code encodes the transaction id and is printed unless the qrcode preference is
        // explicitly false.
        if (AppPrefs.getPrefs(activity).getBoolean(activity.getString(R.string.qrcode_key), true)) {
            sb.append("\n\n");
            sb.append("[C]<qrcode size='20'>" + activity.struk.getIdtransaksi() + "</qrcode>");
        }
        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate dan ambil view-nya dari binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cetak);
        View v = binding.getRoot();

        // The views are looked up from the binding root and kept in public fields, so renderStruk,
        // shareStruk and the click listeners can reach them.
        columnsContainer = v.findViewById(R.id.linearlayout_koloms);
        tokensContainer = v.findViewById(R.id.linearlayout_tokens);
        strukCard = v.findViewById(R.id.card_struk);
        cetakButton = v.findViewById(R.id.btn_cetak);
        shareButton = v.findViewById(R.id.btn_share);
        toolbar = v.findViewById(R.id.topAppBar);
        appBar = v.findViewById(R.id.main_appbar);

        // Uses one shared request queue from the AppContainer singleton rather than a queue per
        // screen.
        alertDialog = AppContainer.getInstance(this).requestQueue;

        // A network fetch needs kodeproduk plus either idclient or idtransaksi; otherwise a
        // ready-made receipt may be passed in; with neither, the activity finishes.
        if ((getIntent().hasExtra("idtransaksi") ||
                getIntent().hasExtra("idclient")) &&
                getIntent().hasExtra("kodeproduk")) {
            // Read before the branch, so clientId is null when only idtransaksi was supplied.
            clientId = getIntent().getExtras().getString("idclient");

            // When both ids are present, idclient wins and the request is sent with mode 0;
            // idtransaksi uses mode 1. CetakCallback receives the response.
            if (getIntent().hasExtra("idclient")) {
                String id = getIntent().getExtras().getString("idclient");
                String kodeproduk = getIntent().getExtras().getString("kodeproduk");
                new ApiRequest2(id, kodeproduk, 0, this, alertDialog, new CetakCallback(this), 12);
            } else if (getIntent().hasExtra("idtransaksi")) {
                String id = getIntent().getExtras().getString("idtransaksi");
                String kodeproduk = getIntent().getExtras().getString("kodeproduk");
                new ApiRequest2(id, kodeproduk, 1, this, alertDialog, new CetakCallback(this), 12);
            }
        } else if (getIntent().hasExtra("transfer_struk")) {
            // The columns travel in a separate parcelable list extra and are attached to the
            // receipt before rendering.
            struk = getIntent().getParcelableExtra("transfer_struk");
            struk.setColumns(getIntent().getParcelableArrayListExtra("transfer_struk_cols"));

            // A transferred receipt is drawn right away; because the extra is present,
            // renderStruk's first-load admin-fee step never runs for it.
            renderStruk();
        } else {
            // finish() does not return from onCreate, so the theming and listener setup below
            // still run.
            finish();
        }

        // Theme, toolbar and accent colour come from AppPrefs, and the app bar background is
        // parsed from the stored accent colour string.
        AppPrefs.applyTheme(this);
        AppPrefs.styleToolbar(this, toolbar);
        appBar.setBackgroundColor(Color.parseColor(AppPrefs.getAccentColor(this)));
        AppPrefs.styleButton(this, cetakButton);
        // The integer passed to CetakClickListener tells the print button (0), the share button
        // (1) and the toolbar navigation (2) apart.
        cetakButton.setOnClickListener(new CetakClickListener(this, 0));
        shareButton.setOnClickListener(new CetakClickListener(this, 1));
        toolbar.setTitle(getString(R.string.cetak_struk));
        toolbar.setNavigationOnClickListener(new CetakClickListener(this, 2));
        // CetakCallback serves both as the network callback and as the toolbar menu handler.
        toolbar.setOnMenuItemClickListener(new CetakCallback(this));
    }

    /**
     * Rebuilds the whole receipt view from struk and the current amount and fee fields, and may
     * call itself once to show the amount with the admin fee added.
     */
    public final void renderStruk() {
        storeName = AppPrefs.getStoreName(this);
        storeEmail = AppPrefs.getStoreEmail(this);
        footer = AppPrefs.getPrefs(this).getString(getString(R.string.footer_key), "");

        // The binding setters are fed by position: the email goes into setDate and the footer text
        // into setAmount.
        binding.setStoreName(storeName);
        binding.setDate(storeEmail);
        binding.setReceipt(struk);
        binding.setAmount(footer);
        binding.invalidateAll();
        binding.executePendingBindings();

        // Both containers are cleared first, so repeated renders replace the rows instead of
        // adding to them.
        columnsContainer.removeAllViews();
        tokensContainer.removeAllViews();

        if (struk != null && struk.getColumns() != null) {
            for (StrukColModel c : struk.getColumns()) {
                // Labels get a fixed width of 250 pixels so the values in every row start at the
                // same x position.
                TableLayout.LayoutParams lparams = new TableLayout.LayoutParams(250, ViewGroup.LayoutParams.WRAP_CONTENT);
                TableLayout.LayoutParams lparams2 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tcol = new TextView(this);
                tcol.setLayoutParams(lparams);
                tcol.setWidth(250);
                tcol.setText(c.getNama());
                tcol.setTextSize(12);
                LinearLayout ll = null;

                // Token columns (type 2) are centred and stacked in tokensContainer; every other
                // type becomes a horizontal label-value row in columnsContainer.
                if (c.getTipe() == 2) {
                    tcol.setTextAppearance(R.style.StrukKeyBold);
                    tcol.setTypeface(ResourcesCompat.getFont(this, R.font.customfont_semibold));
                    tcol.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tcol.setTextSize(14);

                    tokensContainer.addView(tcol);
                } else {
                    // Only non-token columns get a row layout; ll stays null for tokens, and later
                    // steps rely on that to decide where the value view goes.
                    ll = new LinearLayout(this);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    tcol.setTextAppearance(R.style.StrukKey);
                    tcol.setTypeface(ResourcesCompat.getFont(this, R.font.customfont_medium));
                    ll.addView(tcol);
                }

                TextView val = new TextView(this);
                val.setLayoutParams(lparams2);

                if (c.getTipe() == 1) {
                    // The first type-1 value becomes amount only while amount is null, so later
                    // renders keep the recalculated total instead of the raw one.
                    if (amount == null) amount = c.getValue();
                    val.setText(CurrencyFormatter.format(this, amount));
                } else if (c.getTipe() == 3) {
                    val.setText(CurrencyFormatter.format(this, c.getValue()));
                } else if (c.getTipe() == 4) {
                    val.setText(CurrencyFormatter.format(this, adminFee));
                } else {
                    val.setText(c.getValue());
                }

                val.setTextAppearance(R.style.StrukValue);
                val.setTypeface(ResourcesCompat.getFont(this, R.font.customfont_regular));
                val.setTextSize(12);

                // The token value goes centred into tokensContainer; for other types the row is
                // added to columnsContainer only after both its label and its value are in it.
                if (c.getTipe() == 2) {
                    val.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    val.setTextSize(16);
                    tokensContainer.addView(val);
                } else if (ll != null) {
                    ll.addView(val);
                    columnsContainer.addView(ll);
                }
            }
        }

        // On the first render of a fetched receipt, once amount is known, the stored admin fee (an
        // empty value becomes "0") is added and the receipt is drawn again. isFirstLoad is cleared
        // before the recursive call, so the recursion stops after one level.
        if (isFirstLoad && amount != null && !getIntent().hasExtra("transfer_struk")) {
            String aFee = AppPrefs.getPrefs(this).getString(getString(R.string.admin_key), "");
            adminFee = aFee.equals("") ? "0" : aFee;
            isFirstLoad = false;
            recalculateAmount();
            renderStruk();
        }
    }

    /**
     * Replaces the admin fee already contained in amount with the current adminFee. It does
     * nothing when either value is missing or the fee is empty or "0".
     */
    public final void recalculateAmount() {
        if (adminFee == null || amount == null || adminFee.equals("") || adminFee.equals("0")) {
            return;
        }

        try {
            // Example: amount "20000", previousAdminFee "0", adminFee "2500" gives 22500; if the
            // fee is then set to "3000", the result is 22500 - 2500 + 3000 = 23500, so fees never
            // stack.
            float newAmount = Float.parseFloat(amount) - Float.parseFloat(previousAdminFee) + Float.parseFloat(adminFee);
            amount = String.valueOf((int) newAmount);
            // Records the fee now contained in amount, which the next call subtracts.
            previousAdminFee = String.valueOf(adminFee);
        } catch (Exception e) {
            // Text that cannot be parsed as a number only gets reported; amount and
            // previousAdminFee keep their old values.
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Shares the receipt according to struk.getJenis(): 0 sends a JPEG snapshot of the card, 1
     * sends a drawn PDF, and any other value does nothing.
     */
    public final void shareStruk() {
        if (struk == null) return;

        // Each branch catches its own failures, reports them to CrashReporter and the error log,
        // and shows an alert instead of crashing.
        switch (struk.getJenis()) {
            case 0: {
                try {
                    // --- 1. Ubah konten struk dari View (layout) menjadi Bitmap (gambar) ---
                    View contentView = strukCard;

                    // The bitmap takes the card's current on-screen size. If the card has not been
                    // laid out yet, a width or height of 0 makes createBitmap throw, and the outer
                    // catch handles it.
                    Bitmap bitmap = Bitmap.createBitmap(
                            contentView.getWidth(),
                            contentView.getHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    Canvas canvas = new Canvas(bitmap);
                    contentView.draw(canvas);

                    // --- 2. Siapkan Intent untuk Berbagi ---
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    // --- 3. Simpan Bitmap ke folder Pictures ---
                    storeName = AppPrefs.getStoreName(this);
                    // The id and the timestamp are joined with no separator; for example, store
                    // "A", id "15" and millis 1234 give "A_151234_struk.jpg".
                    String imageName = storeName + "_" + struk.getId() + System.currentTimeMillis() + "_struk.jpg";
                    Uri fileUri;

                    // From Android Q on, the image is inserted through MediaStore into Pictures,
                    // so no direct file path is needed; older versions write a file into the
                    // public Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                        ContentResolver resolver = getContentResolver();
                        // The insert returns the content Uri that is later shared, and the JPEG is
                        // written through that Uri at quality 100.
                        fileUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);

                        try (OutputStream stream = resolver.openOutputStream(fileUri)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        } catch (IOException e) {
                            CrashReporter.getInstance().recordException(e);
                            CommonUtils.logError(this, "CetakActivity >Q shareStandard()", e);
                            new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), "Gagal Memproses Gambar Struk");
                            return;
                        }
                    } else {
                        // mkdirs creates the Pictures directory if it is missing before the file
                        // is opened for writing.
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        if (!path.exists()) {
                            path.mkdirs();
                        }

                        // After writing, the file is exposed through a FileProvider Uri whose
                        // authority is the package name plus ".provider", because a plain file
                        // path cannot be handed to other apps.
                        File imageFile = new File(path, imageName);
                        try (OutputStream outputStream = new FileOutputStream(imageFile)){
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        } catch (IOException e) {
                            CrashReporter.getInstance().recordException(e);
                            CommonUtils.logError(this, "CetakActivity <Q shareStandard() screenshoot", e);
                            new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), "Gagal Memproses Gambar Struk");
                            return;
                        }

                        // Gunakan FileProvider untuk mendapatkan URI yang aman dari file
                        fileUri = FileProvider.getUriForFile(
                                this,
                                getApplicationContext().getPackageName() + ".provider",
                                imageFile
                        );
                    }
                    // --- 4. Lanjutkan proses berbagi ---
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The read-Uri permission flag, set just above, lets the app chosen in the
                    // chooser open the shared content Uri.
                    share.putExtra(Intent.EXTRA_STREAM, fileUri);

                    // Shows the system chooser titled with the bagikan_struk string instead of
                    // picking a target app.
                    Intent chooser = Intent.createChooser(share, getString(R.string.bagikan_struk));
                    startActivity(chooser);

                } catch (Exception e) {
                    // The outer catch also covers failures outside the write blocks, such as
                    // bitmap creation or the FileProvider lookup.
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(this, "CetakActivity shareStandard()", e);
                    new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), "Gagal Memproses Struk");
                }
                break;
            }
            case 1: {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("application/pdf");

                    // 1. Ukuran dokumen
                    int width = 1200;
                    // The page is 1200 by 480 points; every centred element is drawn at x = 600,
                    // half of the width.
                    int height = 480;
                    PdfDocument document = new PdfDocument();
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);

                    View contentView = new View(this);

                    // 2. Gambar ke halaman PDF
                    contentView.draw(page.getCanvas());

                    // Paint untuk Judul
                    Canvas canvas = page.getCanvas();
                    Paint titlePaint = new Paint();
                    titlePaint.setTextAlign(Paint.Align.CENTER);
                    titlePaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));
                    titlePaint.setColor(getColor(R.color.text));
                    titlePaint.setTextSize(28);
                    // The title is drawn centred at the top, with its baseline at y = 45.
                    canvas.drawText(struk.getTitle(), 600, 45, titlePaint);

                    // Paint untuk Konten Utama
                    int textYstart = 90, colY = 90, rowY = 90;
                    int textYGap = 25;
                    int col2X = 220, tok2X = 870;
                    int rowX = col2X;
                    int currentRow = 0;

                    for (StrukColModel c : struk.getColumns()) {
                        Paint labelPaint = new Paint();
                        Paint valuePaint = new Paint();
                        valuePaint.setColor(getColor(R.color.text));
                        labelPaint.setColor(getColor(R.color.text));
                        labelPaint.setTextSize(18);
                        valuePaint.setTextSize(18);

                        switch (c.getTipe()) {
                            case 0:
                            case 3:
                            case 4:
                                labelPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_regular));
                                valuePaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_regular));
                                String v;

                                // Baris ke-7 dan seterusnya pindah ke kolom kanan
                                if (currentRow >= 6) {
                                    // From the seventh plain row on, rows move to a right-hand
                                    // column at x = 870. The seventh goes back to y = 90 and later
                                    // ones step down, so rows 0 to 5 land at y 90 to 215 on the
                                    // left and rows 6 and 7 at y 90 and 115 on the right.
                                    rowX = tok2X;
                                    if (currentRow == 6) {
                                        rowY = textYstart;
                                    } else {
                                        rowY += textYGap;
                                    }
                                }

                                v = c.getValue();
                                if (c.getTipe() == 3) {
                                    v = CurrencyFormatter.format(this, v);
                                } else if (c.getTipe() == 4) {
                                    v = CurrencyFormatter.format(this, adminFee);
                                }

                                // Labels sit 130 points left of the value x position: 90 for the
                                // left column and 740 for the right.
                                canvas.drawText(
                                        c.getNama(),
                                        rowX - 130,
                                        rowY,
                                        labelPaint
                                );

                                canvas.drawText(
                                        ": " + v,
                                        rowX,
                                        rowY,
                                        valuePaint
                                );

                                // Left-column rows also push colY down, so amount and token lines
                                // drawn after them land below them; right-column rows move only
                                // rowY.
                                if (currentRow < 6) {
                                    colY += textYGap;
                                    rowY += textYGap;
                                }

                                currentRow++;
                                break;
                            case 1:
                                // As in renderStruk, the first type-1 value becomes amount only if
                                // amount was not already set, so an admin fee added earlier is
                                // kept.
                                if (amount == null) amount = c.getValue();

                                labelPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));
                                valuePaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));

                                // The total line gets an extra 10 points of space above it, is
                                // drawn in bold at label x 90 and value x 220, and then rowX
                                // returns to the left column.
                                colY += 10;
                                canvas.drawText(c.getNama(), 90, colY, labelPaint);

                                canvas.drawText(": " + CurrencyFormatter.format(this, amount), col2X, colY, valuePaint);
                                colY += textYGap;
                                rowX = col2X;
                                break;
                            case 2:
                                // Untuk token
                                labelPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));
                                valuePaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));

                                labelPaint.setTextAlign(Paint.Align.CENTER);
                                valuePaint.setTextAlign(Paint.Align.CENTER);
                                labelPaint.setTextSize(20);
                                valuePaint.setTextSize(20);
                                // Tokens are centred at x = 600 in a 20-point bold font, with 15
                                // points of space above them, and their name and value take one
                                // line each.
                                colY += 15;

                                canvas.drawText(c.getNama(), 600, colY, labelPaint);
                                colY += textYGap;

                                canvas.drawText(c.getValue(), 600, colY, valuePaint);
                                colY += textYGap;
                                break;
                        }
                    }

                    // Paint untuk Footer
                    Paint footerPaint = new Paint();
                    footerPaint.setTextAlign(Paint.Align.CENTER);
                    footerPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_bold));
                    footerPaint.setColor(getColor(R.color.text));
                    footerPaint.setTextSize(18);
                    // The footer block uses fixed y positions: the receipt footer at 377, a rule
                    // from x 220 to 980 at 389, store name and email at 405, and the thank-you
                    // line at 460, just inside the 480 page height.
                    canvas.drawText(struk.getFooter(), 600, 377, footerPaint);

                    // Paint untuk Garis
                    Paint linePaint = new Paint();
                    linePaint.setColor(getColor(R.color.text));
                    canvas.drawLine(col2X, 389, 980, 389, linePaint);

                    // Paint untuk nama dan email toko
                    storeName = AppPrefs.getStoreName(this);
                    storeEmail = AppPrefs.getStoreEmail(this);

                    Paint addressPaint = new Paint();
                    addressPaint.setTextAlign(Paint.Align.CENTER);
                    addressPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_regular));
                    addressPaint.setColor(getColor(R.color.text));
                    addressPaint.setTextSize(14);
                    // The store name and email are re-read from preferences and drawn joined by an
                    // "@" sign.
                    canvas.drawText(storeName + "@" + storeEmail, 600, 405, addressPaint);

                    // Paint untuk Pesan Terima Kasih
                    Paint thnxPaint = new Paint();
                    thnxPaint.setTextAlign(Paint.Align.CENTER);
                    thnxPaint.setTypeface(ResourcesCompat.getFont(this, R.font.monda_regular));
                    thnxPaint.setColor(getColor(R.color.text));
                    thnxPaint.setTextSize(16);
                    canvas.drawText("Terima Kasih", 600, 460, thnxPaint);

                    document.finishPage(page);
                    FileOutputStream fos;

                    // =======================================================================
                    // LANGKAH 3: TULIS, BAGIKAN, DAN BERSIHKAN SUMBER DAYA
                    // =======================================================================

                    ContextWrapper wrapper = new ContextWrapper(getApplicationContext());
                    // The PDF goes to the app's own external Documents directory, which needs no
                    // storage permission on current Android versions.
                    File directory = wrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    // The file name depends only on clientId, so each export for the same client
                    // overwrites the last file, and a null clientId gives "STRUK_null.pdf".
                    File path = new File(directory, "STRUK_" + clientId + ".pdf");

                    // If writing fails, the document is closed, a toast is shown and sharing
                    // stops; the outer alert is not shown.
                    try {
                        fos = new FileOutputStream(path);
                        document.writeTo(fos);
                        fos.close();
                    } catch (IOException e) {
                        CrashReporter.getInstance().recordException(e);
                        CommonUtils.logError(this, "CetakActivity sharePdf()", e);
                        Toast.makeText(this, "Gagal Membuat File PDF", Toast.LENGTH_SHORT).show();
                        document.close();
                        return;
                    }

                    // The document is closed after a successful write to free its page resources
                    // before the file is shared.
                    document.close();
                    // This FileProvider authority is a fixed string, unlike the image branch,
                    // which builds it from the package name.
                    Uri uri = FileProvider.getUriForFile(this, "com.m23.mitrashb17.provider", path);
                    share.putExtra(Intent.EXTRA_STREAM, uri);

                    Intent chooser = Intent.createChooser(share, getString(R.string.bagikan_struk));
                    startActivity(chooser);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    CommonUtils.logError(this, "CetakActivity shareStandard()", e);
                    new AlertDialog(R.drawable.alert_image, this, getString(R.string.terjadi_kesalahan), "Gagal Memproses Struk");
                }
                break;
            }
        }
    }

    @Override
    public final void onShowRationale(PermissionRequest dialog, int requestCode) {
        CommonUtils.handleDialogPositive(this, dialog, requestCode);
    }

    @Override
    public final void onNeverAskAgain(PermissionRequest dialog, int requestCode) {
        CommonUtils.handleDialogNegative(this, dialog, requestCode);
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Code 20 opens printer selection and code 21 starts sharing; any other code is ignored.
        switch (requestCode) {
            case 20: {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                // A disabled adapter only shows an alert. A missing adapter (null) does not stop
                // the flow; it falls through to the printer listing.
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    new AlertDialog(R.drawable.alert_image, this, "Bluetooth Tidak Aktif", "Mohon Aktifkan Bluetooth.");
                } else {
                    // The device names are collected in the order the connection list is iterated,
                    // and both the names and the connections object are given to
                    // PrinterSelectListener.
                    BluetoothPrintersConnections appContainer = new BluetoothPrintersConnections();
                    ArrayList<CharSequence> devices = new ArrayList<>();

                    for (BluetoothConnection device : appContainer.getList()) {
                        devices.add(device.getDevice().getName());
                    }

                    // The list dialog shows one entry per Bluetooth printer connection found; when
                    // there are none, the dialog still opens with no items.
                    CharSequence[] itemArray = devices.toArray(new CharSequence[devices.size()]);
                    androidx.appcompat.app.AlertDialog.Builder mDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    mDialogBuilder.setTitle(getString(R.string.pilih_printer));
                    DialogInterface.OnClickListener dialogOnclickListener = new PrinterSelectListener(this, itemArray, appContainer);
                    mDialogBuilder.setItems(itemArray, dialogOnclickListener);
                    mDialogBuilder.show();
                }
            }
            break;
            // Storage permission was granted, so the receipt is shared in the format set by its
            // jenis.
            case 21: {
                shareStruk();
            }
            break;
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // An unknown request code still shows the "Akses Ditolak" alert, just with an empty
        // message.
        String errorMessage = "";

        switch (requestCode) {
            case 20: {
                errorMessage = "Akses Penggunaan Bluetooth Untuk Mengakses Printer Ditolak";
            }
            break;
            case 21: {
                errorMessage = "Akses Penggunaan Penyimpanan Untuk Mengirim File Ditolak";
            }
            break;
        }

        new AlertDialog(R.drawable.alert_image, this, "Akses Ditolak", errorMessage);
    }

    /**
     * Answer to the Bluetooth (20) or storage (21) request made by CetakClickListener.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only when the result array is non-empty and every entry is
        // PERMISSION_GRANTED; a cancelled request returns an empty array and is treated as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        if (granted) onPermissionGranted(requestCode);
        else onPermissionDenied(requestCode);
    }
}
