/*
 * Counts the bytes a request body writes while OkHttp sends it, so an UploadProgress can show how
 * far its upload has got. The content type and length are the wrapped body's. writeTo resets the
 * state, then writes the body through a forwarding sink that adds each chunk to progress.
 */
package upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and counts the bytes written. When the listener is an
 * {@link UploadProgress}, its progress and maxLength follow the upload.
 */
public final class UploadProgressListener extends RequestBody {
    private final RequestBody body;
    private final Object progressListener;

    public UploadProgressListener(RequestBody body, Object progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // OkHttp reports -1 for an unknown length, so maxLength is -1 then.
        final long total = contentLength();
        final UploadProgress state = progressListener instanceof UploadProgress ? (UploadProgress) progressListener : null;
        if (state != null) {
            state.maxLength = total;
            // A second writeTo, as on a retried request, counts from zero again.
            state.progress = 0;
        }
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (state != null) {
                    state.progress += byteCount;
                }
            }
        });
        body.writeTo(counting);
        // Without the flush, bytes still buffered in the wrapper would be neither written nor
        // counted.
        counting.flush();
    }
}
