package attachment

import androidx.camera.core.impl.j0_2
import com.cyrovio.base.net.entity.UploadResultEntity
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import upload.FileUploader
import upload.UploadListener
import upload.UploadModel
import upload.UploadUrlListener

/**
 * The upload URL for the cover of a video message is ready: the cover is posted there and its
 * stored path goes into the content, then the video itself is uploaded (as any media file, through
 * j0_2 kind 9) when it has no address yet; the IM SDK is told the result.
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
        FileUploader.INSTANCE.upload(url, content.coverLocalPath, msg.clientSeq, object : UploadListener {
            override fun onStart() {
            }

            override fun onResult(clientMsgNo: Int, `object`: Any?) {
                content.cover = (`object` as UploadResultEntity).path
                if (!content.url.isNullOrEmpty()) {
                    listener?.onUploadResult(true, content)
                    return
                }
                UploadModel.instance.uploadFile(msg.channelID, msg.channelType, content.localPath, j0_2(content, 9, msg, listener))
            }

            override fun onFailure(reason: String?) {
                listener?.onUploadResult(false, content)
            }
        })
    }
}
