package com.cyrovio.uikit.chat

import android.media.MediaPlayer
import com.cyrovio.base.config.AppConfig
import download.DownloadManager
import motion.VoicePlayerHolder
import java.io.File

class VoicePlayAction(
    val channelId: kotlin.String,
    val channelType: kotlin.Byte
) : (VoiceBody, kotlin.String) -> Unit {
    override operator fun `invoke`(body: VoiceBody, playKey: kotlin.String) {
        val player = VoicePlayerHolder.playerState
        val mediaPlayer = player.d as MediaPlayer?
        if (mediaPlayer != null && mediaPlayer.isPlaying && player.a as kotlin.String? == playKey) {
            player.f()
        } else {
            val localPath = body.localPath
            val url = body.url
            // Order of sources: the message's local file, then the cached download, then a new
            // download.
            if (localPath.isNotEmpty() && File(localPath).exists()) {
                player.e(localPath, playKey)
            } else {
                val internalFolder =
                    AppConfig.cacheDir +
                        channelType.toInt() + "/" + channelId + "/"
                com.google.common.reflect.x_2.m(internalFolder)
                // The query is dropped first: "a.mp3?t=1" gives "mp3"; no dot gives "amr".
                val extension = url
                    .substringBefore('?')
                    .substringAfterLast('.', "")
                    .ifEmpty { "amr" }
                // The cache path is per channel type and id, with the file named by playKey.
                val voicePath = "$internalFolder$playKey.$extension"
                if (File(voicePath).exists()) {
                    player.e(voicePath, playKey)
                } else if (url.isNotEmpty()) {
                    DownloadManager.instance.download(
                        AppConfig.getShowUrl(url),
                        voicePath,
                        com.xiaomi.push.m0_2(voicePath, 7, playKey, false),
                    )
                }
            }
        }
    }
}

/** The voice tap action under the name the chat screen uses. */
typealias ChannelAction = VoicePlayAction
