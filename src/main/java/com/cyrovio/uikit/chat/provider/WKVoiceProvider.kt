/*
 * Shows a voice message's length and plays it on tap. The provider holds one MediaPlayer and the
 * clientMsgNO of the message playing. Starting any clip first releases the one already playing,
 * and tapping the playing clip only stops it.
 */
package com.cyrovio.uikit.chat.provider

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.imsdk.msgmodel.WKVoiceContent
import java.io.File

/** Voice messages (type 4): a bubble with the length in seconds, wider for longer clips; a tap plays or stops it. */
class WKVoiceProvider : WKChatBaseProvider() {

    private var player: MediaPlayer? = null
    private var playingClientMsgNo: String? = null

    override fun getItemViewType(): Int = 4

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? =
        ProviderViews.row(context, ProviderViews.bubbleText(context, from), from)

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        val content = ProviderViews.content(msg) as? WKVoiceContent ?: return
        val text = ProviderViews.textOf(parentView) ?: return
        text.text = "${content.timeTrad}\""
        // 60 dp for the shortest clip, growing with the length up to 200 dp at 60 s.
        text.minWidth = ProviderViews.dp(context, 60 + (content.timeTrad.coerceIn(0, 60) * 140 / 60))
        // The message's clientMsgNO is the key that toggle compares against the clip now playing.
        text.setOnClickListener { toggle(msg.clientMsgNO, content) }
    }

    private fun toggle(clientMsgNo: String, content: WKVoiceContent) {
        // This is read before stop(), because stop() clears playingClientMsgNo.
        val wasPlaying = playingClientMsgNo == clientMsgNo
        stop()
        if (wasPlaying) return
        val local = content.localPath
        val source = if (!local.isNullOrEmpty() && File(local).exists()) local else AppConfig.getShowUrl(content.url)
        // Nothing plays when there is no existing local file and the show URL is empty.
        if (source.isEmpty()) return
        val mp = MediaPlayer()
        try {
            mp.setDataSource(source)
            mp.setOnCompletionListener { stop() }
            // prepareAsync returns before the data is ready, so playback starts in the prepared
            // callback.
            mp.setOnPreparedListener { it.start() }
            mp.prepareAsync()
            player = mp
            playingClientMsgNo = clientMsgNo
        } catch (e: Exception) {
            mp.release()
        }
    }

    private fun stop() {
        player?.release()
        player = null
        playingClientMsgNo = null
    }
}
