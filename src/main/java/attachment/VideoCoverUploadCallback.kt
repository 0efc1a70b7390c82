package attachment

import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import upload.UploadModel
import upload.UploadUrlListener

/**
 * The cover of a video message was uploaded: its address goes into the content, then the video
 * itself is uploaded when it has no address yet; the IM SDK is told the result.
 */
class VideoCoverUploadCallback(
    val content: WKVideoContent,
    val msg: WKMsg,
    val listener: IUploadAttacResultListener?,
) : UploadUrlListener {
    override fun onUrlReady(url: String?) {
        if (url.isNullOrEmpty()) {
            listener?.onUploadResult(false, content)
            return
        }
        content.cover = url
        if (!content.url.isNullOrEmpty()) {
            listener?.onUploadResult(true, content)
            return
        }
        UploadModel.instance.uploadFile(msg.channelID, msg.channelType, content.localPath) { videoUrl ->
            if (videoUrl.isNullOrEmpty()) {
                listener?.onUploadResult(false, content)
            } else {
                content.url = videoUrl
                listener?.onUploadResult(true, content)
            }
        }
    }
}
