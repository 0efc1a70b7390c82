/*
 * Callbacks for an upload: start, a result tagged with its clientMsgNo, or a failure with a
 * message.
 */
package upload;

public interface UploadListener {

    void onStart();

    void onResult(int clientMsgNo, Object object);

    void onFailure(String msg);

}
