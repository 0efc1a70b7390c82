/*
 * Receives a result object, or an error code and message on failure.
 */
package app.net.api;

public interface ResultCallback {
    void onSuccess(Object data);
    void onFailure(int errCode, String errMsg);
}
