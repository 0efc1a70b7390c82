package app.net.api;

/**
 * Receives only the status code and message of a reply (200 for success), as the device removal
 * answers.
 */
public interface ResponseCallback {
    void onResponse(int code, String msg);
}
