package upload;

import android.text.TextUtils;

import com.cyrovio.base.net.entity.UploadResultEntity;

import java.io.File;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        // Tracked while it runs; the result reaches listener as ProgressCallbackTask kind 0.
        final UploadProgress state = new UploadProgress(clientMsgNo);
        final Map<Integer, UploadProgress> uploads = ((UploadTracker) ((Lazy) UploadConstants.LOCK).getValue()).uploads;
        uploads.put(clientMsgNo, state);
        final Triple callbacks = listener == null ? null : new Triple<>(null, (Function2<Integer, Object, Unit>) (no, result) -> {
            listener.onResult(no, result);
            return Unit.INSTANCE;
        }, null);
        UploadModel.instance.uploadMultipart(url, filePath, state, new UploadResultListener() {
            @Override
            public void onUploaded(String path, String thumb) {
                uploads.remove(clientMsgNo, state);
                UploadResultEntity entity = new UploadResultEntity();
                entity.path = path;
                entity.thumbnail = thumb;
                state.result = entity;
                new ProgressCallbackTask(callbacks, state, 0).run();
            }

            @Override
            public void onUploadFailed() {
                uploads.remove(clientMsgNo, state);
                if (listener != null) {
                    listener.onFailure("上传失败");
                }
            }
        });
    }
}
