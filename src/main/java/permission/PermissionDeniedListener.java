package permission;

/**
 * Told by PermissionRequest that a permission asked under the request code was refused.
 */
public interface PermissionDeniedListener {
    void onPermissionDenied(int requestCode);
}
