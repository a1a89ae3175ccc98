package app.core;

/**
 * Told by {@link PermissionRequester} once the permission it asked for is held.
 */
public interface PermissionCallback {
    void onGranted();
}
