package zenbetia

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKMsg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prinonor.ui.PinnedCallback

/**
 * The chat's pinned bar (androidx.camera.core.c_2.K hands on to [show]): shows one pin of the
 * channel - its sender's avatar, its text and its time - and tells the bar's callback which of the
 * pins it is.
 */
object PinnedBar {
    /**
     * Shows the pin whose message id is [selectedId], or the first pin when that id is empty or no
     * longer pinned, and returns the message id of the pin shown.
     */
    @JvmStatic
    fun show(
        avatarView: ImageView,
        textView: TextView,
        timeView: TextView,
        callback: PinnedCallback,
        pins: List<WKMsg>,
        selectedId: String?,
        host: Activity,
    ): String {
        if (pins.isEmpty()) return ""
        val index = pins.indexOfFirst { it.messageID == selectedId }.let { if (it < 0) 0 else it }
        val msg = pins[index]
        // An edited message shows its edit.
        textView.text = (msg.remoteExtra?.contentEditMsgModel ?: msg.baseContentMsgModel)?.getDisplayContent() ?: msg.content ?: ""
        // Timestamps of the IM server are seconds.
        timeView.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(msg.timestamp * 1000L))
        if (!host.isDestroyed) {
            Glide.with(host).load(AvatarView.getAvatarUrl(msg.fromUID, 1.toByte())).into(avatarView)
        }
        callback.showPosition(index, pins.size)
        return msg.messageID ?: ""
    }
}
