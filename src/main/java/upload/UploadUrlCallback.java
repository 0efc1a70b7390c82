/*
 * Adapts the upload-address request to UploadUrlListener. Success passes the returned url and
 * failure passes null, so a listener must treat null as failure.
 */
package upload;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.UploadFileUrl;

class UploadUrlCallback implements ResultCallback {
    public final UploadUrlListener listener;

    public UploadUrlCallback(UploadUrlListener listener, String path) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object uploadUrlEntity) {
        UploadFileUrl entity = (UploadFileUrl) uploadUrlEntity;
        listener.onUrlReady(entity.url);
    }

    @Override
    public final void onFailure(int code, String msg) {
        listener.onUrlReady(null);
    }
}
