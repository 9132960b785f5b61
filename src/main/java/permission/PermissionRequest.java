/*
 * Checks runtime permissions for a fragment and reports the outcome through listeners. request()
 * checks each permission and reports granted at once when all are held. Otherwise it lets
 * rationaleListener explain first or calls proceed(). proceed() adds a headless ResultFragment to
 * the owner's child fragment manager and asks the system through it. The system's answer comes
 * back to onResult, which reports a grant, never-ask-again or a denial. Set permissions and the
 * listeners before calling request().
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.callback.PermissionRationaleListener;

/**
 * Asks runtime permissions for a fragment. A small headless fragment added to the owner asks the
 * system and hands the answer to grantedListener / deniedListener; rationaleListener, when set, is
 * asked first whether to explain the request (proceed() then asks the system).
 */
public final class PermissionRequest {
    public final Fragment owner;
    /**
     * An empty array makes request() report granted at once, since the loop never clears granted.
     */
    public String[] permissions = new String[0];
    public PermissionGrantedListener grantedListener;
    public PermissionDeniedListener deniedListener;
    public PermissionRationaleListener rationaleListener;
    /**
     * Stored by request() so that proceed(), called later from the rationale, asks under the same
     * code.
     */
    private int requestCode;

    public PermissionRequest(Fragment owner) {
        this.owner = owner;
    }

    public final void request(int requestCode) {
        this.requestCode = requestCode;
        boolean granted = true;
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(owner.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // A rationale is wanted if any one missing permission needs it; permissions
                // already held are not checked.
                explain |= owner.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (granted) {
            if (grantedListener != null) {
                grantedListener.onPermissionGranted(requestCode);
            }
        } else if (explain && rationaleListener != null) {
            rationaleListener.onShowRationale(this, requestCode);
        } else {
            proceed();
        }
    }

    /** Asks the system for the permissions now. */
    public final void proceed() {
        ResultFragment fragment = new ResultFragment();
        fragment.request = this;
        // commitNow attaches the fragment synchronously, so requestPermissions on the next line
        // runs on an added fragment.
        owner.getChildFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    final void onResult(int code, int[] results) {
        // An empty results array counts as not granted, and then reaches deniedListener, because
        // neverAsk stays false.
        boolean granted = results.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a refusal, no rationale means the user chose not to be asked again;
                // results[i] matches permissions[i] because the same array was sent.
                neverAsk |= !owner.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (granted) {
            if (grantedListener != null) {
                grantedListener.onPermissionGranted(code);
            }
        } else if (neverAsk && rationaleListener != null) {
            rationaleListener.onNeverAskAgain(this, code);
        } else if (deniedListener != null) {
            deniedListener.onPermissionDenied(code);
        }
    }

    /** Headless fragment that receives the system's answer. */
    public static final class ResultFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commit();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself before reporting, so each proceed() adds and then drops
            // one fragment.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (request != null) {
                request.onResult(requestCode, grantResults);
            }
        }
    }
}
