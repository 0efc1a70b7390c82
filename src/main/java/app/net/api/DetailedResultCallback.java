/*
 * Receives a result object, or an error code, message and raw error JSON.
 */
package app.net.api;

public interface DetailedResultCallback {
    void onSuccess(Object data);
    void onFail(int errCode, String errMsg, String errJson);
}
