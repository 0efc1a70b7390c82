package upload;

/**
 * Another name of {@link FileUploader}.
 */
public final class UploadManager {
    public static final FileUploader instance = FileUploader.INSTANCE;

    private UploadManager() {
    }
}
