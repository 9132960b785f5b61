package com.m23.mitrashb17.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.m23.mitrashb17.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import transaction.InquiryTask;
import transaction.TransactionController;

/** The dialog TransactionController shows for a purchase's reply: one per status, and the failure. */
@RunWith(RobolectricTestRunner.class)
public class TransactionControllerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Hands a reply in the backend's envelope to the controller of a purchase sent with the PIN,
     * joined as InquiryTask joins it, and returns the title and text of the dialog it shows.
     */
    private String reply(boolean success, int status) throws Exception {
        InquiryTask task = new InquiryTask("081311112222", "S5", null, null, 6, 0, 0, activity);
        task.confirmed = true;
        JSONObject data = new JSONObject().put("status", status).put("pesan", "Pesan " + status).put("idtrx", "7").put("saldo", 1494350);
        new TransactionController(task, new android.support.v4.media.b_2(R.drawable.ic_sand_clock, activity, "Memproses Transaksi", "Mohon Tunggu..."),
                (st, message, saldo, idTrx, product, operator) -> { })
                .onResponse(new JSONObject().put("success", success).put("message", "Ditolak").put("code", 0).put("data", data));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText() + ": " + ((TextView) dialog.findViewById(R.id.dialog_pesan)).getText();
    }

    @Test
    public void resultDialogFollowsTheStatus() throws Exception {
        assertEquals("Transaksi Berhasil: Pesan 1", reply(true, 1));
        assertEquals("Belum Proses: Pesan 0", reply(true, 0));
        assertEquals("Sedang Diproses: Transaksi Berhasil Terkirim Dan Sedang Dalam Proses", reply(true, 5));
        assertEquals("Pending: Transaksi Pending", reply(true, 8));
        assertEquals("Transaksi Diproses: Pesan 23", reply(true, 23));
        assertEquals("Transaksi Gagal: Pesan 2", reply(true, 2));
        assertEquals("Transaksi Gagal: Ditolak", reply(false, 1));
    }
}
