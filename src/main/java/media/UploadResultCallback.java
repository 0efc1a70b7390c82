package media;

import com.cyrovio.base.net.entity.UploadResultEntity;
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener;
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent;

import upload.UploadListener;

/**
 * The file of a media message was uploaded: its address goes into the content and the IM SDK is
 * told the result.
 */
public final class UploadResultCallback implements UploadListener {
    public final WKMediaMessageContent content;
    public final IUploadAttacResultListener listener;

    public UploadResultCallback(WKMediaMessageContent content, IUploadAttacResultListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(int clientMsgNo, Object object) {
        content.url = ((UploadResultEntity) object).path;
        listener.onUploadResult(true, content);
    }

    @Override
    public void onFailure(String msg) {
        listener.onUploadResult(false, content);
    }
}
