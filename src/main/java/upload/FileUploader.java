package upload;

import android.text.TextUtils;

import com.cyrovio.base.net.entity.UploadResultEntity;

import java.io.File;

/**
 * 上传文件
 * <p>
 * Posts one file as the multipart part "file" to an upload URL (one that GET file/upload handed
 * out, or an avatar URL) and reports to an {@link UploadListener}: onStart first, then either
 * onResult(clientMsgNo, UploadResultEntity{path, thumbnail}) or onFailure(msg).
 * UploadManager and app.net.UploadService are other names of this one uploader.
 */
public final class FileUploader {
    public static final FileUploader INSTANCE = new FileUploader();
    public static final FileUploader instance = INSTANCE;

    private FileUploader() {
    }

    /**
     * @param tag the message's client sequence number, passed back as clientMsgNo; any other tag
     *            (such as the file path) gives clientMsgNo 0.
     */
    public void upload(final String url, final String filePath, final Object tag, final UploadListener listener) {
        final int clientMsgNo = tag instanceof Number ? ((Number) tag).intValue() : 0;
        if (listener != null) {
            listener.onStart();
        }
        // Nothing is sent for a missing URL or file.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            if (listener != null) {
                listener.onFailure("文件不存在");
            }
            return;
        }
        UploadModel.instance.uploadMultipart(url, filePath, null, new UploadResultListener() {
            @Override
            public void onUploaded(String path, String thumb) {
                if (listener != null) {
                    UploadResultEntity entity = new UploadResultEntity();
                    entity.path = path;
                    entity.thumbnail = thumb;
                    listener.onResult(clientMsgNo, entity);
                }
            }

            @Override
            public void onUploadFailed() {
                if (listener != null) {
                    listener.onFailure("上传失败");
                }
            }
        });
    }
}
