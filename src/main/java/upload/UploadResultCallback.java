/*
 * Adapts a request result to UploadResultListener. On success it casts the payload to
 * UploadResultEntity and passes its path and thumbnail; on failure it drops the code and message
 * and calls onUploadFailed.
 */
package upload;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.UploadResultEntity;

class UploadResultCallback implements ResultCallback {
    public final UploadResultListener listener;

    public UploadResultCallback(UploadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object uploadResultEntity) {
        UploadResultEntity entity = (UploadResultEntity) uploadResultEntity;
        listener.onUploaded(entity.path, entity.thumbnail);
    }

    @Override
    public final void onFailure(int code, String msg) {
        listener.onUploadFailed();
    }
}
