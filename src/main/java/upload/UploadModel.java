/*
 * Sends file uploads through the base model's createService and request. uploadChatFile names a
 * chat file by its MD5 under a channel path, asks the server for an upload address and hands it to
 * an UploadUrlListener. uploadMultipart posts a file as a single multipart part to a given address
 * and reports either the path and thumbnail or a failure to an UploadResultListener.
 */
package upload;

import a.a_2;

import androidx.camera.core.c_2;

import app.net.api.ResultCallback;
import app.net.api.UploadUrlApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Headers;
import okhttp3.RequestBody;

import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.net.entity.UploadFileUrl;
import com.cyrovio.base.net.entity.UploadResultEntity;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 上传
 */
public final class UploadModel extends WKBaseModel {
    /**
     * One shared model.
     */
    public static final UploadModel instance = new UploadModel();

    /**
     * Another name of uploadChatFile.
     */
    public final void uploadFile(final String channelID, final byte channelType, final String file, final UploadUrlListener listener) {
        uploadChatFile(channelID, channelType, file, listener);
    }

    /**
     * The server path is /channelType/channelID/md5.ext, so channelType 2, channel "g1" and
     * "/sd/a.jpg" give "/2/g1/<md5>.jpg".
     */
    public final void uploadChatFile(final String channelID, final byte channelType, final String file, final UploadUrlListener listener) {
        final File path = new File(file);
        String name = path.getName();
        // Without a dot, lastIndexOf returns -1, so ext becomes the whole name and "README" ends
        // the path as ".README".
        String ext = name.substring(name.lastIndexOf(".") + 1);

        String md5 = null;
        final StringBuilder builder;
        // Reads the file into MD5 in 8 KB chunks; a missing file or any read error leaves md5
        // null.
        if (path.exists()) {
            try {
                try (final InputStream stream = new FileInputStream(path)) {
                    final MessageDigest digest = MessageDigest.getInstance("MD5");
                    int len;
                    byte[] buff = new byte[8192];
                    while ((len = stream.read(buff)) != -1) {
                        digest.update(buff, 0, len);
                    }
                    byte[] bytes = digest.digest();
                    builder = new StringBuilder(bytes.length << 1);
                    for (byte aByte : bytes) {
                        // Each byte becomes two lowercase hex digits, high nibble first. Masking
                        // with 0x0F removes sign extension, so byte -1 gives "ff". The 16-byte
                        // digest yields 32 characters, which is the capacity reserved above.
                        builder.append(Character.forDigit((aByte >> 4) & 0x0F, 16));
                        builder.append(Character.forDigit((aByte & 0x0F), 16));
                    }
                }
                md5 = builder.toString();
            } catch (Exception ignored) {
            }
        }

        // When there is no hash, the current time in milliseconds becomes the name part, so the
        // path is never left without one.
        if (md5 == null || md5.isEmpty()) {
            md5 = String.valueOf(System.currentTimeMillis());
        }

        final StringBuilder pathBuilder = new StringBuilder("/");
        pathBuilder.append(channelType);
        pathBuilder.append("/").append(channelID);
        pathBuilder.append("/").append(md5);
        pathBuilder.append(".").append(ext);

        final UploadUrlApi apiService = createService(UploadUrlApi.class);
        // The built path goes into the query unchanged, after the fixed type=chat parameter.
        final String url = AppConfig.baseUrl + "file/upload?type=chat&path=" + pathBuilder;
        final Observable<UploadFileUrl> observable = apiService.fetchUploadUrl(url);
        // On success the listener receives the returned address; on failure it receives null.
        final ResultCallback callback = new UploadUrlCallback(listener, pathBuilder.toString());
        request(observable, callback);
    }

    /**
     * Builds the multipart body by hand: the file body, wrapped with progressListener, goes under
     * the name "file", with the file's own name as filename.
     */
    public final void uploadMultipart(final String url, final String file, final Object progressListener, final UploadResultListener listener) {
        // 创建RequestBody，用于封装构建RequestBody
        MediaType mediaType = null;
        try {
            // If the type string is rejected, the exception is swallowed and the body is created
            // with a null media type.
            mediaType = a_2.l("multipart/form-data");
        } catch (IllegalArgumentException ignored) {
        }

        final File path = new File(file);
        final RequestBody body = RequestBody.create(path, mediaType);
        final UploadProgressListener managedRequestBody = new UploadProgressListener(body, progressListener);
        // MultipartBody.Part的Key，这里的partName是用file
        final String partName = "file";
        final String postDescription = path.getName();

        final MediaType descriptionMediaType = MultipartBody.FORM;
        final MultipartBody.Part descriptionParameter;
        {
            final StringBuilder builder = new StringBuilder();

            builder.append("form-data; name=");
            c_2.f(partName, builder);

            // File.getName never returns null, so the filename segment is always added.
            if (postDescription != null) {
                builder.append("; filename=");
                c_2.f(postDescription, builder);
            }

            final String headerValue = builder.toString();

            final Headers.Builder headersBuilder = new Headers.Builder();
            final Headers headers;
            headersBuilder.add("Content-Disposition", headerValue);
            headers = headersBuilder.build();

            // Only Content-Disposition was added, so neither check can throw here.
            if (headers.get("Content-Type") != null) {
                throw new IllegalArgumentException("Unexpected header: Content-Type");
            }

            if (headers.get("Content-Length") != null) {
                throw new IllegalArgumentException("Unexpected header: Content-Length");
            }

            descriptionParameter = MultipartBody.Part.create(headers, managedRequestBody);
        }
        final ResultCallback callback = new UploadResultCallback(listener);
        final UploadApi apiService = createService(UploadApi.class);
        // The part goes to the caller's full url, and the callback maps the outcome to onUploaded
        // or onUploadFailed.
        final Observable<UploadResultEntity> observable = apiService.uploadFile(url, descriptionParameter);
        request(observable, callback);
    }
}
