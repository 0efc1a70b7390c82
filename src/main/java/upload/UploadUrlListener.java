/*
 * Receives an upload address, or null when none could be obtained.
 */
package upload;

public interface UploadUrlListener {

    void onUrlReady(String url);

}
