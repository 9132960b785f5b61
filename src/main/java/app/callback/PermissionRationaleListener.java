package app.callback;

import permission.PermissionRequest;

/**
 * Told by PermissionRequest when the user should first be told why a permission is needed
 * (onShowRationale; CommonUtils.showPermissionRationale) or when the permission was refused for
 * good and only the app settings can grant it (onNeverAskAgain;
 * CommonUtils.showPermissionSettingsPrompt).
 */
public interface PermissionRationaleListener {
    void onShowRationale(PermissionRequest request, int requestCode);

    void onNeverAskAgain(PermissionRequest request, int requestCode);
}
