package permission;

/**
 * Told by PermissionRequest that every permission asked under the request code is granted.
 */
public interface PermissionGrantedListener {
    void onPermissionGranted(int requestCode);
}
