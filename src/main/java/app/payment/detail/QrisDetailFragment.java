/*
 * Displays a QRIS payment as a QR image and lets the user save a view as a JPEG in the device
 * gallery. onCreate takes the payment from the "payment" argument. onCreateView casts its detail
 * to QrisDetailModel and either loads the QR value as an image URL or encodes it locally with
 * ZXing. The screenshot button passes code 11 and this fragment to ClickDispatcher, and
 * saveScreenshot writes a given view to MediaStore using the context stored in onAttach.
 */
package app.payment.detail;

import dialog.AlertDialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.WriterException;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.models.objects.PaymentDetailModel;
import com.m23.mitrashb17.models.objects.paymentdetails.QrisDetailModel;
import com.m23.mitrashb17.utils.AppPrefs;

import app.transaksi.listeners.ClickDispatcher;

import com.google.zxing.BarcodeFormat;
import app.util.CommonUtils;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;


public class QrisDetailFragment extends Fragment {
    public Context context;

    public PaymentDetailModel paymentDetail;
    public QrisDetailModel qrisDetail;

    public ImageView methodLogo;
    public ImageView qrImage;

    public MaterialButton screenshotButton;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.paymentDetail = (PaymentDetailModel) arguments.getParcelable("payment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_detail_qris, container, false);
        
        this.methodLogo = view.findViewById(R.id.image_method);
        this.qrImage = view.findViewById(R.id.image_qr);
        TextView descText = view.findViewById(R.id.text_desc);
        this.screenshotButton = view.findViewById(R.id.button_screenshot);
        
        // Assumes the detail object is a QrisDetailModel; any other type throws
        // ClassCastException.
        this.qrisDetail = (QrisDetailModel) this.paymentDetail.getDetail();
        
        if (this.qrisDetail.getQr_code().contains("http://") || this.qrisDetail.getQr_code().contains("https://")) {
            Glide.with(view)
                    .load(this.qrisDetail.getQr_code())
                    .into(this.qrImage);
        } else {
            // The QR payload is raw data, so render it locally as a black-on-white bitmap
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            try {
                // Requesting 512 by 512 asks ZXing to scale the code to that size, and the loops
                // below use the matrix's own width and height rather than assuming 512.
                BitMatrix bitMatrix = qrCodeWriter.encode(this.qrisDetail.getQr_code(), BarcodeFormat.QR_CODE, 512, 512);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];

                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row, so with width 512 the module at x 5, y 2 lands
                    // at index 2*512+5 = 1029.
                    int offset = y * width;

                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                this.qrImage.setImageBitmap(bitmap);

            } catch (WriterException e) {
                // On an encoding failure only the stack trace is printed, and qrImage gets no QR
                // bitmap.
                e.printStackTrace();
            }
        }
        
        Glide.with(view)
                .load(this.paymentDetail.getMethod().getLogo())
                .into(this.methodLogo);
        
        AppPrefs.applyButtonTheme(this.context, this.screenshotButton);
        this.screenshotButton.setOnClickListener(new ClickDispatcher(11, this));
        
        return view;
    }

    /**
     * Draws the given view into a bitmap of its current size. The view must already be laid out
     * with nonzero width and height, because Bitmap.createBitmap rejects zero dimensions and this
     * call sits outside the try block.
     */
    public static void saveScreenshot(QrisDetailFragment fragment, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ContentValues contentValues = new ContentValues();
        // These keys are the MediaStore title and MIME type columns, and the JPEG type matches the
        // compression format used below.
        contentValues.put("title", "title");
        contentValues.put("mime_type", "image/jpeg");
        Uri insert = fragment.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream openOutputStream = fragment.context.getContentResolver().openOutputStream(insert);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
            openOutputStream.close();
            Toast.makeText(fragment.context, "Berhasil Menyimpan Screenshot ke Gallery", Toast.LENGTH_SHORT).show();
            // After a successful write, the saved image is opened with a VIEW intent on the new
            // content Uri.
            Intent intent = new Intent("android.intent.action.VIEW", insert);
            intent.addFlags(1);
            fragment.startActivity(intent);
        } catch (Exception e) {
            // Any exception from opening the stream, compressing or starting the viewer is logged,
            // then reported through an AlertDialog built with the error title and message.
            CommonUtils.logError(fragment.context, "QrisDetailFragment screenShot()", e);
            new AlertDialog(R.drawable.alert_image, fragment.context, fragment.getString(R.string.terjadi_kesalahan), "Gagal Memproses Gambar");
        }
    }
}
