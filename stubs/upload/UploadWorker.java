// Stand-in for the transport runtime's shrunk uploader (sends a backend's stored events when the
// scheduler runs it); the transport hub factory (com.google.common.reflect.x_2) only passes it on.
package upload;

public interface UploadWorker {
}
