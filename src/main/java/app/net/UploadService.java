package app.net;

import upload.FileUploader;

/**
 * Another name of {@link FileUploader}.
 */
public final class UploadService {
    public static final FileUploader instance = FileUploader.INSTANCE;

    private UploadService() {
    }
}
