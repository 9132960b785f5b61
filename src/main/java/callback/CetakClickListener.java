/*
 * Each button's permission needs turn into one request. request checks every permission in the set
 * and calls CetakActivity.onPermissionGranted at once only when all are held; otherwise it asks
 * the system with the same request code, so the answer arrives tagged 20 for printing or 21 for
 * sharing.
 */
package callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.m23.mitrashb17.activity.CetakActivity;

/**
 * Controls of CetakActivity: 0 "Cetak" (printing needs the Bluetooth permission, request 20),
 * 1 "Bagikan" (sharing needs storage below Android 10, request 21), 2 the toolbar back icon. A
 * granted permission goes straight to CetakActivity.onPermissionGranted; otherwise the answer
 * comes back through onRequestPermissionsResult.
 */
public final class CetakClickListener implements View.OnClickListener {
    public final CetakActivity activity;
    public final int kind;

    public CetakClickListener(CetakActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Android 12 (S) and later ask for the runtime pair BLUETOOTH_CONNECT and
                // BLUETOOTH_SCAN; older versions use the legacy BLUETOOTH and BLUETOOTH_ADMIN
                // pair. Both use code 20, so the result handler treats them alike.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    request(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 20);
                } else {
                    request(new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, 20);
                }
                break;
            case 1:
                // From Android 10 (Q) no storage permission is asked, and sharing goes ahead
                // directly with code 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.onPermissionGranted(21);
                } else {
                    request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 21);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    private void request(String[] permissions, int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            // granted stays true only while every check passes. For example, CONNECT held but SCAN
            // denied gives false, and the whole array is requested again.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) activity.onPermissionGranted(requestCode);
        else ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
