package app.chat.util;

/**
 * What a permission request started through PermissionSubscriber reports back to the screen that
 * asked.
 */
public interface PermissionResultListener {
    /** Whether every permission asked for was granted. */
    void onPermissionResult(boolean granted);

    /** The explanation dialog was closed without going on to the request. */
    default void onDismiss() {
    }
}
