/*
 * Receives an upload's stored path and thumbnail, or a bare failure signal.
 */
package upload;

public interface UploadResultListener {

    void onUploaded(String path, String thumb);

    void onUploadFailed();

}
